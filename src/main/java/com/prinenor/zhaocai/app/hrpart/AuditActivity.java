/*
 * Shows the state of the user's request to join a company and keeps polling the server for
 * changes. initData sends one company request at once and starts a TimeCount that repeats it about
 * every two seconds. The timer restarts itself each minute until onDestroy cancels it.
 * AuditHandler passes each reply's user detail to setNextStep, which records the approval node in
 * the login info. It then either opens the recruiter home or updates the status texts and retry
 * button. The switch-role link asks the server to change role and, on success, moves to the
 * job-seeker screens.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.StaticMethod;

public class AuditActivity extends BaseActivity {

  @BindView(R.id.choose_company_state) TextView mAuditTv;
  @BindView(R.id.choose_tv) TextView mAuditStateTv;//审核状态
  @BindView(R.id.back_button) ImageView mBackIv;
  @BindView(R.id.user_auth_next_btn) Button mNextBtn;//下一步
  @BindView(R.id.user_auth_cut_apply_tv) TextView mCutTv;//切换角色

  private HttpEngine httpEngine;
  /**
   * Supplied by startActivity and passed on to ChooseCompanyActivity; -1 when the extra is
   * missing.
   */
  private int type;
  private AuditHandler handler;
  private TimeCount timeCount;
  private int result;

  @Override public void initView() {
    setContentView(R.layout.activity_audit);
    ButterKnife.bind(this);
  }

  @Override public void initData() {
    httpEngine = HttpEngine.getInstance();
    handler = new AuditHandler(this);
    type = getIntent().getIntExtra("type", -1);
    result = getIntent().getIntExtra("result", -1);
    mCutTv.setVisibility(View.VISIBLE);
    getUserInfo();
    // Runs 60000 ms with a 2000 ms tick, so onTick fetches the status up to about thirty times per
    // run. onFinish starts the next run, so polling lasts as long as the timer is not cancelled.
    timeCount = new TimeCount(60000, 2000);
    timeCount.start();
  }

  /**
   * When status is 1, node 5 with state 2 is saved and the recruiter home replaces this screen.
   * Otherwise approvalState decides the view. With 0, state 0 is saved, the rejection and the
   * server's cause are shown, and a button to pick a company again appears. With 1, state 1 is
   * saved, the pending text is shown and the button is hidden. With any other value, only node id
   * 5 is saved.
   */
  private void setNextStep(UserDetailBean data) {
    if (data.getStatus() == 1) {
      PersonInfo info = ClientApplication.instance().getLoginInfo();
      info.setOrgUserNodeId(5);
      info.setOrgUserNodeState(2);
      ClientApplication.instance().setLoginInfo(info);
      RecruitmentMainActivity.startActivity(AuditActivity.this);
      // Finishing leads to onDestroy, which cancels the polling timer.
      finish();

    } else {
      PersonInfo info = ClientApplication.instance().getLoginInfo();
      info.setOrgUserNodeId(5);
      if (data.getApprovalState() == 0) {
        info.setOrgUserNodeState(0);
        mAuditStateTv.setText("申请加入失败");
        if (ClientApplication.instance().getLoginInfo() != null) {

          mAuditTv.setText("" + data.getCurrentNodeCause());
        }
        mNextBtn.setVisibility(View.VISIBLE);
        mNextBtn.setText("重新创建/选择公司");
      } else if (data.getApprovalState() == 1) {
        info.setOrgUserNodeState(1);
        mAuditStateTv.setText("审核中");
        mAuditTv.setText("请耐心等待审核完成，需要1-3个工作日");
        // Hidden while pending; only the rejected state offers the retry button.
        mNextBtn.setVisibility(View.GONE);
      }
      ClientApplication.instance().setLoginInfo(info);
    }
  }

  @Override public void initEvent() {

  }

  private void getUserInfo() {
    HttpTask httpTask = HttpTaskFactory.companyIntent(handler);
    httpEngine.execute(httpTask);
  }

  private void setStatusInfo() {
    HttpTask httpTask = HttpTaskFactory.companyIntent(handler);
    httpEngine.execute(httpTask);
  }

  /**
   * The reply comes back to AuditHandler under FLAG_CHOOSE_ROLE.
   */
  public void chooseRole(int type) {
    HttpTask task = HttpTaskFactory.chooseRole(type, handler);
    httpEngine.execute(task);
  }

  @OnClick({ R.id.back_button, R.id.user_auth_next_btn, R.id.user_auth_cut_apply_tv }) public void onClick(
      View view) {
    switch (view.getId()) {
      case R.id.back_button:
        finish();
        break;
      case R.id.user_auth_next_btn:
        // Passes the same type on and closes this screen, so going back from the company screen
        // skips the audit page.
        ChooseCompanyActivity.startActivity(AuditActivity.this, type);
        finish();
        break;
      case R.id.user_auth_cut_apply_tv://切换角色
        // 1 is also the value the handler stores with setLiveRole when the server accepts the
        // change.
        chooseRole(1);
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancelling ends the restart cycle in onFinish; without it the timer keeps sending requests
    // after the screen is gone.
    if (timeCount != null) {
      timeCount.cancel();
    }
  }

  public static void startActivity(Activity activity, int type, int result) {
    Intent intent = new Intent(activity, AuditActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("result", result);
    StaticMethod.startActivity(activity, intent);
  }

  /**
   * Receives the activity as target from StaticHandler and dispatches each HTTP result by
   * msg.what. A result whose isSuccess is false is dropped without any message to the user.
   */
  private static class AuditHandler extends StaticHandler<AuditActivity> {

    public AuditHandler(AuditActivity target) {
      super(target);
    }

    @Override protected void handleMessage(Message msg, AuditActivity target) {
      switch (msg.what) {
        case HttpConstants.FLAG_CHOOSE_ROLE:
          HttpReturnData data = (HttpReturnData) msg.obj;
          if (data.isSuccess()) {
            BaseBean info = (BaseBean) data.getObg();
            if (info.getCode() == 0) {
              PersonInfo pinInfo = ClientApplication.instance().getLoginInfo();
              pinInfo.setLiveRole(1);
              ClientApplication.instance().setLoginInfo(pinInfo);
              // If isComplete is true, the seeker home opens; otherwise PersionInfoActivity opens
              // first. This screen is finished either way.
              if (pinInfo.isComplete()) {
                target.startActivity(new Intent(target, SeekerMainActivity.class));
              } else {
                target.startActivity(new Intent(target, PersionInfoActivity.class));
              }
              target.finish();
            }
          }
          break;
        case HttpConstants.FLAG_COMPANY_INTENT:
          HttpReturnData companyData = (HttpReturnData) msg.obj;
          if (companyData.isSuccess()) {
            CompanyIntentBean bean = (CompanyIntentBean) companyData.getObg();
            if (bean.getCode() == 0) {
              target.setNextStep(bean.getData());
            } else {
              // A non-zero code only shows the server's message; the status texts keep their
              // previous values.
              target.showToast(bean.getMsg());
            }
          }
          break;
      }
    }
  }

  /**
   * Inner, not static, so its callbacks can call getUserInfo and reach the activity's timeCount
   * field.
   */
  private class TimeCount extends CountDownTimer {

    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);//参数依次为总时长，跳动一次的时间间隔
    }

    @Override public void onTick(long millisUntilFinished) {
      getUserInfo();
    }

    @Override public void onFinish() {
      // Restarting the same timer begins another 60-second run of ticks.
      timeCount.start();//从新激活
    }
  }
}
