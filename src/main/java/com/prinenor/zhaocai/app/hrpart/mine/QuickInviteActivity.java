/*
 * Lets the user pick one of their jobs, choose a start and an end day, see how many days that
 * spans and the cost the server quotes for it, and then submit the request. Picking a job goes
 * through JobManagerActivity and comes back in onActivityResult, which sets positionId. Until
 * positionId is set, the date buttons and the publish button only show a toast. One bottom dialog
 * serves both dates, and dataType decides whether a picked day updates the start fields or the end
 * fields. Confirming the dialog sends both "yyyy-MM-dd" strings to computeTd, publish sends them
 * to buildTopJob, and QuickInviteHandler shows the replies.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import java.util.Calendar;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.ComputeTdBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.TdBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.utils.StringUtil;
import com.prinenor.zhaocai.app.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class QuickInviteActivity extends BaseActivity {

    @BindView(R.id.choose_job_layout)
    RelativeLayout mChooseJobRl;
    @BindView(R.id.balance_back)
    ImageView mBackIv;
    @BindView(R.id.top_record_tv)
    TextView mTopRecordTv;

    @BindView(R.id.start_data_tv)
    TextView mStartDataTv;

    @BindView(R.id.end_data_tv)
    TextView mEndDataTv;

    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;

    @BindView(R.id.data_visible_layout)
    RelativeLayout mDataVisibleRl;

    @BindView(R.id.top_job_name_tv)
    TextView mTopJobNameTv;

    @BindView(R.id.top_money_tv)
    TextView mTopMoneyTv;

    @BindView(R.id.top_age_tv)
    TextView mTopAgeTv;

    @BindView(R.id.total_day_tv)
    TextView mTotalTv;

    @BindView(R.id.total_money_tv)
    TextView mTotalMoneyTv;

    @BindView(R.id.publish_hot_btn)
    Button mPublishHotBtn;

    @BindView(R.id.total_data_layout)
    LinearLayout mTotalDataLl;

    private static String TAG = "QuickInviteActivity";

    private int dataType;      // 1 选择开始日期   2 选择结束日期

    /**
     * Start day as "yyyy-MM-dd". initData sets it to tomorrow, so it is non-null before any dialog
     * opens.
     */
    private String oneData = null;
    /**
     * End day in the same format. It stays null until an end day is picked, which keeps the total
     * hidden and publish blocked.
     */
    private String twoData = null;
    private String newMonth = null;
    private String newDay = null;

    /**
     * End-day parts from the last end pick. Calendar.MONTH is zero-based, so mMonth is one less
     * than the MM shown on the label.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    /**
     * Start-day parts with a zero-based month. The confirm button rebuilds oneData from these
     * rather than keeping the string from the pick.
     */
    private int year;
    private int month;
    private int date;
    private int hour;
    private int minute;

    /**
     * Last job returned by the job picker; its fields fill the summary card.
     */
    private JobManagerBean bean;

    /**
     * Id of the chosen job. Zero means none has been chosen yet, and every date and publish action
     * checks it first.
     */
    private int positionId;

    private HttpEngine httpEngine;
    /**
     * Receives the results of both HTTP requests. It is created in initData, so no request can be
     * sent before initData has run.
     */
    private QuickInviteHandler handler;

    /**
     * Shared formatter for the quoted cost: it always shows two decimals and drops a zero integer
     * part, so 12.5 becomes "12.50" and 0.5 becomes ".50".
     */
    static DecimalFormat df = new DecimalFormat("#.00");



    /**
     * Inflates the layout and binds the views. initData writes to mStartDataTv, so this binding
     * must already be in place when initData is called.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_quick_invite);
        showScreen(true);
        // Lets the content draw behind the status bar while keeping a stable layout size.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // From Lollipop on, the navigation bar is made opaque and tinted with the page colour. On
        // KitKat only the translucent status flag is added, because setNavigationBarColor needs
        // API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(getResources().getColor(R.color.common_bg_color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    /**
     * 24 hours in milliseconds, which is 86,400,000. The product still fits in an int, so it does
     * not overflow before being widened to long.
     */
    static public long oneDayMillis = 24 * 60 * 60 * 1000;


    /**
     * Sets the start day to tomorrow and shows it; the end day stays unset.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData() {
        httpEngine = HttpEngine.getInstance();
        handler = new QuickInviteHandler(this);

        // 默认显示第二天
        Calendar calendar = Calendar.getInstance();
        // add carries over into month and year, so the last day of a month becomes the first day
        // of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        year = calendar.get(Calendar.YEAR);
        // The month is zero-based, the same as the value the calendar listener stores later.
        month = calendar.get(Calendar.MONTH);
        date = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // Two formats are kept in step: the short one for the label and the dashed one for the
        // strings sent to the server.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        String mDate = format.format(calendar.getTime());
        SimpleDateFormat formatOne = new SimpleDateFormat("yyyy-MM-dd");
        oneData = formatOne.format(calendar.getTime());
        LogUtil.e(TAG, "oneData="+oneData+"    mDate显示控件上："+mDate);
        mStartDataTv.setText(mDate);
    }

    /**
     * Sends every clickable view to one switch. The date buttons record which date the dialog will
     * edit before they open it.
     */
    @OnClick({R.id.balance_back, R.id.top_record_tv, R.id.choose_job_layout, R.id.start_data_tv, R.id.end_data_tv,
              R.id.publish_hot_btn})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.balance_back:      // 返回按钮
                finish();
                break;
            case R.id.top_record_tv:    // 置顶记录
                TopJobRecordActivity.startActivity(QuickInviteActivity.this);
                break;
            case R.id.choose_job_layout:    // 选择职位
                // 1014 is the request code that onActivityResult checks before reading the picked
                // job.
                JobManagerActivity.startActivity(QuickInviteActivity.this,2,1014);
                break;
            case R.id.start_data_tv:        // 选择起始日期
                // dataType is set even when no job is chosen, but without a job the dialog does
                // not open, so the value only matters once one exists.
                dataType = 1;
                if (positionId > 0) {
                    showBottomDialog();
                } else {
                    showToast("请先选择职位");
                }


                break;
            case R.id.end_data_tv:          // 选择结束日期
                dataType = 2;
                if (positionId > 0) {
                    showBottomDialog();
                } else {
                    showToast("请先选择职位");
                }
                break;
            case R.id.publish_hot_btn:      // 发布热招
                // Publishing needs a job and both dates. oneData is set from the start, so in
                // practice this waits for an end day.
                if (positionId == 0) {
                    showToast("请选择职位");
                    return;
                }
                if (TextUtils.isEmpty(oneData) || TextUtils.isEmpty(twoData)) {
                    showToast("请选择日期");
                    return;
                } else {
                    buildTopJob();
                }
                break;

        }
    }



    /**
     * Each call builds a new full-width dialog at the bottom of the screen with a calendar and a
     * confirm button. Picks update the fields right away, and confirm requests the quote and
     * closes the dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // 设置弹出的位置
        window.setGravity(Gravity.BOTTOM);
        // 设置宽度为屏幕的宽度
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The MATCH_PARENT width only reaches the screen edges because the decor padding was
        // cleared just above.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.white_color));
        dialog.show();


        CalendarView calendarView = view.findViewById(R.id.calendarview);
        Button mSureBtn = view.findViewById(R.id.sure_btn);

        // The earliest day that can be picked is 24 hours from now, so today and all past days are
        // disabled.
        calendarView.setMinDate(System.currentTimeMillis() + oneDayMillis);

        Calendar calendarOne = Calendar.getInstance();
        calendarOne.set(year, month, date+1, hour, minute);

        // This fires on every tap, not on confirm, so labels and strings change at once even if
        // the dialog is then closed without confirming.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int yearsh, int monthOfYear, int dayOfMonth) {
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                SimpleDateFormat formatOne = new SimpleDateFormat("yyyy-MM-dd");
                // dataType is read at the moment a day is picked, so it matches the button that
                // opened this dialog.
                if (dataType == 1) {
                    // A fresh Calendar keeps the current time of day and replaces only the date
                    // fields. The three stored parts and both strings are then derived from it.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, yearsh);
                    cal.set(Calendar.MONTH, monthOfYear);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    date = cal.get(Calendar.DATE);
                    oneData = formatOne.format(cal.getTime());
                    LogUtil.e(TAG, "dataType==1 选则了："+year+" - "+month+" - "+date);
                    String mStartDate = format.format(cal.getTime());
                    mStartDataTv.setText(mStartDate);
                    // Only start picks recheck the range here; after an end pick the count is
                    // shown only once confirm is pressed.
                    validateDate();
                } else if (dataType == 2) {
                    Calendar twoCalendar = Calendar.getInstance();
                    twoCalendar.set(Calendar.YEAR, yearsh);
                    twoCalendar.set(Calendar.MONTH, monthOfYear);
                    twoCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mYear = twoCalendar.get(Calendar.YEAR);
                    mMonth = twoCalendar.get(Calendar.MONTH);
                    mDay = twoCalendar.get(Calendar.DATE);
                    twoData = formatOne.format(twoCalendar.getTime());
                    String mEndDate = format.format(twoCalendar.getTime());
                    mEndDataTv.setText(mEndDate);
                    LogUtil.e(TAG, "dataType==2 选则了："+mYear+" - "+mMonth+" - "+mDay);
                }
            }
        });


        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the end-day dialog, once an end day has been picked, both strings are rebuilt
                // from the stored components, so oneData and twoData come from the same source.
                if (dataType == 2 && twoData != null) {
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(Calendar.YEAR, year);
                    startDate.set(Calendar.MONTH, month);
                    startDate.set(Calendar.DATE, date);

                    Calendar endDate = Calendar.getInstance();
                    endDate.set(Calendar.YEAR, mYear);
                    endDate.set(Calendar.MONTH, mMonth);
                    endDate.set(Calendar.DATE, mDay);

                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                    SimpleDateFormat formatOne = new SimpleDateFormat("yyyy-MM-dd");
                    oneData = formatOne.format(startDate.getTime());
                    twoData = formatOne.format(endDate.getTime());
                    LogUtil.e(TAG, "这里给twoData赋值了："+twoData);
                    String mEndDate = format.format(endDate.getTime());
                    mEndDataTv.setText(mEndDate);
                }
                // Nothing is computed while either date is missing, but the dialog still closes
                // below.
                if (oneData == null || twoData == null) {

                } else {
                    mTotalDataLl.setVisibility(View.VISIBLE);

                    LogUtil.e("TAG", "oneData->" + oneData + "twoData->" + twoData);
                    // dateDiff takes the start first and the end second, the same order
                    // validateDate uses.
                    String total = String.valueOf(StringUtil.dateDiff(oneData, twoData));
                    String flag = "<font color='#479DFC' > " + total + " </font>";
                    mTotalTv.setText(total);
                    // The arguments go end day first, then job id, then start day, matching the
                    // parameters of computeTd.
                    computeTd(twoData, positionId, oneData);
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * 获取2个日期之间的差值
     */
    public void validateDate() {
        // Updates the day count after a start pick. If either date is empty, the label gets a
        // fixed placeholder string. If the difference is negative, a toast appears and the
        // previous count stays on screen.
        if (TextUtils.isEmpty(twoData) || TextUtils.isEmpty(oneData)) {
            String flag = "<font color='#479DFC' ></font>";
            mTotalTv.setText(flag);
        } else {
            // 验证结束时间是否在起始时间之前
            long day = StringUtil.dateDiff(oneData, twoData);
            if (day < 0) {
                ToastUtil.showShortToast(QuickInviteActivity.this, "结束日期不能在起始日期之前");
            } else {
                String disDay = String.valueOf(day);
                String flag = "<font color='#479DFC' > " + disDay + " </font>";
                mTotalTv.setText(disDay);
            }

        }
    }



    /**
     * Asks the server for a price for the chosen range; the reply reaches QuickInviteHandler under
     * FLAG_COMPUTE_TD.
     */
    private void computeTd(String expirationDate, int positionId, String refreshDate) {
        HttpTask httpTask = HttpTaskFactory.computeTd(expirationDate, positionId, refreshDate, handler);
        httpEngine.execute(httpTask);
    }

    /**
     * Submits the current end day, job id and start day; the reply reaches QuickInviteHandler
     * under FLAG_BUILD_TOP_JOB.
     */
    private void buildTopJob() {
        HttpTask httpTask = HttpTaskFactory.buildTopJob(twoData, positionId, oneData, handler);
        httpEngine.execute(httpTask);
    }

    /**
     * Dispatches HTTP results by msg.what. The activity comes in as a parameter of handleMessage
     * instead of being stored in a field of this class.
     */
    private static class QuickInviteHandler extends StaticHandler<QuickInviteActivity> {
        public QuickInviteHandler(QuickInviteActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, QuickInviteActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_COMPUTE_TD: {
                    // If isSuccess is false, the result is dropped without any message to the
                    // user.
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        ComputeTdBean bean = (ComputeTdBean) data.getObg();
                        // Code 0 means the quote worked, and its cost fills the money label
                        // through df.
                        if (bean.getCode() == 0) {
                            TdBean tbBean = bean.getData();
                            activity.mTotalMoneyTv.setText(df.format(tbBean.getCost()));
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    }
                    break;
                }
                case HttpConstants.FLAG_BUILD_TOP_JOB: {
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        BaseBean bean = (BaseBean) data.getObg();
                        // Both branches show the server's message, so success and rejection look
                        // the same to the user.
                        if (bean.getCode() == 0) {
                            activity.showToast(bean.getMsg());
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    }
                    break;
                }
            }
        }
    }



    /**
     * Reads the job chosen in JobManagerActivity. A null intent or a missing extra leaves the
     * previous choice in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1014 && data != null) {
            bean = (JobManagerBean) data.getSerializableExtra("bean");
            if (bean != null) {
                // Setting positionId is what enables the date and publish buttons.
                positionId = bean.getId();
                mDataVisibleRl.setVisibility(View.VISIBLE);
                mNoPositionTv.setVisibility(View.GONE);
                mTopJobNameTv.setText(bean.getPositionName());
                mTopMoneyTv.setText(bean.getSalaryLevel());
                // The summary line reads experience | education | city · district.
                mTopAgeTv.setText(bean.getExperienceRequireDesc() + " | " + bean.getEducationRequireDesc() + " | " + bean.getCityName() + " · " + bean.getDistrictName());
            }
        }
    }

    /**
     * Launches this screen with no extras.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, QuickInviteActivity.class);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    public void initEvent() {

    }
}
