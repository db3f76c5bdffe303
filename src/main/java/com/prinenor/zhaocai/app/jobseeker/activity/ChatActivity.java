package com.prinenor.zhaocai.app.jobseeker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.jobseeker.fragment.ChatFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 求职者聊天页：hosts a ChatFragment, which reads "chatInfo" (the conversation) and "sendInfo" (the
 * position the chat is about) from its arguments; both come in this screen's extras.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        ChatInfo chatInfo = bundle == null ? null : (ChatInfo) bundle.getSerializable("chatInfo");
        // Without a conversation there is nothing to show.
        if (chatInfo == null) {
            finish();
            return;
        }
        pageTitle.setText(chatInfo.getChatName());
        ChatFragment chatFragment = new ChatFragment();
        // The fragment gets the whole bundle, chatInfo and sendInfo included.
        chatFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }
}
