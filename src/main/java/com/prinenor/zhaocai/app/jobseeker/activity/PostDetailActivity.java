/*
 * Shows one job post's details and handles what the user can do with it: collect or uncollect it,
 * share it, start a chat with the publisher, and open the company, recruiter room or map screens.
 * initView reads the post id and a finish flag from the intent and registers with EventBus, and
 * each onResume sends a detail request. CodeHandler receives that reply, stores it in postDetail
 * and fills the views through assignmentMethod. The other requests share the same httpEngine and
 * the current handler, which branches on msg.what. Every click action except back waits until
 * postDetail is loaded, and the city name and share choices arrive as EventBus events on the main
 * thread.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ShareBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostDetailBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.SunCodeBean;
import com.prinenor.zhaocai.app.jobseeker.share.SharePostDialog;
import com.prinenor.zhaocai.app.tencentIM.bean.post.ControllerPostBean;
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.ShareUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostDetailActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.collect_btn)
    ImageView collectBtn;
    @BindView(R.id.post_name)
    TextView postName;
    @BindView(R.id.hr_img)
    ImageView hrImg;
    @BindView(R.id.hr_name)
    TextView hrName;
    @BindView(R.id.hr_status)
    TextView hrStatus;
    @BindView(R.id.hr_company)
    TextView hrCompany;
    @BindView(R.id.company_img)
    ImageView companyImg;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_info)
    TextView companyInfo;
    @BindView(R.id.add_next_img)
    ImageView addNextImg;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;
    @BindView(R.id.post_name_salary)
    TextView postNameSalary;
    @BindView(R.id.post_require)
    TextView postRequire;
    @BindView(R.id.post_requirement)
    TextView postRequirement;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.hr_layout)
    RelativeLayout hrLayout;
    @BindView(R.id.post_status)
    TextView postStatus;


    /**
     * Post id from the intent extra "id", or -1 when the extra is absent. Every request sends it
     * as a string, so a missing extra is sent as "-1".
     */
    int id;
    static String TAG="PostDetailActivity";

    /**
     * Live role of the logged-in user; initView reads it once, and the value 2 hides the company
     * entry.
     */
    int roleType;
    /**
     * Null until the first successful detail reply, which is why every click branch except back
     * checks it first. Each later detail reply replaces it.
     */
    PostDetailBean.PostDetail postDetail;

    private HttpEngine httpEngine;
    HttpTask httpTask;
    /**
     * Replaced on every onResume, so each request made later goes to whichever instance is current
     * when it is sent.
     */
    private CodeHandler handler;

    /**
     * Created anew on each successful share-code reply; getSelectShared acts on a share event only
     * while this dialog is showing.
     */
    SharePostDialog sharePostDialog;
    /**
     * Stays "" until getCity receives a CityInfo event. It is passed on to the room list screen.
     */
    String cityName="";
    /**
     * Holds the value from this instance's intent. When true, a
     * successful chat start closes this screen instead of opening the chat.
     */
    boolean conminuteIsfinish;
    /**
     * Set by the first successful detail reply so that status 8 is sent once per activity
     * instance, even though onResume refetches the detail each time.
     */
    boolean viewStatusSent;
    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_post_detail);
        // Must come before any view field is used, because the fields are null until the binding
        // fills them.
        ButterKnife.bind(this);
        // Registering before the location request below lets getCity receive the city name that
        // the request posts back.
        EventBus.getDefault().register(this);

        roleType= ClientApplication.instance().getLoginInfo().getLiveRole();

        id=getIntent().getIntExtra("id",-1);
        conminuteIsfinish=getIntent().getBooleanExtra("conminute_is_finish",false);

        //请求定位权限，城市名通过EventBus回传
        new CurrentCityUtil(this).getPression();

        // With role 2 the company entry is hidden, so its click branch cannot be reached.
        if(roleType==2){
            companyLayout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every branch of CodeHandler hides this dialog again, whether the reply succeeded or
        // failed.
        showProgressDialog();

        // This runs on every return to the foreground and makes a new handler and detail request
        // each time. Only the first successful response sends view status 8.
        handler=new CodeHandler(this);
        httpEngine=HttpEngine.getInstance();
        httpTask= HttpTaskFactory.getPostDetailList(""+id,handler);
        httpEngine.execute(httpTask);

    }

    /**
     * Receives every reply sent to this screen's handler, with the activity passed in by
     * StaticHandler. Each branch hides the progress dialog and checks transport success with
     * isSuccess. It then checks that the body code is 0, and on a failure shows getObg or getMsg
     * as a toast.
     */
    private static class CodeHandler extends StaticHandler<PostDetailActivity> {

        public CodeHandler(PostDetailActivity ref) {
            super(ref);
        }

        @Override
        protected void handleMessage(Message msg, final PostDetailActivity activity) {
            switch (msg.what){
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    //收藏职位请求
                    HttpReturnData httpReturnData=((HttpReturnData) msg.obj);
                    activity.hideProgressDialog();
                    if(httpReturnData.isSuccess()){
                        BaseBean baseBean=(BaseBean) httpReturnData.getObg();
                        if(baseBean.getCode()==0){
                            //收藏成功
                            activity.postDetail.setCollected(1);
                            activity.collectBtn.setImageDrawable(activity.getDrawable(R.drawable.star_collect));

                        }else {
                            activity.showObjectToast(baseBean.getMsg());
                        }
                    }else {
                        activity.showObjectToast(httpReturnData.getObg());
                    }
                    break;
                case HttpConstants.FLAG_CANCLE_SUCCESS:
                    //取消收藏职位
                    HttpReturnData httpReturnData2=((HttpReturnData) msg.obj);
                    activity.hideProgressDialog();
                    if(httpReturnData2.isSuccess()){
                        BaseBean baseBean=(BaseBean) httpReturnData2.getObg();
                        if(baseBean.getCode()==0){
                            //取消收藏成功
                            activity.postDetail.setCollected(0);
                            activity.collectBtn.setImageDrawable(activity.getDrawable(R.drawable.star_uncollect));
                        }else {
                            activity.showObjectToast(baseBean.getMsg());
                        }
                    }else {
                        activity.showObjectToast(httpReturnData2.getObg());
                    }
                    break;
                case HttpConstants.FLAG_SUCCESS:
                    //获取职位详情
                    HttpReturnData httpReturnData3=((HttpReturnData) msg.obj);
                    activity.hideProgressDialog();
                    if(httpReturnData3.isSuccess()){
                        PostDetailBean postDetailBean=(PostDetailBean) httpReturnData3.getObg();
                        LogUtil.e(TAG,"查询成功："+new Gson().toJson(postDetailBean));
                        if(postDetailBean.getCode()==0){
                            // Replaces any detail from an earlier resume, and assignmentMethod
                            // then rewrites every view from it.
                            activity.postDetail=postDetailBean.getData();
                            activity.assignmentMethod();
                            if(!activity.viewStatusSent){
                                activity.viewStatusSent=true;
                                // Requires postDetail, set just above, because upDateStatus reads
                                // its room id.
                                activity.upDateStatus(8);
                            }
                        }else {
                            activity.showObjectToast(postDetailBean.getMsg());
                        }
                    }else {
                        activity.showObjectToast(httpReturnData3.getObg());
                    }
                    break;
                // Reply to the chat-start request sent from the next_step button.
                case HttpConstants.FLAG_INITLATE_CHATE:
                    HttpReturnData initlateLiveRoomhttpReturnData=((HttpReturnData) msg.obj);
                    activity.hideProgressDialog();
                    if(initlateLiveRoomhttpReturnData.isSuccess()){
                        ControllerPostBean initlateBean=(ControllerPostBean) initlateLiveRoomhttpReturnData.getObg();

                        if(initlateBean.getCode()==0){
                            // When the intent asked for it, a successful chat start only closes
                            // this screen, and postDetail is left unchanged.
                            if(activity.conminuteIsfinish){
                                activity.finish();
                            }else {

                                //初始化聊天信息
                                ChatInfo info=new ChatInfo();
                                info.setType(TIMConversationType.C2C);//单聊模式
                                info.setId(activity.postDetail.getOrgUserImAccount());
                                info.setChatName(activity.postDetail.getPublisher());
                                info.setCompanyName(activity.postDetail.getPublishOrgName());
                                info.setOrgUserId(activity.postDetail.getOrgUserId());

                                //直接进入聊天
                                Intent intent=new Intent(ClientApplication.instance(), ChatActivity.class);
                                intent.putExtra("chatInfo",info);
                                intent.putExtra("sendInfo",initlateBean.getData());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                ClientApplication.instance().startActivity(intent);
                                //更新状态
                                activity.postDetail.setSeekerEntry(1);
                            }

                        }else {
                            activity.showObjectToast(initlateBean.getMsg());
                        }
                    }else {
                        activity.showObjectToast(initlateLiveRoomhttpReturnData.getObg());
                    }
                    break;
                case HttpConstants.FLAG_SUN_CODE:
                    //获取小程序码，用于生成分享图片
                    HttpReturnData sunCodeReturnData=((HttpReturnData) msg.obj);
                    activity.hideProgressDialog();
                    if(sunCodeReturnData.isSuccess()){
                        SunCodeBean sunCodeBean=(SunCodeBean) sunCodeReturnData.getObg();

                        if(sunCodeBean.getCode()==0){

                            //弹出分享弹窗
                            activity.sharePostDialog=new SharePostDialog(activity,activity.postDetail,sunCodeBean.getData().getUrl());
                            activity.sharePostDialog.show();

                        }else {
                            activity.showObjectToast(sunCodeBean.getMsg());
                        }
                    }else {
                        activity.showObjectToast(sunCodeReturnData.getObg());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One handler for the seven views bound with a click listener. It switches on the clicked
     * view's id.
     */
    @OnClick({R.id.back_button, R.id.share_btn, R.id.collect_btn, R.id.next_step, R.id.company_layout,R.id.address_layout,R.id.hr_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.share_btn:

                if(postDetail!=null){
                    showProgressDialog();
                    // The fixed page path and the post id go to the share-code request, and the
                    // FLAG_SUN_CODE branch handles the reply.
                    httpTask= HttpTaskFactory.getSunCode("pages/common/jobDetail",""+id,handler);
                    httpEngine.execute(httpTask);
                }
                break;
            case R.id.collect_btn:
                //收藏职位
                if(postDetail!=null){
                    showProgressDialog();
                    // Chooses between the two requests from the local collected flag, which the
                    // handler updates after each successful reply.
                    if(postDetail.getCollected()==1){
                        //当前有收藏则取消收藏
                        httpTask= HttpTaskFactory.uncollectPost(""+id,handler);
                        httpEngine.execute(httpTask);
                    }else {
                        httpTask= HttpTaskFactory.collectPost(""+id,handler);
                        httpEngine.execute(httpTask);
                    }
                }
                break;
            case R.id.next_step:
                if(postDetail!=null){
                    // The status update is sent before the chat request, and both replace
                    // httpTask, which ends up holding the chat task. No progress dialog is shown
                    // here, although the chat reply branch hides it.
                    upDateStatus(5);
                    httpTask=HttpTaskFactory.initlateChat(postDetail.getOrgUserImAccount(),""+id,handler);
                    httpEngine.execute(httpTask);
                }
                break;
            case R.id.company_layout:
                //跳转公司详情页
                if(postDetail!=null){
                    Intent cIntent=new Intent(PostDetailActivity.this,CompanyDetailActivity.class);
                    LogUtil.e(TAG,"postDetail.getOrgId()="+postDetail.getOrgId());
                    // CompanyDetailActivity receives the organisation id under the key
                    // "companyid".
                    cIntent.putExtra("companyid",postDetail.getOrgId());
                    startActivity(cIntent);
                }
                break;
            case R.id.hr_layout:
                //跳转公司职位列表
                if(postDetail!=null&&!TextUtils.isEmpty(postDetail.getRoomId())){
                    // Only a recruiter with a room has one to open. currentCity is "" until a
                    // CityInfo event has arrived.
                    Intent pIntent=new Intent(PostDetailActivity.this,CompanyPostListActivity.class);
                    pIntent.putExtra("roomId",postDetail.getRoomId());
                    // An empty special-area id is passed along with the room id and title.
                    pIntent.putExtra("specialAreaId","");
                    pIntent.putExtra("currentCity",cityName);
                    pIntent.putExtra("companyDescirble",postDetail.getRoomTitle());
                    startActivity(pIntent);
                }

                break;
            case R.id.address_layout:
                //跳转地图
                if(postDetail!=null){
                    Log.e("SeekerMapActivity","SeekerMapActivity---"+postDetail.getLat()+"  "+postDetail.getLng());
                    Intent intent=new Intent(PostDetailActivity.this, SeekerMapActivity.class);
                    // The coordinates come from postDetail as they are and are passed with the
                    // work-place text for the map screen.
                    intent.putExtra("lat",postDetail.getLat());
                    intent.putExtra("lng",postDetail.getLng());
                    intent.putExtra("address",postDetail.getWorkPlace());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    //更新动态状态
    public void upDateStatus(int statusCode){
        String cont="";
        if(statusCode==5){
            cont="向你发起了沟通-职位：";
        }else if(statusCode==8){
            cont="查看了您的职位：";
        }

        httpTask=HttpTaskFactory.updataDynamicStatus(cont,postDetail.getRoomId(),statusCode,""+id,handler);
        httpEngine.execute(httpTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectShared(ShareBean shareBean){
        // Only this screen's own poster: a room opened from here shares its own image.
        if(shareBean!=null&&sharePostDialog!=null&&sharePostDialog.isShowing()){
            // A null or empty image path means the poster image was not produced, so the user only
            // sees a toast.
            if(shareBean.getImgPath()==null||shareBean.getImgPath().equals("")){
                showToast("图片生成失败");
            }else {
                // Type 0 shares with argument 1 and any other type shares with 0.
                if(shareBean.getType()==0){
                    new ShareUtils(this).sharePost(shareBean.getImgPath(),1);
                }else {
                    new ShareUtils(this).sharePost(shareBean.getImgPath(),0);
                }
            }
        }
    }


    /**
     * Copies every displayed field from postDetail into the views. It requires postDetail to be
     * non-null and runs on each successful detail reply.
     */
    public void assignmentMethod(){
        //赋值
        postName.setText(postDetail.getPositionName());

        //薪酬
        postNameSalary.setText(postDetail.getSalaryLevel());
        // The value "0-0" is replaced by a fixed label; any other level is shown as received, so
        // the setText above is always overwritten.
        if(postDetail.getSalaryLevel().equals("0-0")){
            postNameSalary.setText("面议");
        }else {
            postNameSalary.setText(postDetail.getSalaryLevel());
        }

        // Each non-empty part is appended, preceded by " | " when the buffer is already non-empty.
        // Example: experience "A", education "B", city "", district "D"
        // gives "A | B | D". Null or empty parts are skipped.
        StringBuffer postReSb=new StringBuffer("");
        //相关要求
        if(!TextUtils.isEmpty(postDetail.getExperienceRequireDesc())){
            postReSb.append(postDetail.getExperienceRequireDesc());
        }

        if(postDetail.getEducationRequireDesc()!=null&&!postDetail.getEducationRequireDesc().equals("")){
            if(postReSb.length()>0) postReSb.append(" | ");
            postReSb.append(postDetail.getEducationRequireDesc());
        }

        if(postDetail.getCityName()!=null&&!postDetail.getCityName().equals("")){
            if(postReSb.length()>0) postReSb.append(" | ");
            postReSb.append(postDetail.getCityName());
        }
        if(postDetail.getDistrictName()!=null&&!postDetail.getDistrictName().equals("")){
            if(postReSb.length()>0) postReSb.append(" | ");
            postReSb.append(postDetail.getDistrictName());
        }
        // Example: experience empty, education "B", city "C", district empty gives "B | C".
        postRequire.setText(postReSb);

        //发布人相关
        RequestOptions options = new RequestOptions()
                .transform(new CropCircleTransformation())
                .error(R.drawable.hr_icon)
                .placeholder(R.drawable.hr_icon);
        // The circle crop applies to the loaded image, and the placeholder and error image cover
        // loading and a failed or missing URL.
        Glide.with(PostDetailActivity.this).load(postDetail.getHeadImg()).apply(options).into(hrImg);
        // Status 0 and 2 show a notice and 1 hides it. Any other value leaves the notice as it was
        // before this call.
        switch (postDetail.getStatus()){
            case 0:
                postStatus.setText("职位已关闭!");
                postStatus.setVisibility(View.VISIBLE);
                break;
            case 1:
                postStatus.setVisibility(View.GONE);
                break;
            case 2:
                postStatus.setText("该职位违规被封禁!");
                postStatus.setVisibility(View.VISIBLE);
                break;
        }

        hrName.setText(postDetail.getPublisher());
        hrStatus.setText(postDetail.getAliveTime());
        // Organisation and position are joined with "·" and are not checked for null or empty.
        hrCompany.setText(postDetail.getPublishOrgName()+"·"+postDetail.getPublishPosition());

        //岗位要求
        postRequirement.setText(postDetail.getJobDescription());

        //公司相关
        Glide.with(PostDetailActivity.this).load(postDetail.getOrgHeadImg())
                .error(R.drawable.company_icon)
                .centerCrop()
                .into(companyImg);

        // Falls back to the organisation name when the company name is null or empty.
        if(!TextUtils.isEmpty(postDetail.getPublishCompanyName())){
            companyName.setText(postDetail.getPublishCompanyName());
        }else {
            companyName.setText(postDetail.getPublishOrgName());
        }

        // Both parts are joined with " | " even when one is empty, so "X" and "" give "X | ".
        companyInfo.setText(postDetail.getIndustryTypeDesc()+" | "+postDetail.getCompanyScaleDesc());

        companyAddress.setText(postDetail.getWorkPlace());

        //收藏
        if(postDetail.getCollected()==1){
            //已收藏
            collectBtn.setImageDrawable(getDrawable(R.drawable.star_collect));
        }else {
            //未收藏
            collectBtn.setImageDrawable(getDrawable(R.drawable.star_uncollect));
        }
        //已沟通
        if(postDetail.getChatted()==1){
            // A chatted value of 1 shows the continue label, and any other value shows the start
            // label.
            nextStep.setText(getString(R.string.communca_continue));
        }else {
            nextStep.setText(getString(R.string.communca_now));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(CityInfo cityInfo){
        if(cityInfo!=null){
            cityName=cityInfo.getName();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what initView registered, so neither subscriber runs after the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
