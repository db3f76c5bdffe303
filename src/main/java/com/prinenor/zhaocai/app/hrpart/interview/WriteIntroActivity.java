/*
 * Lets the HR edit a room introduction and save it to the server. initData pre-fills the text box
 * from the "name" extra. The save button runs commitContent, which checks the text and sends it
 * with the current user's roomId. On a zero code, IntroHandler writes the text into the cached
 * user detail bean as roomName, posts a ChangeName event and closes the screen. Callers open the
 * screen through startActivity.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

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
import com.prinenor.zhaocai.app.hrpart.interview.bean.ChangeName;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;

public class WriteIntroActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.write_intro)
    EditText mIntroEt;
    @BindView(R.id.write_save_btn)
    Button mSaveBtn;
    /**
     * Holds the text last sent by commitContent; the handler reads it, so a success stores exactly
     * the text that was sent.
     */
    private String name;
    private HttpEngine httpEngine;
    private IntroHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_write_intro);
        ButterKnife.bind(this);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        mTitleTv.setText("介绍");
        // A missing extra gives null, which leaves the box empty.
        name = getIntent().getStringExtra("name");
        mIntroEt.setText(name);
        httpEngine = HttpEngine.getInstance();
        handler = new IntroHandler(this);
    }

    @OnClick({R.id.back_button, R.id.write_save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.write_save_btn:
                commitContent();
                break;
        }
    }

    private void commitContent() {
        name = mIntroEt.getText().toString();
        // Only zero-length text is stopped here with a prompt; text made only of spaces is still
        // sent.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入介绍");
            return;
        }
        // Needs a user detail bean in ClientApplication, whose roomId is sent with the text.
        HttpTask task = HttpTaskFactory.commitIntroContent(name, ClientApplication.instance().getUserDetailBean().getRoomId(), handler);
        httpEngine.execute(task);
    }

    private static class IntroHandler extends StaticHandler<WriteIntroActivity> {
        public IntroHandler(WriteIntroActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, WriteIntroActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_COMMIT_INTRO_CONTENT:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    // A failed HTTP call shows nothing visible; a nonzero code shows the server's
                    // message and keeps the screen open.
                    if (data.isSuccess()) {
                        BaseBean bean = (BaseBean) data.getObg();
                        if (bean.getCode() == 0) {
                            // Updates the cached user bean and stores it back, then posts
                            // ChangeName so subscribers receive the new text.
                            UserDetailBean userDetailBean = ClientApplication.instance().getUserDetailBean();
                            userDetailBean.setRoomName(activity.name);
                            ClientApplication.instance().setUserDetailBean(userDetailBean);
                            ChangeName name1 = new ChangeName(activity.name);
                            EventBus.getDefault().post(name1);
                            activity.finish();
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * resultCode is passed on to StaticMethod.startActivityForResult, and name becomes the
     * pre-filled text.
     */
    public static void startActivity(Activity activity, int resultCode, String name) {
        Intent intent = new Intent(activity, WriteIntroActivity.class);
        intent.putExtra("name", name);
        StaticMethod.startActivityForResult(activity, intent, resultCode);
    }
}
