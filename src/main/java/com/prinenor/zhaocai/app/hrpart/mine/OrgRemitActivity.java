/*
 * Shows the bank account a business must send money to and lets it confirm that the transfer was
 * made. initData requests the remittance info at once; the reply fills the text views and enables
 * or disables the confirm button by auth status. Tapping confirm sends a confirmation request. On
 * code 0 the handler disables the button, reloads the info, posts OrgAuditFinishBean on the
 * default EventBus and shows a dialog whose button closes the activity. Non-zero codes are only
 * logged, and failed requests are ignored.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgAuditFinishBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgRemitBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.RemitBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家打款
 */
public class OrgRemitActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.already_remit_btn)
    Button mAlreadyRemitBtn;
    @BindView(R.id.remit_user_name_tv)
    TextView mRemitUserNameTv;
    @BindView(R.id.remit_user_account_tv)
    TextView mRemitUserAccountTv;
    @BindView(R.id.remit_bank_tv)
    TextView mRemitBankTv;
    @BindView(R.id.remit_money_tv)
    TextView mRemitMoneyTv;
    @BindView(R.id.remit_remark_tv)
    TextView mRemitRemarkTv;

    private HttpEngine httpEngine;
    private OrgRemitHandler handler;


    @Override
    public void initView() {
        setContentView(R.layout.activity_org_remit);
        // Binding has to follow setContentView so that the ids can be found under the window's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        httpEngine = HttpEngine.getInstance();
        handler = new OrgRemitHandler(this);
        // Runs after the handler is created, because the request is built with it.
        getRemitInfo();
    }

    @OnClick({R.id.back_button, R.id.already_remit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.already_remit_btn:
                sureMoney();
                break;
        }
    }

    private void setRemitData(RemitBean bean) {
        mRemitUserNameTv.setText(bean.getAccountName());
        mRemitUserAccountTv.setText(bean.getAccountNo());
        mRemitBankTv.setText(bean.getDepositBank());
        // An amount of 500 is shown as "￥500".
        mRemitMoneyTv.setText("￥"+bean.getRemittanceAmount());
        mRemitRemarkTv.setText(bean.getRemark());
        // Only status 1 disables the button; any other value enables it again, so a reload can
        // turn it back on.
        if(bean.getAuthStatus()==1){
            mAlreadyRemitBtn.setEnabled(false);
        }else {
            mAlreadyRemitBtn.setEnabled(true);
        }
    }

    private void getRemitInfo() {
        HttpTask task = HttpTaskFactory.getOrgRemitInfo(handler);
        httpEngine.execute(task);
    }

    private void sureMoney() {
        HttpTask task = HttpTaskFactory.sureOrgRemitMoney(handler);
        httpEngine.execute(task);
    }

    private static class OrgRemitHandler extends StaticHandler<OrgRemitActivity> {

        public OrgRemitHandler(OrgRemitActivity object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, final OrgRemitActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_GET_ORG_REMIT_INFO:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        OrgRemitBean bean = (OrgRemitBean) data.getObg();
                        // Only code 0 fills the views; otherwise the screen keeps its layout text
                        // and the message is only logged.
                        if (bean.getCode() == 0) {
                            activity.setRemitData(bean.getData());
                        } else {
                            LogUtil.e("TAG", bean.getMsg());
                        }

                    }
                    break;
                case HttpConstants.FLAG_SURE_ORG_REMIT_MONEY:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        BaseBean bean = (BaseBean) httpReturnData.getObg();
                        if (bean.getCode() == 0) {
                            // Disabled at once so that a second tap cannot send another
                            // confirmation while the reload is pending; the reload then sets the
                            // button from the new status.
                            activity.mAlreadyRemitBtn.setEnabled(false);
                            activity.getRemitInfo();
                            // Notifies any subscribers that the remittance was confirmed; the
                            // event has no fields set here.
                            EventBus.getDefault().post(new OrgAuditFinishBean());
                            // The activity is closed only through the dialog's button, after the
                            // user has read the message.
                            new CustomDialog.Builder(activity)
                                    .setMessage("我们将在7个工作日内处理您的打款认证信息,请耐心等待...")
                                    .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.finish();
                                        }
                                    })
                                    .show();
                        } else {
                            LogUtil.e("TAG", bean.getMsg());
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Launches this screen from the given activity through StaticMethod.
     */
    public static void startActivity(Activity  activity){
        StaticMethod.startActivity(activity, new Intent(activity,OrgRemitActivity.class));
    }
}
