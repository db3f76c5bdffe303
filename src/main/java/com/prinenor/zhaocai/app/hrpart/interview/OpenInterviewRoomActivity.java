/*
 * The two radio buttons only set the voice field, 1 for choose_yes and 0 for choose_no. The finish
 * button checks the text, shows a progress dialog and sends the request through HttpEngine.
 * OpenHandler hides the dialog when the reply message arrives. Only a successful reply with code 0
 * changes any state; otherwise the screen stays open and no message is shown.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.bean.TabCheckBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.OpenInterBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes an introduction and the voice choice and opens an interview room. On success the new
 * room is stored on the cached user details, a TabCheckBean is posted and the screen closes.
 */
public class OpenInterviewRoomActivity extends BaseActivity {


    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitltTv;
    @BindView(R.id.open_finish_btn)
    Button mFinishBtn;
    @BindView(R.id.intro_et)
    EditText mIntroEt;
    @BindView(R.id.choose_yes)
    RadioButton mYesRb;
    @BindView(R.id.choose_no)
    RadioButton mNoRb;
    private HttpEngine httpEngine;
    private OpenHandler handler;
    /**
     * Value sent as voice; it starts at 1, the same as picking choose_yes, and only the radio
     * clicks change it.
     */
    private int voice=1;
    @Override
    public void initView() {
        setContentView(R.layout.activity_open_interview_room);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTitltTv.setText("介绍");
        httpEngine=HttpEngine.getInstance();
        handler=new OpenHandler(this);
    }

    @Override
    public void initEvent() {
        // Returning true for the done action marks it as handled, so the framework's default
        // handling for it, such as hiding the keyboard, is skipped; other actions fall through to
        // the default.
        mIntroEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i==EditorInfo.IME_ACTION_DONE){
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empty text stops here with a toast and no request; text of only spaces passes, because
     * isEmpty checks only for null or zero length.
     */
    public void openInter(){
        String intro=mIntroEt.getText().toString();
        if (TextUtils.isEmpty(intro)){
            showToast("请输入介绍");
            return;
        }
        // The dialog is shown before sending and hidden by OpenHandler when the reply comes,
        // whatever the outcome.
        showCircleDialog();
        HttpTask task= HttpTaskFactory.openInter(intro,voice,handler);
        httpEngine.execute(task);
    }

    /**
     * Clicks reach this method through the listeners the binding class attaches to these four
     * views.
     */
    @OnClick({R.id.back_button, R.id.choose_yes, R.id.choose_no,R.id.open_finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.choose_yes:
                voice=1;
                break;
            case R.id.choose_no:
                voice=0;
                break;
            case R.id.open_finish_btn:
                openInter();
                break;
        }
    }

    /**
     * Launch helper; no extras are passed to the screen.
     */
    public static void startActivity(Activity activity){
        Intent intent=new Intent(activity,OpenInterviewRoomActivity.class);
        StaticMethod.startActivity(activity,intent);
    }

    private static class OpenHandler extends StaticHandler<OpenInterviewRoomActivity> {

        public OpenHandler(OpenInterviewRoomActivity openInterviewRoomActivity) {
            super(openInterviewRoomActivity);
        }

        @Override
        protected void handleMessage(Message msg, OpenInterviewRoomActivity openInterviewRoomActivity) {
            // Only the reply tagged with the open-room flag is handled.
            if (msg.what==HttpConstants.FLAG_OPEN_INTER){
                openInterviewRoomActivity.hideCircleDialog();
                HttpReturnData data= (HttpReturnData) msg.obj;
                // On failure or a non-zero code only the dialog is hidden, and the screen stays
                // open.
                if (data.isSuccess()){
                    OpenInterBean ob= (OpenInterBean) data.getObg();
                    if (ob.getCode()==0){
                        // The cached user details are changed in place and stored back, so later
                        // reads of getRoomId, such as the one in InterviewFragment.initData, see
                        // the new room.
                        UserDetailBean bean= ClientApplication.instance().getUserDetailBean();
                        bean.setRoomId(ob.getData().getId());
                        bean.setRoomName(ob.getData().getName());
                        ClientApplication.instance().setUserDetailBean(bean);
                        TabCheckBean checkBean=new TabCheckBean();
                        // The event carries num 1 and goes to subscribers of the default EventBus
                        // before this screen closes.
                        checkBean.setNum(1);
                        EventBus.getDefault().post(checkBean);
                        openInterviewRoomActivity.finish();
                    }
                }
            }
        }
    }
}
