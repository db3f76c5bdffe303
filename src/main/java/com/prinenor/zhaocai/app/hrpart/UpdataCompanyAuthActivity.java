/*
 * Lets an HR user pick one business licence picture, upload it, and submit the resulting URL for
 * audit, or switch the account to role 1 instead. The picture arrives through onActivityResult and
 * getPhoto, which show it and store it as the only entry in imageList. The submit button then
 * uploads the picture through UploadPictureManager. The handler turns an upload success into
 * commitAudit and routes the audit answer to the recruitment main screen or to AuditActivity. The
 * field code carries the last audit result or error code across these steps, and a value of -1
 * blocks submission until a new picture is picked.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.prinenor.zhaocai.app.hrpart.bean.AuditBean;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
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
import com.prinenor.zhaocai.app.utils.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class UpdataCompanyAuthActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.user_auth_next_btn)
    Button mNextBtn;
    @BindView(R.id.commit_company_btn)
    Button mCommitBtn;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mCutTv;
    @BindView(R.id.company_auth_iv)
    ImageView mCompanyAuthIv;

    private HttpEngine httpEngine;
    private UpdataCompanyHandler handler;
    /**
     * Read from the launching intent, with -1 if the extra is missing. It is only passed on to
     * AuditActivity.
     */
    private int type;
    /**
     * Holds at most one image, because getPhoto clears the list before adding.
     */
    private List<ImageBean> imageList;
    /**
     * Kept as a field so that the handler can read the uploaded image URLs from this same bean
     * when the upload succeeds.
     */
    private BatchUploadImagesBean mBatchImagesBean;
    /**
     * Filled by the handler from the first uploaded image, just before commitAudit reads it.
     */
    private String imageUrl;

    /**
     * Starts at 0. It takes the audit result or the server's error code, and a new picture sets it
     * to 1. For example, an error code of -1 makes the submit button show a re-upload toast until
     * another picture is chosen.
     */
    private int code = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_updata_company_auth);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The shared next button is shown and relabelled to act as this screen's submit button.
        mNextBtn.setVisibility(View.VISIBLE);
        mNextBtn.setText(getResources().getString(R.string.commit));
        imageList = new ArrayList<>();
        type = getIntent().getIntExtra("type", -1);
        mCutTv.setVisibility(View.VISIBLE);
        httpEngine = HttpEngine.getInstance();
        // The handler is built around this activity. It receives both the upload messages and the
        // HTTP results.
        handler = new UpdataCompanyHandler(this);
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.back_button, R.id.commit_company_btn, R.id.user_auth_cut_apply_tv, R.id.user_auth_next_btn, R.id.company_auth_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.user_auth_next_btn:
                // The -1 check runs before the image check, so a stored -1 wins even when an old
                // picture is still in the list.
                if (code == -1) {
                    ToastUtil.showShortToast(this, "请重新上传营业执照图片");
                    return;
                }
                // An upload starts only once a picture has been chosen. Otherwise the user is
                // asked to upload the licence.
                if (imageList != null && imageList.size() > 0) {
                    updataImage();
                } else {
                    ToastUtil.showShortToast(this, "请上传营业执照");
                }
                break;
            case R.id.commit_company_btn:
            case R.id.company_auth_iv:
                // The commit button and the licence preview both open the same media dialog.
                new MediaSelectDialog(this, 1).show();
                break;
            case R.id.user_auth_cut_apply_tv:
                // Switching role is asynchronous. The FLAG_CHOOSE_ROLE branch of the handler
                // finishes the work.
                chooseRole(1);
                break;
        }
    }
    //选择角色
    public void chooseRole(int role) {
        HttpTask task = HttpTaskFactory.chooseRole(role, handler);
        httpEngine.execute(task);
    }

    private void commitAudit() {
        // commitAudit is reached only from the upload-success message, and this guard stops a
        // submission with no URL.
        if (!TextUtils.isEmpty(imageUrl)) {
            HttpTask task = HttpTaskFactory.commitAudit(imageUrl, handler);
            httpEngine.execute(task);
        } else {
            showToast("请上传营业执照");
        }
    }

    public static void startActivity(Activity mActivity, int type) {
        Intent intent = new Intent(mActivity, UpdataCompanyAuthActivity.class);
        intent.putExtra("type", type);
        StaticMethod.startActivity(mActivity, intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code with non-null data resets code to 1 before reading the result. This
        // lifts the -1 block even if no path comes back. 24's data, the taken photo, comes from
        // MatisseHelper.
        if (requestCode == 24) data = MatisseHelper.obtainTakePhotoResult(resultCode);
        // Request 64 uses the returned intent as it is, while request 24 uses the intent rebuilt
        // above. Either one is then read with Matisse in getPhoto.
        if (requestCode == 64 && data != null) {
            code = 1;
            getPhoto(data);
        } else {
            if (requestCode == 24 && data != null) {
                code = 1;
                getPhoto(data);
            }
        }
    }

    private void updataImage() {
        // The progress dialog shown here is hidden by the upload-failure message or by the audit
        // response.
        showCircleDialog();
        mBatchImagesBean = new BatchUploadImagesBean(imageList, false);
        // The result comes back on the handler: what 16 means is a success and 17 means a failure.
        UploadPictureManager.uploadPictures(httpEngine, handler, mBatchImagesBean);
    }

    private void getPhoto(Intent data) {
        // Only the first selected path is used, both for the preview and for the upload list.
        List<String> mSelected = Matisse.obtainPathResult(data);
        if (mSelected != null && mSelected.size() > 0) {
            Glide.with(this)
                    .load(mSelected.get(0))
                    .apply(new RequestOptions().placeholder(R.drawable.defaultimg))
                    .into(mCompanyAuthIv);
            ImageBean imageBean = new ImageBean();
            imageBean.setPath(mSelected.get(0));
            // Clearing first means a new pick replaces the old picture instead of adding a second
            // one.
            imageList.clear();
            imageList.add(imageBean);
        }
    }

    private static class UpdataCompanyHandler extends StaticHandler<UpdataCompanyAuthActivity> {

        public UpdataCompanyHandler(UpdataCompanyAuthActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, UpdataCompanyAuthActivity activity) {
            switch (msg.what) {
                // Upload finished: the first image's URL is taken from the bean that was uploaded
                // and sent for audit. The progress dialog stays up until the audit answer arrives.
                case 16:
                    List<ImageBean> beans = activity.mBatchImagesBean.getImageList();
                    if (beans != null && beans.size() > 0) {
                        activity.imageUrl = beans.get(0).getUrl();
                        activity.commitAudit();
                    } else {
                        activity.showToast("图片上传失败，请重新上传");
                    }
                    break;
                case 17:
                    activity.hideCircleDialog();
                    activity.showToast("图片上传失败，请重新上传");
                    break;
                //选择角色成功
                case HttpConstants.FLAG_CHOOSE_ROLE:
                    HttpReturnData chooseData = (HttpReturnData) msg.obj;
                    if (chooseData.isSuccess()) {
                        BaseBean bean = (BaseBean) chooseData.getObg();
                        // Only code 0 counts as success. Any other code leaves the user on this
                        // screen with no message.
                        if (bean.getCode() == 0) {
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            // A complete profile goes to the seeker main screen, and an incomplete
                            // one goes to the profile form, after the stored role is set to 1.
                            if (personInfo.isComplete()) {
                                activity.startActivity(new Intent(activity, SeekerMainActivity.class));
                            } else {
                                activity.startActivity(new Intent(activity, PersionInfoActivity.class));
                            }
                            activity.finish();
                        }
                    }
                    break;
                //HR审核
                case HttpConstants.FLAG_COMMIT_AUDIT:
                    // Hidden before the answer is checked, so the dialog also closes when the
                    // request fails.
                    activity.hideCircleDialog();
                    HttpReturnData auditData = (HttpReturnData) msg.obj;
                    if (auditData.isSuccess()) {
                        AuditBean auditBean = (AuditBean) auditData.getObg();
                        if (auditBean.getCode() == 0) {
                            // For example, a result of 2 stores node id 5 and state 2 in the login
                            // info and opens the recruitment main screen. Any other result opens
                            // AuditActivity with type and that result. Both paths close this
                            // screen.
                            int result = auditBean.getData().getResult();
                            activity.code = result;
                            if (result == 2) {
                                //审核通过
                                activity.showToast("审核成功");
                                PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                                personInfo.setOrgUserNodeId(5);
                                personInfo.setOrgUserNodeState(2);
                                ClientApplication.instance().setLoginInfo(personInfo);
                                RecruitmentMainActivity.startActivity(activity);
                                activity.finish();
                            } else {
                                AuditActivity.startActivity(activity, activity.type, result);
                                activity.finish();
                            }
                        } else {
                            // A non-zero code is kept in code and its message shown. A -1 here
                            // blocks the next submit.
                            activity.code = auditBean.getCode();
                            activity.showToast(auditBean.getMsg());
                        }
                    }
                    break;
            }
        }
    }
}
