/*
 * Opens a chat screen from an intent, both at first creation and when a new intent reaches the
 * running activity. chat reads a ChatInfo from the "chatInfo" extra, titles the page with its name
 * and places a fresh ReChatFragment, given the whole extras bundle, into the empty_view container.
 * Intents without extras, or without a ChatInfo, are logged and passed to startSplashActivity
 * instead.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.tencentIM.utils.DemoLog;
import com.prinenor.zhaocai.app.tencentIM.utils.IMBaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;
import java.util.Set;

public class ReChatActivity extends IMBaseActivity {

    private static final String TAG = ReChatActivity.class.getSimpleName();

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;

    /**
     * Public and static, so it is shared by every instance and readable from other classes; each
     * chat call with extras overwrites it, with null when the extra is absent.
     */
    public static ChatInfo mChatInfo;

    private ReChatFragment mChatFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_communication);
        ButterKnife.bind(this);
        //这里的chat表示打开会话
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DemoLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        chat(intent);
    }

    @Override
    protected void onResume() {
        DemoLog.i(TAG, "onResume");
        super.onResume();
    }

    @OnClick({R.id.back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    private void chat(Intent intent) {
        final Bundle bundle = intent.getExtras();
        DemoLog.e(TAG, "bundle: " + bundle + " intent: " + intent);
        // Without extras, only the data URI's query parameters are logged.
        if (bundle == null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // 此处为程序打开的url
                Set<String> paramKeys = uri.getQueryParameterNames();
                if (paramKeys != null) {
                    for (String key : paramKeys) {
                        // 如果程序跳转有其他url类型，请在此处解析处理
                        String value = uri.getQueryParameter(key);
                        DemoLog.i(TAG, "oppo push scheme url" + " key: " + key + " value: " + value);
                    }
                }
            }
            startSplashActivity();
        } else {
            // huawei push check and parse custom data in the bundle
            String ext = bundle.getString("ext");
            DemoLog.e(TAG, "huawei push custom data ext: " + ext);
            // oppo push check and parse custom data in the bundle
            Set<String> sets = bundle.keySet();
            if (sets != null) {
                // Each extra is logged by its key.
                for (String key : sets) {
                    Serializable value = bundle.getSerializable(key);
                    DemoLog.e(TAG, "oppo push custom data key: " + key + " value: " + (value == null ? "null" : value.toString()));
                }
            }
            // 如果有其他消息内容，请在此处添加

            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (mChatInfo == null) {
                startSplashActivity();
                return;
            }
            mTitleTv.setText(mChatInfo.getChatName());

            mChatFragment = new ReChatFragment();
            // The fragment receives the same bundle, chatInfo included.
            mChatFragment.setArguments(bundle);
            // Replacing rather than adding leaves one chat fragment in the container after each
            // call; a state-loss commit lets this run even after the activity's state was saved,
            // as can happen when onNewIntent arrives.
            getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
        }
    }

    private void startSplashActivity() {
    }
}
