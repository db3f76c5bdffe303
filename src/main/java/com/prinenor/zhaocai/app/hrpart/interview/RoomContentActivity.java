/*
 * Shows the details of either a special area (type 1) or an interview schedule (type 2), chosen by
 * the "type" extra, and lets the user apply to join. initData reads the type and both ids, shows
 * or hides the organizer, co-organizer, style and time rows, and then getInviteInfo requests the
 * matching details. RoomContentHandler receives the replies and calls setSpecialData or
 * setInviteData, which set the apply button's look, text and listener from the approval state. A
 * tap on the button sends an apply request, and a successful apply calls getInviteInfo again to
 * refresh the state. For any other type value, no rows are toggled, no request is sent and nothing
 * is filled in.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.InviteBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.InviteInfoBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.SpecialBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.SpecialInfoBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.StaticMethod;

/**
 * @description: 申请加入房间页面
 * 类    名：RoomContentActivity
 */
public class RoomContentActivity extends BaseActivity{

   @BindView(R.id.back_button)
   ImageView mBackIv;
   @BindView(R.id.page_title)
   TextView mTitleTv;
   @BindView(R.id.main_company)
   LinearLayout mMainCompanyLl;   //主办单位
   @BindView(R.id.main_companpy_line)
   View mMainLine;
   @BindView(R.id.help_company_layout)
   LinearLayout mHelpCompanyLl;  //协办单位
   @BindView(R.id.help_company_line)
   View mHelpLine;
   @BindView(R.id.style_layout)
   LinearLayout mStyleLl;        //面试方式
   @BindView(R.id.style_line)
   View mStyleLine;
   @BindView(R.id.apply_content_btn)
   Button mApplyBtn;             //申请按钮
   @BindView(R.id.invite_name_tv)
   TextView mInviteNameTv;       //邀请名称 专区准备申请加入的
   @BindView(R.id.invite_address_tv)
   TextView mInviteAddressTv;
   @BindView(R.id.help_company_list)
   LinearLayout mHelpCompanyListLl;
   @BindView(R.id.main_company_tv)
   TextView mMainCompanyTv;
   @BindView(R.id.style_tv)
   TextView mStyleTv;
   @BindView(R.id.time_tv)
   TextView mTimeTv;
   @BindView(R.id.time_layout)
   LinearLayout mTimeLl;
   @BindView(R.id.reject_tv)
   TextView mRejectTv;


    private RoomContentHandler handler;
    private HttpEngine httpEngine;
    /**
     * Drives the title, the visible rows, which request getInviteInfo sends, which id the apply
     * click uses and the showType passed as type - 1.
     */
    private int type;    //1：专区 2：面试日程
    /**
     * -1 when the extra is absent; used only when type is 2.
     */
    private int jobFairId; //面试日程id
    /**
     * -1 when the extra is absent; used only when type is 1.
     */
    private int specialAreaId; //专区id
    //0 审核中 1已通过 2被拒绝

