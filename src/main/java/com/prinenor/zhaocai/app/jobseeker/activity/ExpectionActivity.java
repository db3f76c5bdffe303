/*
 * Lets a user submit a phone number, a description and up to three pictures for the item named and
 * identified by the launching intent. Pictures chosen in the picker are collected as local paths
 * in list and shown in a horizontal strip. On commit, if any pictures exist they are uploaded
 * first, and the handler, on success, joins the returned URLs into pathBuffer and then posts the
 * form; otherwise the form goes straight out. All results come back through CodeHandler, which
 * finishes the screen when the server returns code 0. handler and httpEngine are set in initView,
 * which must have run before any commit.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.prinenor.zhaocai.app.jobseeker.adapter.ImageExpectionAdapter;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class ExpectionActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.page_name)
    TextView pageName;
    @BindView(R.id.img_recyclerview)
    RecyclerView imgRecyclerview;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.describle_content)
    EditText describleContent;
    ImageExpectionAdapter imageExpectionAdapter;
    String expectionName = "";
    /**
     * Local paths of the chosen pictures, appended in selection order; its size drives both the
     * picker limit and the upload-or-not choice on commit.
     */
    List<String> list = new ArrayList<>();
    private CodeHandler handler;
    private HttpEngine httpEngine;
    HttpTask httpTask;
    /**
     * Role of the logged-in user, read once in onCreate and sent with every submission.
     */
    int roleType;
    /**
     * Item id from the intent; 0 when the extra is absent.
     */
    int expectionId;
    MediaSelectDialog mediaSelectDialog;
    BatchUploadImagesBean batchUploadImagesBean;
    /**
     * Comma-separated URLs of the uploaded images, cleared when an upload starts, filled by the
     * handler on message 16 and sent with the form.
     */
    StringBuffer pathBuffer = new StringBuffer("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expection);
        ButterKnife.bind(this);
        // A missing extra gives null, which setText shows as empty text.
        expectionName = getIntent().getStringExtra("expectionName");
        expectionId = getIntent().getIntExtra("expectionId", 0);
        pageName.setText(expectionName);
        imageExpectionAdapter = new ImageExpectionAdapter(list, this);
        imgRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgRecyclerview.setAdapter(imageExpectionAdapter);
        roleType = ClientApplication.instance().getLoginInfo().getLiveRole();
    }

    @Override
    public void initView() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.add_img, R.id.commit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.add_img:
                // The picker gives at most the pictures still missing to 3, so onActivityResult
                // hides the add button at 3.
                mediaSelectDialog = new MediaSelectDialog(this, 3 - list.size());
                mediaSelectDialog.show();
                break;
            case R.id.commit_btn:
                // Any picture forces the upload path; the form is then sent from the handler only
                // after message 16.
                if (list.size() > 0) {
                    uploadImg();
                } else {
                    uploadExpectionDescrible();
                }
                break;
        }
    }

    public void uploadExpectionDescrible() {
        // A length of 0 or 1 counts as no pictures and sends null for the image field; the
        // progress dialog is shown only here because the upload path already showed it in
        // uploadImg.
        if (pathBuffer.length() <= 1) {
            showProgressDialog();
            httpTask = HttpTaskFactory.uploadExpection(null, phoneEdit.getText().toString(), describleContent.getText().toString(), roleType, expectionId, handler);
        } else {
            httpTask = HttpTaskFactory.uploadExpection(pathBuffer.toString(), phoneEdit.getText().toString(), describleContent.getText().toString(), roleType, expectionId, handler);
        }
        httpEngine.execute(httpTask);
    }

    public void uploadImg() {
        showProgressDialog();
        // Clears URLs from any earlier upload so a retry does not repeat them.
        pathBuffer.setLength(0);
        List<ImageBean> imageBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageBean imageBean = new ImageBean();
            imageBean.setPath(list.get(i));
            imageBeans.add(imageBean);
        }
        // Wraps each path in an ImageBean; the handler later reads the URLs back from this same
        // bean, so it must not be replaced before message 16 arrives.
        batchUploadImagesBean = new BatchUploadImagesBean(imageBeans, false);
        UploadPictureManager.uploadPictures(httpEngine, handler, batchUploadImagesBean);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 64 and 65 (and 24, the taken photo from MatisseHelper) with RESULT_OK
        // add paths. Other results leave the list unchanged.
        if (requestCode == 24) data = MatisseHelper.obtainTakePhotoResult(resultCode);
        // && binds tighter than ||, so the null check on data applies only to request 24.
        if ((requestCode == 64 || requestCode == 65 || requestCode == 24 && data != null) && resultCode == ExpectionActivity.this.RESULT_OK) {
            List<String> selectLists = Matisse.obtainPathResult(data);
            if (selectLists != null && selectLists.size() > 0) {
                list.addAll(selectLists);
                imageExpectionAdapter.notifyDataSetChanged();
                // The add button hides only when the count is exactly 3, matching the limit passed
                // to the picker.
                if (list.size()==3){
                    addImg.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Handles upload and request results for the activity, which arrives in handleMessage as mt.
     */
    private static class CodeHandler extends StaticHandler<ExpectionActivity> {

        public CodeHandler(ExpectionActivity mt) {
            super(mt);
        }

        @Override
        protected void handleMessage(Message msg, ExpectionActivity mt) {
            switch (msg.what) {
                case 16:
                    // Message 16 follows a finished picture upload; URLs are read in list order
                    // and joined with commas, so two images give "u1,u2" before the form is
                    // posted.
                    List<ImageBean> mImageList = mt.batchUploadImagesBean.getImageList();
                    if (mImageList != null && mImageList.size() > 0) {
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (mt.pathBuffer.length() > 1) {
                            mt.pathBuffer.append(",");
                        }
                        mt.pathBuffer.append(mImageList.get(i).getUrl());

                    }
                        mt.uploadExpectionDescrible();
                    }
                    break;
                // Message 17 is the upload failure; the form is not sent and the user must commit
                // again.
                case 17:
                    mt.hideCircleDialog();
                    mt.showToast("图片上传失败，请重新上传");
                    break;
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    mt.hideProgressDialog();
                    if (data.isSuccess()) {
                        BaseBean bean = (BaseBean) data.getObg();
                        // Code 0 means accepted; any other code shows the server's message and
                        // keeps the screen open for another try.
                        if (bean.getCode() == 0) {
                            mt.finish();
                            mt.showToast("提交成功");
                        } else {
                            mt.showObjectToast(bean.getMsg());
                        }
                    } else {
                        // On a failed request the return object itself is handed to the toast.
                        mt.showObjectToast(data.getObg());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
