/*
 * Edits the WeChat id of the logged-in account. The screen is started for a result and prefills
 * its text field from the intent extra named by WEIXIN_PARAM. Saving sends the typed id to the
 * server while showCircleDialog is shown, and the reply arrives in ChangeWxHandler. With server
 * code 0, the id is written into the cached login info and returned to the caller as the "wx"
 * extra with RESULT_OK before the screen finishes. A non-zero server code only shows the server's
 * message.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.StaticMethod;

public class ChangeWxActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.wx_et)
    EditText mWxEt;

    /**
     * Holds the id read from the intent, then whatever the user submits; the success reply returns
     * this field.
     */
    private String wxName;

    /**
     * Intent extra key that initData reads to get the current id.
     */
    public static String WEIXIN_PARAM = "wxName";


    private HttpEngine httpEngine;

    private ChangeWxHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_wx);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText(getResources().getString(R.string.change_wx));
        httpEngine = HttpEngine.getInstance();

        // getStringExtra returns null when the extra is absent; the text field then starts empty.
        if (getIntent() != null) {
            wxName = getIntent().getStringExtra(WEIXIN_PARAM);
            mWxEt.setText(wxName);
        }

        handler = new ChangeWxHandler(this);
    }

    @Override
    public void initEvent() {

    }

    private void changeWx() {
        // Only emptiness is checked; any other text reaches the server unchanged.
        wxName = mWxEt.getText().toString();
        if (TextUtils.isEmpty(wxName)) {
            showToast("请填写微信号");
            return;
        }

        showCircleDialog();
        // The reply is handled in ChangeWxHandler under FLAG_CHANGE_WX.
        HttpTask task = HttpTaskFactory.changeWx(1, wxName, handler);
        httpEngine.execute(task);
    }


    @OnClick({R.id.back_button, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.save_btn:
                changeWx();
                break;
        }
    }

    /**
     * Starts the screen for a result, so the caller receives the new id in onActivityResult with
     * this request code.
     */
    public static void startActivity(Activity activity, int requestCode) {
        StaticMethod.startActivityForResult(activity, new Intent(activity, ChangeWxActivity.class), requestCode);
    }


    /**
     * Handles the save reply; handleMessage receives the activity along with each message.
     */
    private static class ChangeWxHandler extends StaticHandler<ChangeWxActivity> {
        public ChangeWxHandler(ChangeWxActivity context) {
            super(context);
        }

        @Override
        protected void handleMessage(Message msg, ChangeWxActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_CHANGE_WX: {
                    HttpReturnData result = (HttpReturnData) msg.obj;
                    if (result.isSuccess()) {
                        BaseBean baseBean = (BaseBean) result.getObg();
                        if (baseBean.getCode() == 0) {
                            // The cached login info takes the new id; the caller keeps it from the
                            // result.
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setWechatNo(activity.wxName);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            activity.showToast("修改成功");
                            // The result intent carries the id under the key "wx", not under
                            // WEIXIN_PARAM.
                            Intent intent = new Intent();
                            intent.putExtra("wx", activity.wxName);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        } else {
                            activity.showToast(baseBean.getMsg());
                        }
                    }
                    break;
                }
            }
        }
    }

}