    public RoomContentActivity() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_room_content);
        // initData reads and changes these bound views, so binding has to come first.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        httpEngine = HttpEngine.getInstance();
        handler = new RoomContentHandler(this);
        // Defaults to -1 when no extra was given, which matches neither branch below.
        type = getIntent().getIntExtra("type",-1);
        jobFairId = getIntent().getIntExtra("jobFairId",-1);
        specialAreaId = getIntent().getIntExtra("specialAreaId",-1);

        // 专区详情
        if (type == 1) {
            // Type 1 hides every row that setSpecialData never fills.
            mTitleTv.setText("专区详情");
            mMainCompanyLl.setVisibility(View.GONE);
            mMainLine.setVisibility(View.GONE);
            mHelpCompanyLl.setVisibility(View.GONE);
            mHelpLine.setVisibility(View.GONE);
            mStyleLine.setVisibility(View.GONE);
            mStyleLl.setVisibility(View.GONE);
            mTimeLl.setVisibility(View.GONE);
        }else if (type == 2){
            // Type 2 shows all rows, since setInviteData fills organizer, co-organizers, style and
            // time.
            mTitleTv.setText(getResources().getString(R.string.interview_spe_room_title));
            mMainCompanyLl.setVisibility(View.VISIBLE);
            mMainLine.setVisibility(View.VISIBLE);
            mHelpCompanyLl.setVisibility(View.VISIBLE);
            mHelpLine.setVisibility(View.VISIBLE);
            mStyleLine.setVisibility(View.VISIBLE);
            mStyleLl.setVisibility(View.VISIBLE);
            mTimeLl.setVisibility(View.VISIBLE);
        }

        // Sent after the rows are toggled; its reply fills only the views relevant to this type.
        getInviteInfo();
    }

    /**
     * 设置数据
     * @param data
     */
   private void setInviteData(InviteBean data){
       // Under review the button takes no taps; the other states tap to apply.
       mRejectTv.setText("");
       // The reject text is cleared first, so after a refresh only state 2 leaves a message; for
       // example, approval time "T" gives "T申请被拒绝".
       if (data.getState() == 0){//审核中
           mApplyBtn.setVisibility(View.VISIBLE);
           mApplyBtn.setBackground(getDrawable(R.drawable.special_room_refuse_button));
           mApplyBtn.setText("审核中");
           mApplyBtn.setOnClickListener(null);
       }else if (data.getState() == 2){ //被拒绝
           mApplyBtn.setVisibility(View.VISIBLE);
           mRejectTv.setText(data.getApprovalTime() + "申请被拒绝");
           mApplyBtn.setBackground(getDrawable(R.drawable.cricle_button));
           mApplyBtn.setText("再次申请");
           mApplyBtn.setOnClickListener(clickListener);
       } else if (data.getState() == 1){ //1 已通过
           // Only hidden; the listener set by an earlier state stays attached but cannot be tapped
           // while gone.
           mApplyBtn.setVisibility(View.GONE);
       }else {//未申请
           mApplyBtn.setVisibility(View.VISIBLE);
           mApplyBtn.setBackground(getDrawable(R.drawable.cricle_button));
           mApplyBtn.setText("申请加入");
           mApplyBtn.setOnClickListener(clickListener);
       }
       mInviteNameTv.setText(data.getFairName());
       // City and district joined by a middle dot, e.g. "A" and "B" give "A · B".
       mInviteAddressTv.setText(data.getCityName() + " · " + data.getDistrictName());
       mMainCompanyTv.setText(data.getOrganizeCompany());
       //设置协办单位
        if (data.getCoOrgList() != null && data.getCoOrgList().size() > 0) {
            // Old rows are cleared only when the new list has entries; a null or empty list leaves
            // rows from an earlier load in place.
            mHelpCompanyListLl.removeAllViews();
            for (int i = 0; i < data.getCoOrgList().size(); i++) {
                // One inflated row per co-organizer name, added in list order.
                View inflate = LayoutInflater.from(this).inflate(R.layout.main_company_list_layout, null);
                TextView helpListTv = inflate.findViewById(R.id.help_list_tv);
                helpListTv.setText(data.getCoOrgList().get(i));
                mHelpCompanyListLl.addView(inflate);
            }
        }

       mStyleTv.setText(data.getTheme());
       // Start and end joined by a hyphen, e.g. "A" and "B" give "A-B".
       mTimeTv.setText(data.getPreJoinTime()  + "-"+ data.getEndTime());
   }

    /**
     * 设置数据
     * @param data
     */
    private void setSpecialData(SpecialBean data){
        // Same button states and texts as setInviteData, but read from approvalState; no organizer,
        // style or time is set.
        mRejectTv.setText("");
        if (data.getApprovalState() == 0){//审核中
            mApplyBtn.setVisibility(View.VISIBLE);
            mApplyBtn.setBackground(getDrawable(R.drawable.special_room_refuse_button));
            mApplyBtn.setText("审核中");
            mApplyBtn.setOnClickListener(null);
        }else if (data.getApprovalState() == 2){ //被拒绝
            mApplyBtn.setVisibility(View.VISIBLE);
            mRejectTv.setText(data.getApprovalTime()+"申请被拒绝");
            mApplyBtn.setBackground(getDrawable(R.drawable.cricle_button));
            mApplyBtn.setText("再次申请");
            mApplyBtn.setOnClickListener(clickListener);
        } else if (data.getApprovalState() == 1){ //1 已通过
            mApplyBtn.setVisibility(View.GONE);
        }else {//未申请
            mApplyBtn.setVisibility(View.VISIBLE);
            mApplyBtn.setBackground(getDrawable(R.drawable.cricle_button));
            mApplyBtn.setText("申请加入");
            mApplyBtn.setOnClickListener(clickListener);
        }
        // The area name goes into the same name view that the schedule's fair name uses.
        mInviteNameTv.setText(data.getAreaName());
        mInviteAddressTv.setText(data.getCityName() + " · " + data.getDistrictName());
    }

    public void getInviteInfo(){
        // Each type sends its own request with its own id; other type values send nothing.
        if (type == 1){ //专区详情
            HttpTask task = HttpTaskFactory.getSpecialInviteInfo(specialAreaId, handler);
            httpEngine.execute(task);
        } else if (type == 2){ //面试日程
            HttpTask task = HttpTaskFactory.getInviteInfo(jobFairId, handler);
            httpEngine.execute(task);
        }

    }

    @Override
    public void initEvent() {
    }

    /**
     * Attached only by setInviteData and setSpecialData, in the not-applied and rejected states.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads type at click time to choose which id to apply with.
            if (type == 1){ //专区申请
                applySpecialRoom(specialAreaId);
            }else if (type == 2){ //面试日程申请
                applySpecialRoom(jobFairId);
            }
        }
    };

    /**
     * 申请专区 (type 1) or the fair (type 2): the apply call takes showType 0 or 1.
     */
    private void applySpecialRoom(int specialId) {
       // The reply is handled by the handler's FLAG_APPLY_SPECIAL_ROOM case.
       httpEngine.execute(HttpTaskFactory.applySpecialRoom(specialId, type - 1, handler));
    }

    @OnClick({R.id.back_button})
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        }
    }

    private static class RoomContentHandler extends StaticHandler<RoomContentActivity> {

        public RoomContentHandler(RoomContentActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, RoomContentActivity activity) {
            // Three reply flags are handled; any other what value is ignored.
            switch (msg.what) {
                // On success the invite info is reloaded, so the button shows the new state.
                case HttpConstants.FLAG_APPLY_SPECIAL_ROOM: //申请专区
                    HttpReturnData applySpecialData = (HttpReturnData) msg.obj;
                    // A failed request shows nothing; only a server code other than 0 produces a
                    // toast.
                    if (applySpecialData.isSuccess()){
                        BaseBean base = (BaseBean) applySpecialData.getObg();
                        if (base.getCode() == 0){
                            activity.showToast("申请成功");
                            // Refreshes through getInviteInfo, which again picks the request by
                            // type.
                            activity.getInviteInfo();
                        }else {
                            activity.showToast(base.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_GET_INVITE_INFO: //面试日程邀请函
                    HttpReturnData inviteInfoData = (HttpReturnData) msg.obj;
                    if (inviteInfoData.isSuccess()){
                        InviteInfoBean infoBean = (InviteInfoBean) inviteInfoData.getObg();
                        if (infoBean.getCode() == 0){
                            // Schedule details fill the button state, name, address, organizers,
                            // style and time.
                            activity.setInviteData(infoBean.getData());
                        }else {
                            activity.showToast(infoBean.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_GET_SPECIAL_INVITE_INFO: //专区邀请函
                    HttpReturnData inviteData = (HttpReturnData) msg.obj;
                    if (inviteData.isSuccess()){
                        SpecialInfoBean specialInfoBean = (SpecialInfoBean) inviteData.getObg();
                        // Same success rule as the other cases: code 0 fills the view, and any
                        // other code toasts the message.
                        if (specialInfoBean.getCode() == 0)
                            activity.setSpecialData(specialInfoBean.getData());
                        else
                            activity.showToast(specialInfoBean.getMsg());
                    }
                    break;
            }
        }
    }

    /**
     * 从其他地方跳转过来的方法
     * @param activity
     */
    public static void startActivity(Activity activity,int type,int jobFairId,int specialAreaId){
        // Extras use the same keys that initData reads; the id not used by the given type is
        // carried along but ignored.
        Intent intent = new Intent(activity, RoomContentActivity.class);
        intent.putExtra("type" ,type);
        intent.putExtra("jobFairId" ,jobFairId);
        intent.putExtra("specialAreaId",specialAreaId);
        StaticMethod.startActivity(activity,intent);
    }
}
