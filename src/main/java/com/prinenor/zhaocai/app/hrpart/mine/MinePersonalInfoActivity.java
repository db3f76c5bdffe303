/*
 * Shows and edits the user's business card. initData fills the views from ClientApplication's
 * cached UserDetailBean. WeChat and job edits come back through onActivityResult with codes 1008
 * and 1009, and phone changes arrive as a ChangePhone event on EventBus. A new avatar takes two
 * steps: the picked image is uploaded through UploadPictureManager, then its returned url is sent
 * with updataPhoto. PersonalHandler shows the image only once the server accepts it. The activity
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.prinenor.zhaocai.app.hrpart.mine.bean.ChangePhone;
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
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.utils.StringUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePersonalInfoActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.photo_img)
    ImageView mPhotoIv;
    @BindView(R.id.mine_user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.wx_tv)
    TextView mWxTv;
    @BindView(R.id.my_job_tv)
    TextView mJobTv;
    @BindView(R.id.photo_layout)
    RelativeLayout mPhotoRl;
    @BindView(R.id.phone_layout)
    RelativeLayout mPhoneRl;
    @BindView(R.id.wx_layout)
    RelativeLayout mWxRl;
    @BindView(R.id.my_job_layout)
    RelativeLayout mJobRl;
    /**
     * Holds the one image to upload. getPhoto clears it before each pick, so only the newest path
     * is sent.
     */
    private List<ImageBean> imageList;
    private HttpEngine httpEngine;
    private PersonalHandler handler;
    /**
     * Kept as a field so the handler can read the uploaded image's url from it when message 16
     * arrives.
     */
    private BatchUploadImagesBean mBatchImagesBean;
    private String url;//上传图片返回的地址
    /**
     * Current job and WeChat values. They are passed to the edit screens and replaced by those
     * screens' results.
     */
    private String job;
    private String wx;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_personal_info);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. updataPhone is the subscriber this enables.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText("个人名片");
        imageList=new ArrayList<>();
        httpEngine=HttpEngine.getInstance();
        handler=new PersonalHandler(this);

        // With no cached user, the views keep their layout defaults, and job and wx stay null when
        // passed to the edit screens.
        if (ClientApplication.instance().getUserDetailBean() != null) {
            UserDetailBean bean = ClientApplication.instance().getUserDetailBean();
            Glide.with(this).load(bean.getOrgUserHeadImg()).apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.defaultimg)).into(mPhotoIv);
            mUserNameTv.setText(bean.getUserName());
            job=bean.getPosition();
            mJobTv.setText(job);
            // The phone number is masked with changeMidFourPhoneNum, the same way as numbers from
            // ChangePhone events.
            mPhoneTv.setText(StringUtil.changeMidFourPhoneNum(bean.getPhoneNo()));
            wx=bean.getWechatNo();
            mWxTv.setText(wx);
        }
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.photo_layout, R.id.phone_layout,  R.id.wx_layout, R.id.my_job_layout,  R.id.back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.photo_layout:
                //更换头像
                MediaSelectDialog dialog = new MediaSelectDialog(this, 1);
                dialog.show();

                break;
            case R.id.phone_layout:
                //更换手机号
                ChangePhoneActivity.startActivity(this);
                break;
            case R.id.wx_layout:
                //更换微信号
                Intent intent=new Intent(this,ChangeWxActivity.class);
                intent.putExtra(ChangeWxActivity.WEIXIN_PARAM, wx);
                // The request code 1008 is matched in onActivityResult, where the "wx" extra
                // replaces the shown WeChat id.
                StaticMethod.startActivityForResult(this,intent,1008);

                break;
            case R.id.my_job_layout:
                //更换您的职位
                ChangeJobActivity.startActivity(this,job,1009);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Codes 64 and 24 both lead to the same upload; the
        // log lines only print how many paths were picked. 24's data, the taken photo, comes from
        // MatisseHelper.
        if (requestCode == 24) data = MatisseHelper.obtainTakePhotoResult(resultCode);
        // Results other than RESULT_OK, and null data, fall through and leave everything
        // unchanged.
        if(resultCode==RESULT_OK){
            if(requestCode==64&&data!=null){
                List<String> pathList = Matisse.obtainPathResult(data);
                LogUtil.e("TAG", pathList.size()+"4444");
                getPhoto(data);
            }else if(requestCode==24&&data!=null){
                List<String> pathList = Matisse.obtainPathResult(data);
                LogUtil.e("TAG", pathList.size()+"3333");
                getPhoto(data);

            }else if(requestCode==1008&&data!=null){
                // wx is updated along with the text, so the next edit opens with the new value.
                wx=data.getStringExtra("wx");
                mWxTv.setText(wx);

            }else if(requestCode==1009&&data!=null){
                // job is updated as well, so ChangeJobActivity receives the latest value next
                // time.
                String po=data.getStringExtra("job");
                job=po;
                mJobTv.setText(po);

            }
        }
    }

    /**
     * Second avatar step. It sends the uploaded url with an empty description, and the reply
     * arrives as FLAG_UPDATA_PHOTO.
     */
    private void updataPhoto(String path,String orgDesc){
        HttpTask task=HttpTaskFactory.updataPhoto(path,orgDesc,handler);
        httpEngine.execute(task);
    }



    /**
     * First avatar step. The progress dialog shown here is hidden in the handler on message 17 or
     * on the FLAG_UPDATA_PHOTO reply.
     */
    private void updataImage(){
        showCircleDialog();
        mBatchImagesBean = new BatchUploadImagesBean(imageList, false);
        UploadPictureManager.uploadPictures(httpEngine, handler, mBatchImagesBean);
    }




    /**
     * Uses only the first picked path. For example, with paths [a, b] only a is uploaded.
     */
    private void getPhoto(Intent data){
        List<String> pathList = Matisse.obtainPathResult(data);
        ImageBean bean=new ImageBean();
        bean.setPath(pathList.get(0));
        imageList.clear();
        imageList.add(bean);
        updataImage();

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the text can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataPhone(ChangePhone changePhone){
        mPhoneTv.setText(StringUtil.changeMidFourPhoneNum(changePhone.getPhone()));
    }


    public static void startActivity(Activity activity){
        Intent intent=new Intent(activity,MinePersonalInfoActivity.class);
        StaticMethod.startActivity(activity,intent);

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further ChangePhone events from reaching this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 以下是一些处理handler的内部类
    private static class PersonalHandler extends StaticHandler<MinePersonalInfoActivity> {

        /**
         * Nested static handler. StaticHandler hands the wrapped activity to each handleMessage
         * call, so the cases can update its fields and views.
         */
        public PersonalHandler(MinePersonalInfoActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, MinePersonalInfoActivity activity) {
            switch (msg.what){
                case 17:
                    // Upload failure: the dialog is closed and the user is asked to upload again.
                    activity.hideCircleDialog();
                    activity.showToast("图片上传失败，请重新上传");
                    break;
                case 16:
                    // Reads the url that the upload filled into the batch bean, stores it for the
                    // later Glide load, and starts the second request with it.
                    List<ImageBean> images = activity.mBatchImagesBean.getImageList();
                    if (images != null && images.size() > 0) {
                        activity.url = images.get(0).getUrl();
                        activity.updataPhoto(activity.url,"");
                    } else {
                        // 上传失败
                        activity.showToast("图片上传失败，请重新上传");
                    }
                    break;
                case HttpConstants.FLAG_UPDATA_PHOTO:
                    HttpReturnData data=(HttpReturnData) msg.obj;
                    // The dialog is hidden before the result is checked, so it closes on any
                    // reply. When isSuccess is false, nothing else happens.
                    activity.hideCircleDialog();
                    if(data.isSuccess()){
                        BaseBean baseBean= (BaseBean) data.getObg();
                        if(baseBean.getCode()==0){
                            activity.showToast("头像上传成功");

                            // Loads the stored url, the same one just sent, with the same circle
                            // crop and placeholder as initData.
                            Glide.with(activity).load(activity.url).apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.defaultimg)).into(activity.mPhotoIv);
                        }else {
                            activity.showToast("图片上传失败，请重新上传");
                        }

                    }
                    break;
            }
        }
    }
}
