/*
 * Lets a user fill in a name card (job title, email and an optional round avatar) and submit it,
 * or switch to the job-seeker role. Clicks go through onClick. A picked picture comes back through
 * onActivityResult into getPhoto, which stores it as a single ImageBean. Submitting first uploads
 * that image when it has no URL yet, then commitData sends the card. Upload and request replies
 * arrive in NameCardHanlder, which dispatches on msg.what and works on the activity's imageList,
 * imageUrl and mBatchImagesBean.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CreateNameCardActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.user_auth_next_btn)
    Button mFinishBtn;

    @BindView(R.id.create_img)
    ImageView mCreateImg;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mCutTv;
    @BindView(R.id.create_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.create_company_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.company_job_et)
    EditText mCompanyJobEt;
    @BindView(R.id.email_et)
    EditText mMailEt;
    @BindView(R.id.right_btn)
    TextView mRightBtn;
    /**
     * The org user name from the stored login info. It is shown on the card and sent with it.
     */
    private String name;

    /**
     * Read from the intent, defaulting to -1 when absent, and handed on to
     * UpdataCompanyAuthActivity after a successful submit.
     */
    private int type;

    private HttpEngine httpEngine;
    /**
     * Stays empty until an upload succeeds, so a card submitted without a picture sends an empty
     * image URL.
     */
    private String imageUrl = "";
    /**
     * Holds at most one image, because getPhoto clears the list before adding a new pick.
     */
    private List<ImageBean> imageList;
    /**
     * Kept as a field because case 16 in the handler reads the uploaded URL back from this batch.
     */
    private BatchUploadImagesBean mBatchImagesBean;
    private NameCardHanlder handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_create_name_card);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        imageList = new ArrayList<>();
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setText(getResources().getString(R.string.next));
        httpEngine = HttpEngine.getInstance();
        type = getIntent().getIntExtra("type", -1);
        mCutTv.setVisibility(View.VISIBLE);
        // The name and company shown here come from the stored login info.
        name = ClientApplication.instance().getLoginInfo().getOrgUserName();
        mCompanyNameTv.setText(ClientApplication.instance().getLoginInfo().getOrgName());
        mUserNameTv.setText(name);
        handler = new NameCardHanlder(this);
    }

    @Override
    public void initEvent() {
        mCompanyJobEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for action id 6 consumes that action, so the default handling for
                // it does not run. Any other action is left to the system.
                if (actionId == 6) {
                    return true;
                }
                return false;
            }
        });

        mMailEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 6) {
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.right_btn, R.id.back_button, R.id.user_auth_cut_apply_tv, R.id.user_auth_next_btn, R.id.create_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.user_auth_cut_apply_tv:
                // Sends role 1 to the server. On success the handler stores live role 1 and leaves
                // for the job-seeker screens.
                chooseRole(1);
                break;
            case R.id.create_img:
                MediaSelectDialog dialog = new MediaSelectDialog(this,1);
                dialog.show();
                break;
            case R.id.right_btn:
            case R.id.user_auth_next_btn:
                // With no picked image, or one already uploaded, the card is submitted at once.
                // Otherwise the picture is uploaded first, and case 16 in the handler submits the
                // card with the returned URL.
                if (imageList == null || imageList.size() <= 0 || !TextUtils.isEmpty(imageList.get(0).getUrl())) {
                    commitData();
                } else {
                    updataImage();
                }
                break;
            default:
                break;
        }
    }

    public void chooseRole(int role) {
        final HttpTask task = HttpTaskFactory.chooseRole(role, handler);
        httpEngine.execute(task);
    }

    private void updataImage() {
        // The progress dialog stays up until case 17, an empty-job check in commitData, or the
        // card reply hides it.
        showCircleDialog();
        mBatchImagesBean = new BatchUploadImagesBean(imageList, false);
        UploadPictureManager.uploadPictures(httpEngine, handler, mBatchImagesBean);
    }

    /**
     * The job field must be filled in, but the email may be empty. An empty job hides the progress
     * dialog, because this method can be reached from case 16 while the upload dialog is still
     * showing, and then asks for the current position in a toast.
     */
    public void commitData(){
        String job = mCompanyJobEt.getText().toString();
        if (TextUtils.isEmpty(job)){
            hideCircleDialog();
            showToast("请填写当前职务");
            return;
        }
        String emial = mMailEt.getText().toString();
        // The card is sent with imageUrl, which stays empty unless case 16 has set it.
        final HttpTask task = HttpTaskFactory.createNameCard(imageUrl,name,job,emial,handler);
        httpEngine.execute(task);
    }

    public static void startActivity(Activity activity,int type,String companyName){
        Intent intent = new Intent(activity,CreateNameCardActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("companyName",companyName);
        StaticMethod.startActivity(activity,intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes carry a Matisse result (24's, the taken photo, from MatisseHelper, as
        // the camera returns none) and are handled the same way. A null intent is ignored.
        if (requestCode == 24) data = MatisseHelper.obtainTakePhotoResult(resultCode);
        if (requestCode == 64 && data != null) {
            getPhoto(data);
        } else if (requestCode == 24 && data != null) {
            getPhoto(data);
        }
    }

    private void getPhoto(@Nullable Intent data) {
        List<String> pathResult;
        pathResult = Matisse.obtainPathResult(data);
        // Only the first path is used. An empty result leaves the current picture and list
        // unchanged.
        if (pathResult != null && pathResult.size() > 0) {
            // Glide crops the picture to a circle and shows the default image while it loads.
            RequestOptions options = new RequestOptions().transform(new CropCircleTransformation())
                    .placeholder(R.drawable.defaultimg);
            Glide.with(CreateNameCardActivity.this).load(pathResult.get(0))
                    .apply(options)
                    .into(mCreateImg);
            ImageBean imageBean = new ImageBean();
            imageBean.setPath(pathResult.get(0));
            // Replacing the list drops any earlier pick, including one already uploaded. The new
            // bean has no URL, so the next submit uploads again.
            imageList.clear();
            imageList.add(imageBean);
        }
    }

    /**
     * As a static nested class it holds no implicit reference to the activity. The activity
     * arrives as the second argument of handleMessage.
     */
    private static class NameCardHanlder extends StaticHandler<CreateNameCardActivity>{

        public NameCardHanlder(CreateNameCardActivity o) {
            super(o);
        }

        @Override
        protected void handleMessage(Message msg, CreateNameCardActivity o){
            switch (msg.what){
                case 16:
                    List<ImageBean> imageBeans = o.mBatchImagesBean.getImageList();
                    // The URL is taken from the first image in the batch. If that list is empty,
                    // nothing is submitted and the progress dialog stays up.
                    if (imageBeans != null && imageBeans.size() > 0){
                        o.imageUrl = imageBeans.get(0).getUrl();
                        o.commitData();
                    }
                    break;
                case 17:
                    o.hideCircleDialog();
                    o.showToast("图片上传失败，请重新上传");
                    break;
                case HttpConstants.FLAG_CREATE_NAME_CARD:
                    o.hideCircleDialog();
                    HttpReturnData chooseData = (HttpReturnData) msg.obj;
                    // A failed request only hides the dialog, with no message.
                    if (chooseData.isSuccess()){
                        BaseBean data = (BaseBean) chooseData.getObg();
                        if (data.getCode() == 0){
                            o.showToast(data.getMsg());
                            PersonInfo info = ClientApplication.instance().getLoginInfo();
                            // On code 0 the stored login info is saved with node id 4, and the
                            // screen moves to company authentication with the same type.
                            info.setOrgUserNodeId(4);
                            ClientApplication.instance().setLoginInfo(info);
                            UpdataCompanyAuthActivity.startActivity(o,o.type);
                            o.finish();
                        }else {
                            o.showToast(data.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_CHOOSE_ROLE:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()){
                        BaseBean bean = (BaseBean) data.getObg();
                        if (bean.getCode() == 0){
                            PersonInfo info = ClientApplication.instance().getLoginInfo();
                            info.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(info);
                            // A complete profile goes to the seeker main screen, otherwise to the
                            // personal info screen. Either way this screen closes. A failed reply
                            // or a non-zero code leaves the screen as it is.
                            if (info.isComplete()){
                                o.startActivity(new Intent(o, SeekerMainActivity.class));
                            }else {
                                o.startActivity(new Intent(o, PersionInfoActivity.class));
                            }
                            o.finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
