/*
 * Shows and edits a signed-in user's notification settings: four on/off reminder switches (chat,
 * interview, contact change, résumé) and a WeChat message switch. initEvent starts a settings load
 * through HttpEngine, and CodeHandler receives the result, stores it in settingsObj and calls
 * initSettings to draw the switches. A tap in onClick computes the opposite of the stored value
 * and sends it through changeState. A successful change triggers getData again, so the screen
 * always shows the values the server returns rather than updating locally. initData must run
 * before initEvent, because getData and changeState use the handler and httpEngine it creates.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.SettingsBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.SettingsObj;
import com.prinenor.zhaocai.app.utils.CustomDialog;

public class NotificationActivity extends BaseActivity {
    /**
     * Target value computed by the last tap on a reminder switch, written just before it is passed
     * to changeState.
     */
    int currStatus=0;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.wechat_switch)
    TextView wechatSwitch;
    @BindView(R.id.wechat_hint)
    TextView wechatHint;
    @BindView(R.id.switch_chat_notice)
    ImageView switchChatNotice;
    @BindView(R.id.switch_interview_notice)
    ImageView switchInterviewNotice;
    @BindView(R.id.switch_change_contact_notice)
    ImageView switchChangeContactNotice;
    @BindView(R.id.switch_resume_notice)
    ImageView switchResumeNotice;

    private HttpEngine httpEngine;
    HttpTask httpTask;
    /**
     * Stays 0 when no login info is available, and is sent unchanged with both the load and the
     * change requests.
     */
    int loginRole;
    /**
     * Last settings returned by the server; null until the first load succeeds, which makes
     * onClick ignore every switch tap until then.
     */
    SettingsObj settingsObj;
    CustomDialog.Builder dialogBulider;
    @Override
    public void initView() {
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        pageTitle.setText(getString(R.string.notification_notice));
        dialogBulider = new CustomDialog.Builder(this);
        // Guards against a missing login: without it loginRole keeps its default instead of
        // failing with a null dereference.
        if (ClientApplication.instance().getLoginInfo() != null) {
            loginRole = ClientApplication.instance().getLoginInfo().getLiveRole();
        }
    }

    private CodeHandler handler;

    @Override
    public void initData() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initEvent() {
        showProgressDialog();
        getData();
    }

    /**
     * Reuses the shared httpTask field; the reply arrives later on handler, not as a return value.
     */
    public void getData() {
        httpTask = HttpTaskFactory.getInitSettings(loginRole, handler);
        httpEngine.execute(httpTask);
    }

    /**
     * Each argument is one setting. onClick passes the real 0/1 value only in the slot of the
     * tapped setting and -1 in the other four.
     */
    public void changeState(int isChatRemind, int isContactRemind, int isInterviewRemind, int isResumeRemind, int openWechatMsg) {
        showProgressDialog();
        httpTask = HttpTaskFactory.changeState(loginRole, isChatRemind,isContactRemind,isInterviewRemind,isResumeRemind,openWechatMsg, handler);
        httpEngine.execute(httpTask);
    }


    private static class CodeHandler extends StaticHandler<NotificationActivity> {
        public CodeHandler(NotificationActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, NotificationActivity activity) {
            HttpReturnData httpReturnData;
            switch (msg.what) {
                // settings loaded
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    httpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (httpReturnData.isSuccess()){
                        // The cast relies on the load task putting a SettingsBean in the reply; a
                        // failed reply instead carries something toast-able in getObg.
                        SettingsBean settingsBean = (SettingsBean) httpReturnData.getObg();
                        if (settingsBean.getCode()==0) {
                            activity.settingsObj = settingsBean.getData();
                            activity.initSettings();
                        }else {
                            activity.showObjectToast(settingsBean.getMsg());
                        }
                    }else{
                        activity.showObjectToast(httpReturnData.getObg());
                    }
                    break;
                // setting changed, reload
                case HttpConstants.FLAG_SUCCESS:
                    httpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (httpReturnData.isSuccess()){
                        BaseBean baseBean = (BaseBean) httpReturnData.getObg();
                        if (baseBean.getCode()==0) {
                            // The reload is the only way the changed switch is redrawn, because
                            // initSettings runs only from the load branch.
                            activity.getData();
                        }else {
                            activity.showObjectToast(baseBean.getMsg());
                        }
                    }else{
                        activity.showObjectToast(httpReturnData.getObg());
                    }
                    break;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.back_button, R.id.switch_change_contact_notice, R.id.switch_chat_notice, R.id.switch_interview_notice,  R.id.switch_resume_notice, R.id.wechat_switch})
    public void onClick(View view) {
        // Each reminder case flips the stored value: 1 becomes 0 and any other value becomes 1.
        // For example, with isChatRemind = 1 the chat case sends changeState(0, -1, -1, -1, -1).
        switch (view.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.switch_change_contact_notice:
                if (settingsObj!=null) {
                    if (settingsObj.getIsContactRemind() == 1) {
                        currStatus = 0;
                    } else {
                        currStatus = 1;
                    }
                    changeState(-1, currStatus, -1, -1, -1);
                }
                break;
            case R.id.switch_chat_notice:
                if (settingsObj!=null) {
                    if (settingsObj.getIsChatRemind() == 1) {
                        currStatus = 0;
                    } else {
                        currStatus = 1;
                    }
                    changeState(currStatus, -1, -1, -1, -1);
                }
                break;
            case R.id.switch_interview_notice:
                if (settingsObj!=null) {
                    if (settingsObj.getIsInterviewRemind() == 1) {
                        currStatus = 0;
                    } else {
                        currStatus = 1;
                    }
                    changeState(-1, -1, currStatus, -1, -1);
                }
                break;
            case R.id.switch_resume_notice:
                if (settingsObj!=null) {
                    if (settingsObj.getIsResumeRemind() == 1) {
                        currStatus = 0;
                    } else {
                        currStatus = 1;
                    }
                    changeState(-1, -1, -1, currStatus, -1);
                }
                break;
            // Turning WeChat messages on (stored value 0) is sent at once. Turning them off goes
            // through a confirmation dialog that sends openWechatMsg = 0.
            case R.id.wechat_switch:
                if (settingsObj!=null) {
                    if (settingsObj.getOpenWechatMsg() == 0) {
                        changeState(-1, -1, -1, -1, 1);
                    } else {
                        showDialog();
                    }
                }
                break;
        }
    }

    /**
     * Must only be called after settingsObj is set, as the load branch of CodeHandler does; a null
     * settingsObj would throw here.
     */
    public void initSettings(){
        changeSwitch(switchChatNotice,settingsObj.getIsChatRemind());
        changeSwitch(switchInterviewNotice,settingsObj.getIsInterviewRemind());
        changeSwitch(switchChangeContactNotice,settingsObj.getIsContactRemind());
        changeSwitch(switchResumeNotice,settingsObj.getIsResumeRemind());
        // The label names the opposite action, "tap to close" when the setting is 1 and "tap to
        // open" otherwise. The hint text follows the same state.
        if (settingsObj.getOpenWechatMsg()==1){
            wechatSwitch.setText("点击关闭");
            wechatHint.setText(getString(R.string.wechat_open_hint));
        }else{
            wechatSwitch.setText("点击开启");
            wechatHint.setText(getString(R.string.close_wechat_notice_hint));
        }
    }
    public void showDialog() {
        dialogBulider.setTitle(getResources()
                .getString(R.string.sure_close_wechat_notice));
        dialogBulider.setMessage(getResources()
                .getString(R.string.sure_close_wechat_notice_str));
        dialogBulider.setTextColor(getResources().getColor(
                R.color.user_auth_name_et));
        // The cancel listener is empty, so declining sends no request and the WeChat setting stays
        // on.
        dialogBulider.setNegativeButton(com.prinenor.zhaocai.app.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });
        dialogBulider.setPositionButton(getString(R.string.string_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        changeState(-1, -1, -1, -1, 0);
                    }
                });
        dialogBulider.show();
    }
    /**
     * Only 0 shows the off image. Any other value, such as 1 or an unexpected -1, shows the on
     * image.
     */
    public void changeSwitch(ImageView imageView,int type){
        if (type == 0) {
            imageView.setImageDrawable(getDrawable(R.drawable.switch_no));
        } else {
            imageView.setImageDrawable(getDrawable(R.drawable.switch_yes));
        }
    }
}
