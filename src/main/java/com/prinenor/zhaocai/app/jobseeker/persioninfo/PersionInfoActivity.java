/*
 * Collects a job seeker's name, avatar, gender, birth month and work-start month and submits them
 * to the server, either as a first-time profile step or as an edit of existing resume data, chosen
 * by the routeType intent extra. initView and initData set up the screen and fill it in when
 * editing. onclick checks the input, then either uploads a newly picked avatar first or submits
 * the profile directly. Upload and submit results arrive as messages on CodeHandler, which submits
 * the profile after a successful avatar upload and then either opens WorkExperienceActivity or
 * returns result 1002. The fields url, pathList, typesex and type carry state between the click
 * handlers, the picker callbacks and the handler.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.image.MatisseHelper;
import com.prinenor.zhaocai.app.image.MediaSelectDialog;
import com.prinenor.zhaocai.app.image.UploadPictureManager;
import com.prinenor.zhaocai.app.image.model.BatchUploadImagesBean;
import com.prinenor.zhaocai.app.image.model.ImageBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CloseBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfo;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialog;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialogTwo;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.Type;
import com.prinenor.zhaocai.app.jzxiang.pickerview.listener.OnDateSetListener;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.ForwardDateUtil;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用途：完善个人信息页
 */
public class PersionInfoActivity extends BaseActivity implements OnDateSetListener {

