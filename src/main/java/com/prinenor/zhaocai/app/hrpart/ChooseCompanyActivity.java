/*
 * Lets the user type a company name, checks it with the server and hands a match on to
 * ChooseSpecificOrgActivity. The query and next buttons both read the text field and call getData,
 * which shows a progress dialog and sends chooseAllCompany. QueryHandler hides the dialog and, for
 * a found company, stores its name and keyNo, shows the company text and opens the organisation
 * screen. Tapping the company text later reopens that screen with the stored values. A
 * ChooseFinishBean posted on EventBus closes this activity, so registering in initView must be
 * paired with unregistering in onDestroy.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.prinenor.zhaocai.app.hrpart.adapter.ChooseOrgAdapter;
import com.prinenor.zhaocai.app.hrpart.bean.CheckAllBean;
import com.prinenor.zhaocai.app.hrpart.bean.ChooseFinishBean;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyAllBean;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyBean;
import com.prinenor.zhaocai.app.hrpart.bean.QueryCompanyBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入公司 查询机构
 */

public class ChooseCompanyActivity extends BaseActivity {

  /**
   * Shows the organisation list from a FLAG_CHOOSE_COMPANY reply; hidden when that list is empty.
   */
  @BindView(R.id.organization_recyclerview) RecyclerView mOrgRl;
  @BindView(R.id.query_btn) Button mQueryBtn;
  @BindView(R.id.company_tv) TextView mCompanyTv;
  /**
   * Panel shown when the lookup finds nothing, or when the lookup reply has a non-zero code.
   */
  @BindView(R.id.choose_company_error_layout) LinearLayout mChooseCompanyErrorLl;
  @BindView(R.id.company_et) EditText mCompanyEt;
  @BindView(R.id.back_button) ImageView mBackIv;
  @BindView(R.id.user_auth_next_btn) Button mNextBtn;
  @BindView(R.id.user_auth_cut_apply_tv) TextView mCutApplyTv;
  private HttpEngine httpEngine;
  /**
   * Read from the intent with -1 as the default and forwarded unchanged to
   * ChooseSpecificOrgActivity.
   */
  private int type;
  /**
   * Set from the text field on each search, then replaced by the server's company name when a
   * match comes back.
   */
  private String companyName;
  private QueryHandler handler;
  /**
   * Company key from the last successful match; it stays null until then.
   */
  private String keyNo;
  /**
   * The same list instance the adapter was built with; the handler clears and refills it in place.
   */
  private List<CompanyBean> list;
  private ChooseOrgAdapter adapter;

  @Override public void initView() {
    setContentView(R.layout.activity_choose_company);
    ButterKnife.bind(this);
    // Registered here so a ChooseFinishBean posted from a later screen can close this one.
    EventBus.getDefault().register(this);
  }

  @Override public void initData() {
    type = getIntent().getIntExtra("type", -1);
    mCutApplyTv.setVisibility(View.VISIBLE);
    list = new ArrayList<>();
    handler = new QueryHandler(this);
    httpEngine = HttpEngine.getInstance();
    adapter = new ChooseOrgAdapter(this, list);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    mOrgRl.setLayoutManager(manager);
    mOrgRl.setAdapter(adapter);
  }

  @Override public void initEvent() {
    mCompanyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks Done as handled, so the editor skips its default action. Pressing
        // Done starts no search; only the buttons do that.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Delivered on the main thread, where finishing an activity is allowed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void finishActivity(ChooseFinishBean bean) {
    this.finish();
  }

  public void chooseRole(int type) {
    HttpTask task = HttpTaskFactory.chooseRole(type, handler);
    httpEngine.execute(task);
  }

