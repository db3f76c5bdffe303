/*
 * Lets the user send an interview invitation to the person described by the ImInfoBean in the
 * launching intent, with a chosen day, hour, contact phone and, optionally, a different job.
 * initData fills the labels with tomorrow's date, the current hour, and the name, job, phone and
 * work place from the bean. The inline calendar, a bottom-sheet calendar, an hour picker and
 * EventBus MyData events each rewrite the date or time label. Pressing send reads those labels
 * back, not the date fields, joins them into one time string and starts an HTTP task whose reply
 * reaches MeInviteHandler. On a zero code the handler posts a SendInviteBean on EventBus and
 * closes the screen; a job chosen through onActivityResult is stored and its detail is requested
 * to refresh the address.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.MeInviteBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SendInviteBean;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerDetailBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.MoneyUtils;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

/**
 * Also serves as the callback for the hour picker built in onClick, through onOptionSelect.
 */
public class MeInviteInterviewActivity extends BaseActivity implements OptionPicker.OnOptionSelectListener {
    static String TAG = MeInviteInterviewActivity.class.getSimpleName();
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.calendarview)
    CalendarView calendarView;
    @BindView(R.id.send_invite_btn)
    Button mSendInviteBtn;
    @BindView(R.id.choose_tv)
    TextView mChooseTv;
    @BindView(R.id.job_name_tv)
    TextView mJobNameTv;
    @BindView(R.id.change_job_name)
    TextView mChangeJobNameTv;
    @BindView(R.id.change_phone_tv)
    EditText mChangePhoneTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.choose_time_layout)
    LinearLayout mChooseTimeLl;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.month_tv)
    TextView mMonthTv;

    /**
     * Shared by initData and showBottomDialog, which both call set() on it to compute a max date,
     * so its current value is scratch and not a reliable date.
     */
    private Calendar calendar;
    /**
     * Tomorrow's fields, captured once in initData; both calendars compute their upper bound from
     * these, so the bounds do not move while the screen is open.
     */
    private int year, month, date, hour, minute;
    /**
     * Day last picked in either calendar, with a zero-based month, starting at tomorrow; only the
     * bottom dialog's confirm button formats these into the date label.
     */
    private int mYear, mMonth, mDay;
    private ImInfoBean infoBean;
    private HttpEngine httpEngine;
    /**
     * Receives the replies of both HTTP tasks started here: the invite and the job detail.
     */
    private MeInviteHandler handler;
    /**
     * Copy of the time string last sent, read by the handler when it builds the event after a
     * successful reply.
     */
    private String time ;
    /**
     * Job returned by the job picker; once set, its id replaces the position id sent with the
     * invite.
     */
    private JobManagerBean bean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_me_invite_interview);
        ButterKnife.bind(this);
        // Registration must come before any MyData post for getTimeData to receive it; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData() {
        LogUtil.e(TAG, "initData()--->11111");
        httpEngine = HttpEngine.getInstance();
        handler = new MeInviteHandler(this);
        LogUtil.e(TAG, "initData()--->22222");
        // Read under the same "bean" key that startActivity writes.
        infoBean = (ImInfoBean) getIntent().getSerializableExtra("bean");
        LogUtil.e(TAG, "initData()--->3333");
        calendar = Calendar.getInstance();
        // One day ahead in raw milliseconds, so the default date is tomorrow even across a month
        // or year end.
        long currentTimes = System.currentTimeMillis() + (1000L * 60 * 60 * 24);
        calendar.setTimeInMillis(currentTimes);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        date = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        LogUtil.e(TAG, "initData()--->3333333334444444444");
        // Today stays pickable although the shown default is tomorrow.
        calendarView.setMinDate(System.currentTimeMillis());
        // Calendar is lenient, so an out-of-range day rolls over: day 20 plus 15 is the 35th,
        // which normalizes to the 4th of the next month after a 31-day month or the 5th after a
        // 30-day one.
        calendar.set(year, month, date + 15, hour, minute);
        calendarView.setMaxDate(calendar.getTimeInMillis());
        mYear = year;
        mMonth = month;
        mDay = date;
        LogUtil.e(TAG, "initData()--->334444444444");
        // Minutes always show as 00 whatever the current minute is, matching the whole-hour
        // choices of the picker.
        mTimeTv.setText(hour + " : " + "00");
        LogUtil.e(TAG, "initData()--->5555555555");

        String tempMonth = null;
        String tempDay = null;
        // Pads the 1-based month to two digits: index 4 gives "05", index 10 gives "11".
        if (month + 1 > 0 && month + 1 < 10) {
            tempMonth = 0 + "" + (month + 1);
        } else {
            tempMonth = (month + 1) + "";
        }
        if (date > 0 && date < 10) {
            tempDay = 0 + "" + date;
        } else {
            tempDay = date + "";
        }
        LogUtil.e(TAG, "initData()--->44444");
        // The label holds the date as yyyy.MM.dd; the send path turns the dots into dashes, so
        // this shape is relied on.
        mMonthTv.setText(year + "." + tempMonth + "." + tempDay);
        LogUtil.e(TAG, "initData()--->55555");
        // Records the picked day and shows it in the date label in the same yyyy.MM.dd shape.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;
                // month < 9 pads indexes 0 to 8, which are months 1 to 9.
                mMonthTv.setText(year + "." + (month < 9 ? "0" : "") + (month + 1) + "." + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
            }
        });
        LogUtil.e(TAG, "initData()--->66666");
        if (infoBean != null) {
            LogUtil.e(TAG, "initData()--->3333 infoBean != null");
            mChooseTv.setText("邀请" + infoBean.getRealName() + "参加面试");
            mJobNameTv.setText(infoBean.getPosition());
            mChangePhoneTv.setText(infoBean.getPhoneNo());
            // The work place is filled only when the position search object exists; otherwise the
            // address label keeps its layout text.
            if (infoBean.getWxPositionSearch() != null) {
                mAddressTv.setText(infoBean.getWxPositionSearch().getWorkPlace());
            }
        }
    }

    /**
     * Runs on the main thread so it may touch the label; any MyData posted on the default bus
     * lands here while the screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeData(MyData myData) {
        mTimeTv.setText(myData.text);

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.month_tv, R.id.send_invite_btn, R.id.choose_time_layout,R.id.change_job_name})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.month_tv:
                showBottomDialog();
                break;
            case R.id.send_invite_btn://发送邀请按钮
                // Removing spaces turns "14 : 00" into "14:00".
                String chooseHour = mTimeTv.getText().toString().replace(" ","");
                // Dots become dashes and the hour follows after a space, giving a string shaped
                // like yyyy-MM-dd 14:00.
                String timeStr = mMonthTv.getText().toString().replace(".","-") + " " + chooseHour;
                String chooseHasChangePhone = mChangePhoneTv.getText().toString();
                // Both ids stay 0 when the bean carries no position search object.
                int addressId = 0;
                int seekId = 0;
                if (infoBean.getWxPositionSearch() != null){
                    // A job returned by the job picker takes priority over the original position's
                    // id.
                    addressId = bean != null ? bean.getId() : infoBean.getWxPositionSearch().getId();
                    seekId = infoBean.getSeekId();
                }
                // Saved before the request so the handler can put it into the posted event.
                time = timeStr;
                sendInvite(timeStr,chooseHasChangePhone,addressId,seekId);
                break;
            case R.id.change_phone_tv:

                if (infoBean.getPhoneNo().equals(mChangePhoneTv.getText().toString())){
                    ToastUtil.showShortToast(this,"电话未改变，不需要修改");
                }else {
                    ToastUtil.showShortToast(this,"修改成功");
                }
                break;
            case R.id.choose_time_layout://选择时间
                List<MyData> myDataList = new ArrayList<>();
                // Offers whole hours 8 through 20, thirteen items; the choice comes back through
                // onOptionSelect.
                for (int i = 8;i < 21;i++){
                    MyData myData = new MyData(i + " ： " + "00");
                    myDataList.add(myData);
                }
                MoneyUtils<MyData> util = new MoneyUtils<>(this,this::onOptionSelect);
                util.setDialogTitle("请选择时间");
                // A single column, so data[0] in onOptionSelect is the chosen hour.
                util.sethierarchy(1);
                util.setListData(myDataList);
                util.getPickerView().show();
                break;
            case R.id.change_job_name:
                // Request code 1014 is the one onActivityResult checks.
                JobManagerActivity.startActivity(this,3,1014);
                break;
        }
    }

    /**
     * Shows a calendar sheet at the bottom of the screen, ranging from now to 30 days after
     * tomorrow; its confirm button writes the picked day into the date label.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showBottomDialog() {
        Dialog bottomDialog = new Dialog(this);
        View contentView = View.inflate(this, R.layout.dialog_custom_layout, null);
        bottomDialog.setContentView(contentView);

        Window window = bottomDialog.getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the dialog span
        // the screen edge to edge along the bottom.
        window.setGravity(Gravity.BOTTOM);
        //设置Dialog边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        //设置dialog的底色
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.white_color));
        bottomDialog.show();

        CalendarView tempCalendarView = contentView.findViewById(R.id.calendarview);
        Button bt = contentView.findViewById(R.id.sure_btn);
        tempCalendarView.setMinDate(System.currentTimeMillis());
        // Rolls over past the month end like the inline calendar; the bound comes from the fixed
        // tomorrow fields, so reopening the dialog gives the same limit.
        calendar.set(year, month, date + 30, hour, minute);
        tempCalendarView.setMaxDate(calendar.getTimeInMillis());
        tempCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // Only stores the pick; the label changes when the confirm button is pressed.
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the user confirms without touching this calendar, the fields still hold the
                // last inline pick or tomorrow.
                if (mMonth + 1 > 0 && mMonth + 1 < 10) {
                    newMonth = 0 + "" + (mMonth + 1);
                } else {
                    newMonth = String.valueOf(mMonth + 1);
                }
                if (mDay > 0 && mDay < 10) {
                    newDay = "0" + mDay;
                } else {
                    newDay = String.valueOf(mDay);
                }
                mMonthTv.setText(mYear + "." + newMonth + "." + newDay);
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Scratch strings written by the confirm button before it builds the label.
     */
    private String newMonth = null;
    private String newDay = null;

    @Override
    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] data) {
        //成功选择一个后回调，data[0] 就是选择的选项
        MyData myData = (MyData) data[0];
        String chooseTime = "";
        if (myData.text != null){
            // Spaces are stripped as in the send path; a null text leaves the label empty.
            chooseTime = myData.text.replace(" ","");
        }
        mTimeTv.setText(chooseTime);
    }

    /**
     * 发送面试邀请
     */
    private void sendInvite(String invitationTime, String phoneNo, int wxId, int xid) {
        // The handler is handed to the task so its reply is processed in MeInviteHandler.
        HttpTask task = HttpTaskFactory.sendInvite(invitationTime, phoneNo, wxId, xid, handler);
        httpEngine.execute(task);
    }

    public static void startActivity(Activity activity,ImInfoBean bean){
        Intent intent = new Intent(activity,MeInviteInterviewActivity.class);
        intent.putExtra("bean",bean);
        StaticMethod.startActivity(activity,intent);
    }

    /**
     * Acts on two message kinds chosen by their what flag; any other message is ignored.
     */
    private static class MeInviteHandler extends StaticHandler<MeInviteInterviewActivity> {

        public MeInviteHandler(MeInviteInterviewActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, MeInviteInterviewActivity activity) {
            if (msg.what == HttpConstants.FLAG_SEND_IM_INVITE){
                HttpReturnData data = (HttpReturnData) msg.obj;
                // A failed request or a nonzero code leaves the screen open; only the nonzero code
                // is logged.
                if (data.isSuccess()){
                    MeInviteBean inviteBean = (MeInviteBean) data.getObg();
                    if (inviteBean.getCode() == 0){
                        SendInviteBean inviteBean1 = new SendInviteBean();
                        // Built from the labels rather than the bean, so an edited phone, replaced
                        // job or refreshed address is what gets posted.
                        inviteBean1.setCompanyName(activity.infoBean.getOrgName());
                        inviteBean1.setJobName(activity.mJobNameTv.getText().toString());
                        inviteBean1.setTime(activity.time);
                        if (activity.infoBean.getWxPositionSearch() != null) {
                            inviteBean1.setAddress(activity.mAddressTv.getText().toString());
                        }
                        inviteBean1.setPhone(activity.mChangePhoneTv.getText().toString());
                        // The interview id comes from the server reply.
                        inviteBean1.setId(inviteBean.getData().getJobInterviewId());
                        EventBus.getDefault().post(inviteBean1);
                        activity.finish();
                    }else {
                        LogUtil.e("TAG",inviteBean.getMsg());
                    }
                }
            } else if (msg.what == HttpConstants.FLAG_GET_JOB_MANAGER_DETAIL && ((HttpReturnData) msg.obj).isSuccess()) {
                // The detail of the job picked in 更换 gives its work place.
                JobManagerDetailBean detail = (JobManagerDetailBean) ((HttpReturnData) msg.obj).getObg();
                // The address stays unchanged unless the code is 0 and data is present.
                if (detail.getCode() == 0 && detail.getData() != null) {
                    activity.mAddressTv.setText(detail.getData().getWorkPlace());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data came back.
        if (requestCode == 1014 && data != null){
            bean = (JobManagerBean) data.getSerializableExtra("bean");
            if (bean != null){
                mJobNameTv.setText(bean.getPositionName());
                // The job label changes at once; the address follows when the detail reply reaches
                // the handler.
                httpEngine.execute(HttpTaskFactory.getJobManagerDetail(bean.getId(), handler));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
