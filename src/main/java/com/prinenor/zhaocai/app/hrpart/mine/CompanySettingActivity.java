/*
 * Shows and edits an organization's company profile. On start it requests the company info and the
 * drop-down option lists, and CompanySettingHandler routes each reply by msg.what into fields and
 * views. Each edit (scale, industry, introduction, address, environment photos, logo) updates a
 * field and sends a save request. Local images are uploaded first, and the upload-success branch
 * builds the URL string or logo map before saving. Every save carries mIndustryId, companyScaleId
 * and introduction, so these fields must already hold current values, and a successful save
 * fetches the info again to refresh the page.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.CompanyIndustryActivity;
import com.prinenor.zhaocai.app.hrpart.home.ChooseJobAddressActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.CompanyInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgCompanyBean;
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CompanyIntryBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.MoneyUtils;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

/**
 * Implements the option-picker callback so the scale picker built in onClick reports the user's
 * choice to onOptionSelect.
 */
public class CompanySettingActivity extends BaseActivity implements OptionPicker.OnOptionSelectListener {

    @BindView(R.id.back_button)
    ImageView mBackIv;

    @BindView(R.id.save_company_info)
    Button mSaveCompanyBtn;

    @BindView(R.id.org_company_tv)
    TextView mCompanyNameTv;

    @BindView(R.id.org_company_simple_tv)
    TextView mCompanySimpleTv;

    @BindView(R.id.industry_tv)
    TextView mIndustryTv;

    @BindView(R.id.company_logo_image)
    ImageView mCompanyLogoImg;

    @BindView(R.id.company_num_tv)
    TextView mCompanyNumTv;

    @BindView(R.id.company_email_tv)
    TextView mCompanyEmailTv;

    @BindView(R.id.company_address_tv)
    TextView mCompanyAddressTv;

    @BindView(R.id.company_phone_tv)
    TextView mCompanyPhoneTv;

    @BindView(R.id.company_scale_layout)
    RelativeLayout mCompanyScaleRl;

    @BindView(R.id.company_introduce_layout)
    RelativeLayout mCompanyIntroduceRl;

    @BindView(R.id.company_environment_layout)
    RelativeLayout mCompanyEnvironmentRl;

    @BindView(R.id.org_type_layout)
    RelativeLayout mCompanyTypeRl;

    @BindView(R.id.company_address_layout)
    RelativeLayout mCompanyAddressRl;

    //网络请求入口
    private HttpEngine httpEngine;
    //handler
    private CompanySettingHandler handler;

    /**
     * Batch for environment photos; the handler's upload-success branch reads its image list back
     * to collect the uploaded URLs, so it must not be replaced before that message arrives.
     */
    private BatchUploadImagesBean mBatchImagesBean;

    /**
     * Batch for the logo upload; only the first image URL in it is used when saving.
     */
    private BatchUploadImagesBean mLogoBatchImagesBean;

    /**
     * Local environment photos still waiting for upload; while non-empty, the save button uploads
     * them before saving, and it is cleared once the upload succeeds.
     */
    private List<ImageBean> imageList;

    private List<ImageBean> logoList;

    /**
     * Starts from the server info, is overwritten by the industry picker result and is sent with
     * every save.
     */
    private int mIndustryId;

    /**
     * Starts from the server info, is changed by the picker or an EventBus event and is sent with
     * every save; comparing against it avoids saving an unchanged scale.
     */
    private int companyScaleId;

    private String introduction;

    /**
     * Comma-separated environment image URLs sent by the no-map save, built from buffer with its
     * trailing comma removed.
     */
    private String environment;

    private CompanyInfoBean companyInfoBean;

    /**
     * Collects already-remote environment URLs, each followed by a comma; created in
     * onActivityResult and extended with uploaded URLs in the handler.
     */
    private StringBuffer buffer;

    /**
     * Industry options from the drop-down response, handed to CompanyIndustryActivity.
     */
    private List<CompanyIntryBean> data;
    //公司规模的数据
    private List<MyData> list;

    /**
     * Environment images from the server info, passed to CompanyEnvironmentActivity for editing.
     */
    private List<String> environmentList;