  @OnClick({ R.id.back_button, R.id.company_tv, R.id.user_auth_cut_apply_tv, R.id.query_btn,
      R.id.user_auth_next_btn }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_button:
        finish();
        break;
      case R.id.query_btn:
      case R.id.user_auth_next_btn:
        // Both buttons run the same search; empty input shows a toast and sends no request.
        companyName = mCompanyEt.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
          showToast("请输入公司名称");
        } else {
          getData();
        }
        break;
      case R.id.company_tv:
        // Uses the values stored by the last successful match; before any match, keyNo is still
        // null.
        ChooseSpecificOrgActivity.startActivity(ChooseCompanyActivity.this, type, keyNo, companyName);
        break;
      case R.id.user_auth_cut_apply_tv://切换角色
        chooseRole(1);
        break;
    }
  }

  private void getData() {
    // The dialog is hidden at the top of the handler's FLAG_CHOOSE_ALL_COMPANY branch, before
    // isSuccess is checked.
    showCircleDialog();
    HttpTask httpTask = HttpTaskFactory.chooseAllCompany(companyName, handler);
    httpEngine.execute(httpTask);
  }

  public static void startActivity(Activity activity, int type) {
    Intent intent = new Intent(activity, ChooseCompanyActivity.class);
    intent.putExtra("type", type);
    StaticMethod.startActivity(activity, intent);
  }

  @Override protected void onDestroy() {
    // Unregistering before super.onDestroy stops EventBus from delivering to a destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Static nested class, so every case, including 100059, reads and writes the activity's fields
   * and views through target.
   */
  private static class QueryHandler extends StaticHandler<ChooseCompanyActivity> {

    public QueryHandler(ChooseCompanyActivity target) {
      super(target);
    }

    @Override protected void handleMessage(Message msg, ChooseCompanyActivity target) {
      switch (msg.what) {
        case HttpConstants.FLAG_CHOOSE_COMPANY:
          target.hideCircleDialog();
          HttpReturnData data = (HttpReturnData) msg.obj;
          if (data.isSuccess()) {
            QueryCompanyBean bean = (QueryCompanyBean) data.getObg();
            if (bean.getCode() == 0) {
              // Clearing and refilling keeps the list reference shared with the adapter valid;
              // setData then receives the same list.
              target.list.clear();
              target.list.addAll(bean.getData());
              if (target.list != null && target.list.size() > 0) {
                target.mChooseCompanyErrorLl.setVisibility(View.GONE);
                target.mOrgRl.setVisibility(View.VISIBLE);
                target.adapter.setData(target.list);
              } else {
                target.mChooseCompanyErrorLl.setVisibility(View.VISIBLE);
                target.mOrgRl.setVisibility(View.GONE);
              }
            } else {
              // A non-zero code is only logged; the views stay as they were.
              LogUtil.e("TAG", bean.getMsg());
            }
          }
          break;
        case HttpConstants.FLAG_CHOOSE_ALL_COMPANY:
          target.hideCircleDialog();
          HttpReturnData checkData = (HttpReturnData) msg.obj;
          if (checkData.isSuccess()) {
            CompanyAllBean bean = (CompanyAllBean) checkData.getObg();
            if (bean.getCode() == 0) {
              CheckAllBean allBean = bean.getData();
              // A code-0 reply without data is shown the same way as a failed lookup.
              if (allBean != null) {
                target.companyName = allBean.getCompanyName();
                target.keyNo = allBean.getKeyNo();
                target.mCompanyTv.setVisibility(View.VISIBLE);
                target.mChooseCompanyErrorLl.setVisibility(View.GONE);
                // Opening the next screen does not finish this one. It closes when a
                // ChooseFinishBean arrives or the user goes back.
                ChooseSpecificOrgActivity.startActivity(target, target.type, target.keyNo,
                    target.companyName);
              } else {
                target.mCompanyTv.setVisibility(View.GONE);
                target.mChooseCompanyErrorLl.setVisibility(View.VISIBLE);
              }
            } else {
              target.mCompanyTv.setVisibility(View.GONE);
              target.mChooseCompanyErrorLl.setVisibility(View.VISIBLE);
            }
          }
          break;
        case HttpConstants.FLAG_CHOOSE_ROLE:
          HttpReturnData returnData = (HttpReturnData) msg.obj;
          if (returnData.isSuccess()) {
            BaseBean info = (BaseBean) returnData.getObg();
            // Same handling as AuditHandler: role 1 is stored, then the seeker home or the info
            // page opens depending on isComplete, and this screen finishes.
            if (info.getCode() == 0) {
              PersonInfo pinInfo = ClientApplication.instance().getLoginInfo();
              pinInfo.setLiveRole(1);
              ClientApplication.instance().setLoginInfo(pinInfo);
              if (pinInfo.isComplete()) {
                target.startActivity(new Intent(target, SeekerMainActivity.class));
              } else {
                target.startActivity(new Intent(target, PersionInfoActivity.class));
              }
              target.finish();
            }
          }
          break;
      }
    }
  }
}
