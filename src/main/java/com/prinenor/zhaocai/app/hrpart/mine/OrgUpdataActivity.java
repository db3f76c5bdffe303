/*
 * Lets the user pick one authorization-letter photo and one business-license photo, preview them,
 * upload both in one batch and then submit the two returned URLs; it can also download the image
 * at url to external storage. A tap on either image or its upload button records the target slot
 * in authType and licenseType before opening MediaSelectDialog, and onActivityResult then passes
 * the chosen path through getPhoto into authImageList or licenseImageList. The commit button
 * checks both lists, and updataImage uploads them through UploadPictureManager. OrgUpdataHandler
 * receives the upload outcome as message 16 or 17, calls commitPic with the two URLs, and on a
 * submit result with code 0 opens MineOrgAuditActivity and finishes.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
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
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OrgUpdataActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.auth_iv)
    ImageView mAuthIv;
    @BindView(R.id.warn_tv)
    TextView mWarnTv;
    @BindView(R.id.warn_four_tv)
    TextView mWarnFourTv;
    @BindView(R.id.two_warn_tv)
    TextView mTwoWarnTv;
    @BindView(R.id.two_warn_two_tv)
    TextView mTwoWarnTwoTv;
    @BindView(R.id.two_warn_three_tv)
    TextView mTwoWarnThreeTv;
    @BindView(R.id.updata_authorization_btn)
    Button mUpdataAuthBtnl;
    @BindView(R.id.down_company_license_btn)
    Button mDownComLicenseBtn;
    @BindView(R.id.license_iv)
    ImageView mLicenseIv;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.updata_license_btn)
    Button mUpdataBtn;

    private List<ImageBean> authImageList;//授权书列表
    private List<ImageBean> licenseImageList;//营业执照列表
    /**
     * onClick sets exactly one of authType and licenseType to 1 before the picker opens, so
     * getPhoto fills only that slot. Both start at 0, so a result that arrives before any tap
     * fills neither slot.
     */
    private int authType;//1-上传授权书
    private int licenseType;//1-上传营业执照

    private HttpEngine httpEngine;
    private OrgUpdataHandler handler;
    /**
     * Kept as a field because the handler reads its image list after the upload finishes. Its
     * order, authorization first and license second, is what case 16 relies on.
     */
    private BatchUploadImagesBean mAuthBatchImagesBean;

    private boolean isUpdata = false;//是否重新上传营业执照
    private String url = "https://oss.example/2020-06-20/1592641127203682085.jpg";

    /**
     * Both URLs are filled from the upload result in case 16 and then read by commitPic.
     */
    private String authUrl;
    private String licenseUrl;


    /**
     * Gets the activity as a parameter on each message and drives the upload-then-submit sequence.
     * Each of its branches that ends the flow also closes the progress dialog opened by
     * updataImage.
     */
    private static class OrgUpdataHandler extends StaticHandler<OrgUpdataActivity> {


        public OrgUpdataHandler(OrgUpdataActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message message, OrgUpdataActivity activity) {
            switch (message.what) {
                //图片服务器上传失败
                case 17:
                    activity.hideCircleDialog();
                    activity.showToast("图片上传失败，请重新上传");
                    break;
                //图片服务器上传成功
                case 16:
                    List<ImageBean> imageList = activity.mAuthBatchImagesBean.getImageList();
                    // The size must be above 1 because index 0 is taken as the authorization URL
                    // and index 1 as the license URL, in the order updataImage built. A shorter
                    // list is treated like an upload failure.
                    if (imageList != null && imageList.size() > 1) {
                        activity.authUrl = imageList.get(0).getUrl();
                        activity.licenseUrl = imageList.get(1).getUrl();
                        // The progress dialog stays open across this call; the FLAG_COMMIT_PIC
                        // case closes it when the submit result arrives.
                        activity.commitPic();//图片上传成功提交数据
                    } else {
                        activity.hideCircleDialog();
                        activity.showToast("图片上传失败，请重新上传");
                    }

                    break;
                //提交数据结果
                case HttpConstants.FLAG_COMMIT_PIC:
                    HttpReturnData returnData = (HttpReturnData) message.obj;
                    activity.hideCircleDialog();
                    // When returnData is not a success, the dialog is closed but no message is
                    // shown.
                    if (returnData.isSuccess()) {
                        BaseBean baseBean = (BaseBean) returnData.getObg();
                        // Only code 0 moves on to the audit screen and closes this one. Any other
                        // code shows the server's message and keeps the user here, with both
                        // photos still selected.
                        if (baseBean.getCode() == 0) {
                            MineOrgAuditActivity.startActivity(activity);
                            activity.finish();
                        } else
                            activity.showToast(baseBean.getMsg());
                    }

            }

        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_org_updata);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Html.fromHtml renders the font tags, so the key phrase of each instruction shows in
        // color #479DFC.
        mWarnTv.setText(Html.fromHtml("1.请使用平台提供的申请书模板，打印后" +
                "<font color=\"#479DFC\">手写</font>" + "相关信息，填写完整后拍照上传；"));
        mWarnFourTv.setText(Html.fromHtml("3.申请书需要加盖公司公章或人事章，落款日期在" +
                "<font color=\"#479DFC\">七日以内</font>；"));
        mTwoWarnTv.setText(Html.fromHtml("1.拍摄与所填" +
                "<font color=\"#479DFC\">" + "公司全称一致" + "</font>" +
                "的营业执照并上传"));
        mTwoWarnTwoTv.setText(Html.fromHtml("2.核准日期为" +
                "<font color=\"#479DFC\">" + "最新" + "</font>；"));
        mTwoWarnThreeTv.setText(Html.fromHtml("3.公章" +
                "<font color=\"#479DFC\">" + "清晰可辨" + "</font>；"));

        // Both lists start empty, which is what makes the commit button ask for each photo until
        // one has been chosen.
        authImageList = new ArrayList<>();
        licenseImageList = new ArrayList<>();

        httpEngine = HttpEngine.getInstance();
        handler = new OrgUpdataHandler(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way. The slot that receives the photo is chosen
        // by authType and licenseType, which were set when the picker was opened. Results without
        // data are ignored; 24's data, the taken photo, comes from MatisseHelper.
        if (requestCode == 24) data = MatisseHelper.obtainTakePhotoResult(resultCode);
        if (requestCode == 64 && data != null) {
            getPhoto(data);
        } else if (requestCode == 24 && data != null) {
            getPhoto(data);
        }
    }


    /**
     * 上传公司图片
     */
    private void updataImage() {
        // The dialog opens before the batch is built and stays open until the handler answers.
        // Commit only calls this after both lists were checked, so the list normally holds two
        // images.
        showCircleDialog();
        List<ImageBean> list = new ArrayList<>();
        if (authImageList != null && authImageList.size() > 0 && licenseImageList != null && licenseImageList.size() > 0) {
            // Only the first image of each list is sent: authorization at index 0, license at
            // index 1. Case 16 in the handler depends on this order.
            list.add(authImageList.get(0));
            list.add(licenseImageList.get(0));
            LogUtil.e("TAG", "" + list.size());
        }
        mAuthBatchImagesBean = new BatchUploadImagesBean(list, false);
        UploadPictureManager.uploadPictures(httpEngine, handler, mAuthBatchImagesBean);
    }

    /**
     * 提交数据
     */
    private void commitPic() {
        // Called from the handler once both URLs are set. The submit result returns to the same
        // handler under HttpConstants.FLAG_COMMIT_PIC.
        HttpTask task = HttpTaskFactory.commitPic(authUrl, licenseUrl, handler);
        httpEngine.execute(task);
    }

    /**
     * Takes the first path from the picker result and shows it in the matching ImageView, with a
     * placeholder while it loads. It hides that slot's upload button, and for the authorization
     * slot also the download button. It then replaces whatever image the slot held, so each slot
     * keeps at most one image.
     */
    private void getPhoto(Intent data) {
        List<String> list = Matisse.obtainPathResult(data);
        ImageBean imageBean = new ImageBean();
        imageBean.setPath(list.get(0));
        if (authType == 1) {//只能上传一张照片
            if (list != null && list.size() > 0) {
                Glide.with(this).load(list.get(0)).apply(new RequestOptions().placeholder(R.drawable.defaultimg)).into(mAuthIv);
                mUpdataAuthBtnl.setVisibility(View.GONE);
                mDownComLicenseBtn.setVisibility(View.GONE);
            }
            authImageList.clear();
            authImageList.add(imageBean);
        }
        if (licenseType == 1) {
            if (list != null && list.size() > 0) {
                Glide.with(this).load(list.get(0)).apply(new RequestOptions().placeholder(R.drawable.defaultimg)).into(mLicenseIv);
                mUpdataBtn.setVisibility(View.GONE);
            }
            licenseImageList.clear();
            licenseImageList.add(imageBean);
        }

    }


    /**
     * 下载授权书
     */
    public void getPic() {
        // The dialog is shown on the UI thread before the worker thread starts. Failures here and
        // in saveBitmap close it again through runOnUiThread, because the worker thread cannot
        // touch views.
        showCircleDialog();
        new Thread() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder().url(url).build();
                    Bitmap bitmap;
                    // The try-with-resources closes the response once its stream has been decoded,
                    // before any file is written.
                    try (Response response = okHttpClient.newCall(request).execute()) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                    // saveBitmap runs on this worker thread, which is why it posts its toasts and
                    // dialog changes with runOnUiThread.
                    saveBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("下载失败");
                            hideCircleDialog();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Writes the bitmap into a pietyhr folder at the root of external storage under the fixed name
     * faceauth.png, so each download overwrites the previous one. It then registers the file with
     * the media store and sends a scanner broadcast so it appears in the gallery. Returns the
     * absolute path, or null when writing fails.
     */
    public String saveBitmap(Bitmap bitmap) {
        File bitmapFileUrl = new File(Environment.getExternalStorageDirectory(), "pietyhr");
        if (!bitmapFileUrl.exists()) {
            bitmapFileUrl.mkdir();
        }
        File bitmapFile = new File(bitmapFileUrl, "faceauth.png");
        try (FileOutputStream fos = new FileOutputStream(bitmapFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("下载失败");
                    hideCircleDialog();
                }
            });
            return null;
        }
        // The success toast is posted before the media-store insert. It appears even when the
        // insert below throws FileNotFoundException, which is only logged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("下载成功并保存在" + bitmapFile.getAbsolutePath());
                hideCircleDialog();


            }
        });
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmapFile.getAbsolutePath(), "faceauth.png", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(bitmapFile)));

        return bitmapFile.getAbsolutePath();
    }


    public static void startActivity(Activity activity) {
        StaticMethod.startActivity(activity, new Intent(activity, OrgUpdataActivity.class));
    }

    /**
     * Each image and its upload button share a branch, so tapping either opens the same picker for
     * that slot. isUpdata is true after the license branch and false after the authorization
     * branch.
     */
    @OnClick({R.id.updata_authorization_btn, R.id.back_button, R.id.down_company_license_btn, R.id.commit_btn, R.id.license_iv, R.id.auth_iv, R.id.updata_license_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.updata_license_btn:
            case R.id.license_iv:
                isUpdata = true;
                licenseType = 1;
                authType = 0;
                new MediaSelectDialog(this, 1).show();
                break;
            case R.id.updata_authorization_btn:
            case R.id.auth_iv:
                isUpdata = false;
                authType = 1;
                licenseType = 0;
                new MediaSelectDialog(this, 1).show();
                break;
            case R.id.down_company_license_btn:
                getPic();
                break;
            case R.id.commit_btn:
                // The upload starts only when each slot holds a photo; otherwise a toast names the
                // one that is missing, checking the authorization first.
                if (authImageList == null || authImageList.isEmpty()) {
                    showToast("请上传授权书");
                    return;
                }
                if (licenseImageList == null || licenseImageList.isEmpty()) {
                    showToast("请上传营业执照");
                    return;
                }
                updataImage();
                break;

        }
    }
}