    static String TAG = "CompanySettingActivity";

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_setting);
        ButterKnife.bind(this);
        // Registration must pair with the unregister in onDestroy so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Lists and the handler are created before the requests start, because the handler's reply
        // branches write into list and data.
        list=new ArrayList<>();
        logoList=new ArrayList<>();
        data=new ArrayList<>();
        imageList = new ArrayList<>();
        httpEngine = HttpEngine.getInstance();
        handler = new CompanySettingHandler(this);
        //请求接口获取公司信息
        getOrgCompanyInfo();
        //获取公司规模数据
        getCompanyScale();
    }

    /**
     * 获取公司信息
     */
    private void getOrgCompanyInfo() {
        // The reply arrives asynchronously through handler, which calls setCompanyInfo on success.
        HttpTask httpTask = HttpTaskFactory.getOrgCompanyInfo(handler);
        httpEngine.execute(httpTask);
    }

    /**
     * 设置页面信息
     *
     * @param companyInfoBean
     */
    private void setCompanyInfo(CompanyInfoBean companyInfoBean) {
        // Keeps the bean so the scale picker can later look up the previously chosen description.
        this.companyInfoBean = companyInfoBean;
        //行业
        mIndustryTv.setText(companyInfoBean.getIndustryTypeDesc());
        mIndustryId = companyInfoBean.getIndustryType();
        //公司规模
        mCompanyNumTv.setText("" + companyInfoBean.getCompanyScaleDesc());
        companyScaleId = companyInfoBean.getCompanyScale();
        //公司介绍
        introduction = companyInfoBean.getIntroduction();
        environmentList = companyInfoBean.getEnvironmentList();
        environment=companyInfoBean.getEnvironment();
        //公司名称
        mCompanyNameTv.setText(companyInfoBean.getCompanyName());
        //公司简称
        mCompanySimpleTv.setText(companyInfoBean.getAbbreviation());
        mCompanyAddressTv.setText(companyInfoBean.getAddress());
        //公司logo
        if (!TextUtils.isEmpty(companyInfoBean.getHeadImg())) {
            Glide.with(this).load(companyInfoBean.getHeadImg()).centerCrop().into(mCompanyLogoImg);
        } else {
            LogUtil.e(TAG, "getHeadImg()是空地址");
        }
    }

    @OnClick({R.id.back_button, R.id.company_scale_layout, R.id.company_introduce_layout, R.id.company_environment_layout,
            R.id.org_type_layout, R.id.company_address_layout, R.id.save_company_info,R.id.company_logo_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.save_company_info:
                //保存公司信息
                if (imageList.size()>0){
                    updataImage();
                }else{
                    saveCompanyInfo();
                }
                break;

            case R.id.org_type_layout:
                //跳转到公司行业
                CompanyIndustryActivity.startActivity(this, data,1005);
                break;

            case R.id.company_address_layout:
                //公司通讯地址
                ChooseJobAddressActivity.startActivity(CompanySettingActivity.this, 1010);

                break;

            case R.id.company_environment_layout:
                //公司环境
                if (environmentList != null && environmentList.size() > 0) {
                    CompanyEnvironmentActivity.startActivity(this, environmentList, 1013);
                } else {
                    CompanyEnvironmentActivity.startActivity(this, null, 1013);
                }
                break;

            case R.id.company_introduce_layout:
                //公司介绍
                MineCompanyIntroduceActivity.startActivity(this, introduction, 1012);
                break;

            case R.id.company_scale_layout:
                //选择公司规模
                MoneyUtils travelPickerView = new MoneyUtils(this,this::onOptionSelect);
                travelPickerView.setDialogTitle("请选择公司规模");
                travelPickerView.sethierarchy(1);
                travelPickerView.setListData(list);
                // With no known prior scale the picker opens unselected; otherwise the earlier
                // choice is preselected.
                if(companyInfoBean==null||TextUtils.isEmpty(companyInfoBean.getCompanyScaleDesc())||companyInfoBean.getCompanyScale()<=0){
                    travelPickerView.getPickerView().show();
                }else{
                    OptionPicker dialogPicker=travelPickerView.getPickerView();
                    //查找原来选中的选项
                    for (int i=0;i<list.size();i++){
                        if (companyInfoBean.getCompanyScaleDesc().equals(list.get(i).text)){
                            travelPickerView.setSelectedWithValues(""+(i+1));
                            LogUtil.e(TAG,"找到了显示的");
                            break;
                        }
                    }
                    dialogPicker.show();
                }
                break;

            case R.id.company_logo_container:
                MediaSelectDialog mediaSelectDialog=new MediaSelectDialog(this,1);
                mediaSelectDialog.show();
        }
    }

    /**
     * 保存公司信息
     */
    private void saveCompanyInfo() {
        // Sends the industry id, scale id, introduction and the environment URL string.
        HttpTask httpTask = HttpTaskFactory.saveCompanyInfo(mIndustryId, companyScaleId, introduction,environment, handler);
        httpEngine.execute(httpTask);
    }
    /**
     * 保存公司信息  logo用到的保存信息
     */
    private void saveCompanyInfo(HashMap<String,String> logoMap) {
        // Sends the same three fields plus extra key-value pairs such as headImg or address, in
        // place of the environment string.
        HttpTask httpTask = HttpTaskFactory.saveCompanyInfo(mIndustryId, companyScaleId, introduction,logoMap, handler);
        httpEngine.execute(httpTask);
    }
    /**
     * 获取公司规模
     */
    private void getCompanyScale() {
        // The drop-down reply carries both the company scale options and the industry options.
        HttpTask httpTask = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(httpTask);
    }


    /**
     * Receives every network and upload reply for the activity; handleMessage gets the activity as
     * a parameter, so branches reach its fields through it.
     */
    private static class CompanySettingHandler extends StaticHandler<CompanySettingActivity> {

        public CompanySettingHandler(CompanySettingActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, CompanySettingActivity activity) {
            switch (msg.what) {

                case HttpConstants.FLAG_GET_ORG_COMPANY://企业信息

                    HttpReturnData httpSeekerData = (HttpReturnData) msg.obj;
                    // A failed request is ignored here; a body code of 0 means success, and any
                    // other code is logged with its message.
                    if (httpSeekerData.isSuccess()) {
                        OrgCompanyBean educationTypeBean = (OrgCompanyBean) httpSeekerData.getObg();
                        BaseBean baseBean = educationTypeBean;
                        if (baseBean.getCode() == 0) {
                            CompanyInfoBean data = educationTypeBean.getData();
                            activity.setCompanyInfo(data);
                        } else {
                            LogUtil.e("TAG", baseBean.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_SAVE_COMPANY_INFO:
                    //保存公司信息

                    activity.hideCircleDialog();
                    HttpReturnData companyInfo = (HttpReturnData) msg.obj;
                    if (companyInfo.isSuccess()) {
                        BaseBean baseBean = (BaseBean) companyInfo.getObg();
                        if (baseBean.getCode() == 0) {
                            activity.showToast("保存成功");
                            // Fetching again refreshes the page with the values the server now
                            // holds.
                            activity.getOrgCompanyInfo();
                        } else {
                            activity.showToast(baseBean.getMsg());
                        }
                    }
                    break;

                case 16: //上傳图片成功
                    //上传成功后执行保存
                    List<ImageBean> imageBeanList = activity.mBatchImagesBean.getImageList();
                    if (imageBeanList != null && imageBeanList.size() > 0) {
                        //缓存所有网络路径
                        for (int i = 0; i <imageBeanList.size() ; i++) {
                            activity.buffer.append(imageBeanList.get(i).getUrl()).append(",");
                        }
                    }
                    String  urlBuffer = activity.buffer.toString();
                    // Drops the trailing comma: "a,b," becomes "a,b".
                    String url = urlBuffer.substring(0,urlBuffer.length()-1);
                    activity.environment=url;
                    // Clearing the pending list stops the next save click from uploading the same
                    // files again.
                    activity.imageList.clear();
                    activity.saveCompanyInfo();
                    break;
                // Environment and logo failures share one message; the user must pick the images
                // again.
                case 17://图片上传失败
                case HttpConstants.FLAG_UPLOAD_COMPANY_LOGO_FAIL://logo上传失败
                    activity.hideCircleDialog();
                    activity.showToast("图片上传失败，请重新上传");

                    break;

                case HttpConstants.FLAG_UPLOAD_COMPANY_LOGO_SUCCESS://logo上传成功

                     activity.hideCircleDialog();

                    //上传成功
                    List<ImageBean> imageBeans = activity.mLogoBatchImagesBean.getImageList();
                    // Only the first uploaded image is used as the logo, saved under the headImg
                    // key.
                    if (imageBeans != null && imageBeans.size() > 0) {
                        String imageUrl = imageBeans.get(0).getUrl();
                        //将logo地址传给后台保存
                        HashMap<String,String> hashMap=new HashMap<>();
                        hashMap.put("headImg",imageUrl);
                        LogUtil.e(TAG,"上传logo成功，开始保存！！！");
                        activity.saveCompanyInfo(hashMap);
                    }
                    break;
                case HttpConstants.FLAG_REQUEST_SUCCESS://下拉数据
                    HttpReturnData mDropDwon = (HttpReturnData) msg.obj;
                    if (mDropDwon.isSuccess()) {
                        DropDwonBean dropDwon = (DropDwonBean) mDropDwon.getObg();
                        if (dropDwon.getCode() == 0) {


                            LogUtil.e(TAG,"list====>"+activity.list.size());
                            List<EducationTypeDropData> companyScaleDropData = dropDwon.getData().getCompanyScaleDropData();
                            // Industry options replace the earlier ones before the new set is
                            // added.
                            activity.data.clear();
                            activity.data.addAll(dropDwon.getData().getIndustryTypeDropData());
                            // Each scale option becomes a MyData with the option index as id and
                            // its label as text, which the picker shows and returns in
                            // onOptionSelect.
                            for (int i = 0; i <companyScaleDropData.size() ; i++) {
                                MyData myData = new MyData();
                                myData.id=companyScaleDropData.get(i).getIndex();
                                myData.text=companyScaleDropData.get(i).getLabel();
                                activity.list.add(myData);
                            }
                        } else {
                            LogUtil.e("TAG", dropDwon.getMsg());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows a progress dialog and uploads the pending environment photos; the handler's
     * upload-success branch then completes the URL string and saves.
     */
    private void updataImage() {
        this.showCircleDialog();
        mBatchImagesBean = new BatchUploadImagesBean(imageList, false);
        UploadPictureManager.uploadPictures(httpEngine, handler, mBatchImagesBean);
    }
    /**
     * Uploads the chosen logo with the dialog shown; the handler's logo branches hide it and, on
     * success, save the headImg URL.
     */
    private void uploadLogo() {
        this.showCircleDialog();
        mLogoBatchImagesBean = new BatchUploadImagesBean(logoList, false);
        UploadPictureManager.uploadPictures(httpEngine, handler,100075,100076, mLogoBatchImagesBean);
    }


    @Override
    public void initEvent() {

    }
    /**
     * Runs on the main thread for each posted MyData, and saves only when the id differs from the
     * current scale, so repeated events send nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataCompanyScale(MyData data){
        int companyScaleIdChanged = data.id;
        LogUtil.e(TAG,"companyScaleIdChanged="+companyScaleIdChanged+" 原来companyScaleId="+companyScaleId);
        if (companyScaleId!=companyScaleIdChanged){
            companyScaleId=data.id;
            mCompanyNumTv.setText(data.text);
            LogUtil.e(TAG,"修改了公司规模，下面是保存的操作！！");

            saveCompanyInfo();
        }
    }
    /**
     * The text is always updated, but a save is sent only for a new id: with companyScaleId 3,
     * choosing id 3 sends nothing, while choosing 5 stores 5 and saves.
     */
    @Override
    public void onOptionSelect(OptionPicker picker, int[] select, OptionDataSet[] optionItems) {
        MyData myData=(MyData)optionItems[0];
        LogUtil.e(TAG,"用户选择的：myData.id="+myData.id+"   myData.text="+myData.text+"  companyScaleId="+companyScaleId);
        mCompanyNumTv.setText(myData.text);
        if (myData.id!=companyScaleId){
            companyScaleId=myData.id;
            LogUtil.e(TAG,"修改了公司规模，下面是保存的操作！！!!!!!!!!!!!!!!");
           saveCompanyInfo();
        }else{
            LogUtil.e(TAG,"修改公司规模，来了else么");
        }
    }
    /**
     * Launches this screen through StaticMethod with no extras; all data is loaded in initData.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, CompanySettingActivity.class);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera (24) returns no data: its photo comes from MatisseHelper.
        if (requestCode == 24) data = MatisseHelper.obtainTakePhotoResult(resultCode);
        if (requestCode == 1012 && data != null) {
            String introductionChanged = data.getStringExtra("introduce");
            LogUtil.e(TAG, "introductionChanged=" + introductionChanged + "|||| introduction=" + introduction);
            // An empty or unchanged introduction triggers no save.
            if (!TextUtils.isEmpty(introductionChanged)) {
                if (!introductionChanged.equals(introduction)) {
                    this.introduction = introductionChanged;
                    saveCompanyInfo();
                }
            }
        } else if (requestCode == 1013 && data != null) {
            //编辑公司环境
            List<String> selectedPics = (List<String>) data.getSerializableExtra("photoList");
            LogUtil.e(TAG, "选中的图片：" + new Gson().toJson(selectedPics));
            //装载本地图片
            if (selectedPics != null && selectedPics.size() > 0) {
                // Each edit starts a fresh buffer; remote http or https paths are kept as they
                // are, while local paths are queued for upload.
                buffer = new StringBuffer();
                imageList.clear();
                for (int i = 0; i < selectedPics.size(); i++) {
                    if (selectedPics.get(i).startsWith("http://") || selectedPics.get(i).startsWith("https://")) {
                        buffer.append(selectedPics.get(i)).append(",");
                    } else {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setPath(selectedPics.get(i));
                        imageList.add(imageBean);
                    }
                }
                //上传图片
                if (imageList.size() > 0) {
                  updataImage();
                }else{
                    //重新保存
                    String  urlBuffer = buffer.toString();
                    String url = urlBuffer.substring(0,urlBuffer.length()-1);
                    this.environment=url;
                    LogUtil.e(TAG,"重新修改了图片，environment="+environment);
                    saveCompanyInfo();
                }
            }
        } else if (requestCode == 1010 && data != null) {
            //公司通讯地址
            PoiItem poiItem = data.getParcelableExtra("bean");
            HashMap<String, String> addressMap = new HashMap<>();
            // The stored address joins the province, city and place title with no separator.
            addressMap.put("address", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getTitle());
            saveCompanyInfo(addressMap);
        } else if (requestCode == 1005 && data != null) {
            String changedIndustry = data.getStringExtra("name");
            if (!TextUtils.isEmpty(changedIndustry)) {
                // Compared with the displayed name, so choosing the same industry sends nothing;
                // the id falls back to -1 if the result lacks it.
                if (!changedIndustry.equals(mIndustryTv.getText().toString())) {
                    this.mIndustryTv.setText(changedIndustry);
                    this.mIndustryId = data.getIntExtra("id",-1);
                    LogUtil.e(TAG, "下面有请求---！");
                    saveCompanyInfo();
                }
            } else {
                LogUtil.e(TAG, "changedIndustry is empty");
            }
        } else if (requestCode == 64 && data != null) {
            //相册选取的logo
            List<String> selectedPics = Matisse.obtainPathResult(data);
            LogUtil.e(TAG, "selectedPics.size=" + selectedPics.size());
            if (selectedPics != null && selectedPics.size() > 0) {
                // Replaces any earlier logo selection so only the newly picked images are
                // uploaded.
                logoList.clear();
                for (int i = 0; i < selectedPics.size(); i++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setPath(selectedPics.get(i));
                    logoList.add(imageBean);
                }
                //开始执行上传LOGN操作
                uploadLogo();
            } else {
                LogUtil.e(TAG, "没有图片哦！");
            }
        } else if (requestCode == 24 && data != null) {
            //图片拍照的也要上傳
            List<String> selectedPics = Matisse.obtainPathResult(data);
            LogUtil.e(TAG, "图片拍照的也要上傳 selectedPics.size=" + selectedPics.size());
            if (selectedPics != null && selectedPics.size() > 0) {
                //开始执行上传LOGN操作
                logoList.clear();
                for (int i = 0; i < selectedPics.size(); i++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setPath(selectedPics.get(i));
                    logoList.add(imageBean);
                }
                uploadLogo();
            } else {
                LogUtil.e(TAG, "没有图片哦！");
            }
        } else {
            LogUtil.e(TAG, "onActivityResult 什么也没有的else, data是否有值呢：" + (data != null));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