    //头像部分
    @BindView(R.id.yourname)
    TextView yourname;
    @BindView(R.id.input_your_name)
    EditText inputYourName;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.avatar_tv)
    TextView avatarTv;
    @BindView(R.id.avator_img)
    ImageView avatorImg;
    @BindView(R.id.avatar_layout)
    RelativeLayout avatarLayout;

    //性别
    @BindView(R.id.yoursex)
    TextView yoursex;
    @BindView(R.id.mensex)
    RadioButton mensex;
    @BindView(R.id.womensex)
    RadioButton womensex;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;

    //出生年月
    @BindView(R.id.yourbirth)
    TextView yourbirth;
    @BindView(R.id.select_your_birth)
    TextView selectYourBirth;

    //参加工作时间
    @BindView(R.id.work_date)
    TextView workDate;
    @BindView(R.id.work_start_time)
    TextView workStartTime;


    //下一步
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * Passed to every upload and submit task so that their results come back through
     * CodeHandler.handleMessage on this activity.
     */
    private CodeHandler handler;
    private HttpEngine httpEngine;
    /**
     * Built with the argument 1 in initView and shown when the avatar area is tapped; what the
     * user picks comes back through onActivityResult.
     */
    MediaSelectDialog mediaSelectDialog;
    private TimePickerDialog pickerdialog;
    /**
     * Formats picked dates as year and month joined by a dot, e.g. March 1990 becomes "1990.03";
     * submit code swaps the dot for a dash, giving "1990-03".
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM");
    /**
     * Set by onclick just before showDialog, because both date fields share the single onDateSet
     * callback, which reads this to pick its target.
     */
    int type = 1; //1 表示是出生年月   2 表示参加工作时间
    /**
     * Gender code sent with the profile: 1 after mensex is checked, 2 after womensex is; it stays
     * 1 if neither button is ever checked.
     */
    int typesex = 1;
    /**
     * Kept as a field because CodeHandler reads the uploaded URL back from this same bean's image
     * list after the upload reports success.
     */
    BatchUploadImagesBean batchUploadImagesBean;
    /**
     * Paths from the latest picker result, of which only the first is uploaded; a non-empty list
     * makes the next submit upload before sending the profile.
     */
    List<String> pathList;
    /**
     * Avatar URL sent with the profile; the direct-submit branches stop with a toast while it is
     * empty.
     */
    String url;


    /**
     * 用来显示是从点击进入还是再次编辑进入
     * 0 是点击进入
     * 1 是编辑进入
     */
    int routeType;
    /**
     * Present only when routeType is 1; otherwise null, which makes initView take the head image
     * from the login info instead.
     */
    MineInfo mineInfo;

    @Override
    public void initView() {
        // The layout has to be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_persion_info);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so that a posted CloseBean can finish this
        // screen through finishActivity.
        EventBus.getDefault().register(this);
        // Falls back to 0, the first-time entry, when the caller passes no extra.
        routeType = getIntent().getIntExtra("routeType", 0);
        if (routeType == 1) {
            nextStep.setText(getString(R.string.save_string));
            mineInfo = (MineInfo) getIntent().getSerializableExtra("mineInfo");
        }

        // Starts with the head image shown (the resume's when editing, else the login one), so a
        // user who keeps the old avatar can submit without picking a new one; replaced after a
        // successful upload.
        url = mineInfo != null ? mineInfo.getHeadImg() : ClientApplication.instance().getLoginInfo().getHeadImg();
        mediaSelectDialog = new MediaSelectDialog(this, 1);
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initData() {
        // Fills the form only for edit entry with resume data; stored dates use dashes and are
        // shown with dots to match the picker format, e.g. "1990-03" shows as "1990.03".
        if (routeType == 1) {
            if (mineInfo != null) {
                loadCricleImage(mineInfo.getHeadImg(), avatorImg);
                inputYourName.setText(mineInfo.getRealName());
                // Any gender value other than 1 is shown as the women button.
                if (mineInfo.getGender() == 1) {
                    mensex.setChecked(true);
                } else {
                    womensex.setChecked(true);
                }
                selectYourBirth.setText(TextUtils.isEmpty(mineInfo.getBirthday()) ? "" : mineInfo.getBirthday().replace("-", "."));
                workStartTime.setText(TextUtils.isEmpty(mineInfo.getStartWorkDate()) ? "" : mineInfo.getStartWorkDate().replace("-", "."));
            }
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * Handles every bound click: back, avatar area or image, the submit button, and the two date
     * fields.
     */
    @OnClick({R.id.avator_img, R.id.work_start_time, R.id.back_button, R.id.select_your_birth, R.id.avatar_layout, R.id.next_step})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_button://返回
                finish();
                break;
            case R.id.avatar_layout:
            case R.id.avator_img://上传头像
                mediaSelectDialog.show();
                break;
            case R.id.next_step://下一步或者保存
                // Validation toasts the first empty field and stops; the progress dialog only
                // appears once all three fields are filled.
                if (isNullInput()) {
                    showProgressDialog();
                    // A new avatar is uploaded first; the profile itself is sent later from
                    // CodeHandler when message 16 arrives, using the URL the upload returned.
                    if (pathList != null && pathList.size() > 0) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPath(pathList.get(0));
                        List<ImageBean> listimage = new ArrayList<>();
                        listimage.add(imageBean);
                        // The same bean instance handed to the upload is read again in CodeHandler
                        // to get the resulting URL.
                        batchUploadImagesBean = new BatchUploadImagesBean(listimage, false);
                        UploadPictureManager.uploadPictures(httpEngine, handler, batchUploadImagesBean);
                    } else {
                        //没有新选的头像，直接提交信息
                        if (routeType == 1) {
                            // With no new pick, the submit relies on url from initView or from an
                            // earlier successful upload; an empty url shows a toast and hides the
                            // progress dialog again.
                            if (!TextUtils.isEmpty(url)) {
                                String datetime = selectYourBirth.getText().toString();
                                String startDate = workStartTime.getText().toString();
                                // Turns the dotted display form back into the dashed form that
                                // initData reads from resume data.
                                String finalBirthDate = datetime.replace(".", "-");
                                String finalWorkDate = startDate.replace(".", "-");
                                LogUtil.e("PersionInfoActivity", "finalBirthDate=" + finalBirthDate + "  finalWorkDate= " + finalWorkDate);
                                HttpTask httpTask = HttpTaskFactory.uploadSampleInfoTask(finalBirthDate, typesex,
                                        inputYourName.getText().toString(),
                                        finalWorkDate, url, handler);
                                httpEngine.execute(httpTask);
                            } else {
                                ToastUtil.showLongToast(this, "请选择头像");
                                hideProgressDialog();
                            }
                        } else {
                            // First-time entry takes the same submit path as editing, minus the
                            // log line.
                            if (!TextUtils.isEmpty(url)) {
                                String datetime = selectYourBirth.getText().toString();
                                String startDate = workStartTime.getText().toString();
                                String finalBirthDate = datetime.replace(".", "-");
                                String finalWorkDate = startDate.replace(".", "-");
                                HttpTask httpTask = HttpTaskFactory.uploadSampleInfoTask(finalBirthDate, typesex,
                                        inputYourName.getText().toString(),
                                        finalWorkDate, url, handler);
                                httpEngine.execute(httpTask);

                            } else {
                                ToastUtil.showLongToast(this, "请选择头像");
                                hideProgressDialog();
                            }
                        }


                    }

                }
                break;
            case R.id.select_your_birth:
                // Tells the shared picker callback which field to fill.
                type = 1;
                showDialog();
                break;
            case R.id.work_start_time:
                type = 2;
                showDialog();
                break;
        }
    }

    /**
     * Uncheck events are ignored; only the button being checked sets typesex, so the value follows
     * the last button chosen.
     */
    @OnCheckedChanged({R.id.mensex, R.id.womensex})
    public void oncheckChange(CompoundButton compoundButton, boolean isCheck) {
        switch (compoundButton.getId()) {
            case R.id.mensex:
                if (isCheck) {
                    typesex = 1;
                }
                break;
            case R.id.womensex:
                if (isCheck) {
                    typesex = 2;
                }
                break;
        }
    }

    /**
     * 图片选择器返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 24 the incoming Intent is replaced by the one
        // MatisseHelper.obtainTakePhotoResult builds from the result code.
        if (requestCode == 24) data = MatisseHelper.obtainTakePhotoResult(resultCode);
        // Accepts request codes 64 and 65, and 24 only when a rebuilt Intent exists.
        if (requestCode == 64 || requestCode == 65 || requestCode == 24 && data != null) {
            if (resultCode == RESULT_OK) {
                // Replaces any earlier pick; the preview changes at once, but nothing is uploaded
                // until the user submits.
                pathList = Matisse.obtainPathResult(data);
                if (pathList.size() > 0) {
                    loadCricleImage(pathList.get(0), avatorImg);
                }
            }
        }
    }

    /**
     * 选择年月
     */
    public void showDialog() {
        // A new dialog is built on each call, limited from ForwardDateUtil.getForwardMethod(-70)
        // up to the current time and opening at getForwardMethod(-3); the choice comes back to
        // this activity's onDateSet.
        pickerdialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setYearText("")
                .setMonthText("")
                .setCyclic(false)
                .setMinMillseconds(ForwardDateUtil.getForwardMethod(-70))
                .setCurrentMillseconds(ForwardDateUtil.getForwardMethod(-3))
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.white_color))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(15)
                .build();
        pickerdialog.show(getSupportFragmentManager(), "aaa");
    }

    /**
     * 选中方法的监听
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // A type of 1 fills the birth field; any other value fills the work-start field.
        if (type == 1) {
            selectYourBirth.setText(getDateToString(millseconds));
        } else {
            workStartTime.setText(getDateToString(millseconds));
        }
    }

    /**
     * 格式化时间
     */
    public String getDateToString(long time) {
        // SimpleDateFormat uses the device's default time zone, so the shown month is the local
        // month of the picked instant.
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Returns true only when the name, birth and work-start texts are all non-empty; the checks
     * run in that order and only the first missing field is toasted. A name of only spaces counts
     * as filled.
     */
    public boolean isNullInput() {
        if (inputYourName.getText() != null && !inputYourName.getText().toString().equals("")) {
            if (selectYourBirth.getText() != null && !selectYourBirth.getText().toString().equals("")) {
                if (workStartTime.getText() != null && !workStartTime.getText().toString().equals("")) {
                    return true;
                } else {
                    showToast("请选择参加工作时间");
                    return false;
                }
            } else {
                showToast("请选择出生日期");
                return false;
            }
        } else {
            showToast("请输入您的姓名");
            return false;
        }
    }

    /**
     * Runs on the main thread; any non-null CloseBean posted on the default bus closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(CloseBean closeBean) {
        if (closeBean != null) {
            finish();
        }
    }

    /**
     * Loads a URL or a local path cropped to a circle, with the default head icon as placeholder
     * and error image.
     */
    public void loadCricleImage(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().transform(new CropCircleTransformation())
                .error(R.drawable.icon_head)
                .placeholder(R.drawable.icon_head);
        Glide.with(this).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Gets the host activity as a parameter of handleMessage and reads and writes its fields
     * directly.
     */
    private static class CodeHandler extends StaticHandler<PersionInfoActivity> {

        public CodeHandler(PersionInfoActivity host) {
            super(host);
        }

        @Override
        protected void handleMessage(Message msg, PersionInfoActivity activity) {
            switch (msg.what) {
                case 16://上传头像成功
                    // Reads the URL back from the bean that was passed to uploadPictures; with an
                    // empty list, no profile is submitted.
                    List<ImageBean> imageBeans = activity.batchUploadImagesBean.getImageList();
                    if (imageBeans != null && imageBeans.size() > 0) {
                        // Stored on the activity and sent as the avatar in the profile submission
                        // below.
                        activity.url = imageBeans.get(0).getUrl();
                        String datetime = activity.selectYourBirth.getText().toString();
                        String startDate = activity.workStartTime.getText().toString();
                        String finalBirthDate = datetime.replace(".", "-");
                        String finalWorkDate = startDate.replace(".", "-");
                        HttpTask httpTask = HttpTaskFactory.uploadSampleInfoTask(finalBirthDate, activity.typesex,
                                activity.inputYourName.getText().toString(),
                                finalWorkDate, activity.url, activity.handler);
                        activity.httpEngine.execute(httpTask);
                    }
                    break;
                case 17://上传头像失败
                    activity.hideCircleDialog();
                    activity.showToast("图片上传失败，请重新上传");
                    break;
                // Result of the profile submission; the progress dialog is hidden before the
                // outcome is checked, so it closes on success and on failure alike.
                case HttpConstants.FLAG_REQUEST_SUCCESS://上传个人信息
                    HttpReturnData returnImgData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (returnImgData.isSuccess()) {
                        BaseBean baseBean = (BaseBean) returnImgData.getObg();
                        // A server code of 0 counts as success; any other code shows the server's
                        // message.
                        if (baseBean.getCode() == 0) {
                            // First-time entry marks the saved login info as complete and opens
                            // the work experience step without finishing this screen; edit entry
                            // returns result 1002 to the caller and closes.
                            if (activity.routeType == 0) {
                                PersonInfo loginInfo = ClientApplication.instance().getLoginInfo();
                                loginInfo.setComplete(true);
                                ClientApplication.instance().setLoginInfo(loginInfo);
                                activity.startActivity(new Intent(activity, WorkExperienceActivity.class));
                            } else {
                                activity.setResult(1002);
                                activity.finish();
                            }
                        } else {
                            activity.showToast(baseBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(returnImgData.getObg());
                    }
                    break;
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialogTwo timePickerView, long millseconds) {

    }

    @Override
    public void onDateSetScheduling(TimePickerDialogTwo timePickerView, String str) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering CloseBean to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
