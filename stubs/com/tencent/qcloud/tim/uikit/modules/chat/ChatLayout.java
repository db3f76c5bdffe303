package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.LocalIM;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit: a one-to-one chat, a title bar over the message list over the input. It
 * belongs to the user logged in when setChatInfo ran: it shows that user's conversation with the
 * ChatInfo's ID, reads it (unread to 0, a read receipt to the peer), sends as that user, and shows
 * new messages of the conversation while it is open (until exitChat).
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    private String mOwner;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        mMessageLayout = new MessageLayout(context);
        mInputLayout = new InputLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Lets the input's send button send its text into this chat. */
    public void initDefault() {
        mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo info) {
                ChatLayout.this.sendMessage(info, false);
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mOwner = LocalIM.getLoginUser();
        mTitleBar.setTitle(chatInfo.getChatName());
        List<MessageInfo> list = new ArrayList<>();
        TIMConversation conv = mOwner == null ? null : LocalIM.getConversation(mOwner, chatInfo.getId());
        if (conv != null) {
            for (TIMMessage msg : conv.getMessages()) {
                list.add(MessageInfoUtil.fromTIMMessage(msg, mOwner));
            }
        }
        mMessageLayout.setMessages(list);
        onReadReport();
        C2CChatManagerKit.getInstance().open(this);
        if (mOwner != null) {
            LocalIM.read(mOwner, chatInfo.getId());
        }
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /** Sends to the chat's peer as this chat's user and shows the message. */
    public void sendMessage(MessageInfo info, boolean retry) {
        if (info == null || mChatInfo == null) {
            return;
        }
        String from = mOwner != null ? mOwner : LocalIM.getLoginUser();
        if (from == null) {
            ToastUtil.toastShortMessage("发送失败：未登录");
            return;
        }
        mOwner = from;
        info.markSent(from);
        LocalIM.send(from, mChatInfo.getId(), info.getTIMMessage());
        mMessageLayout.addMessage(info);
    }

    /** Stops showing new messages. */
    public void exitChat() {
        C2CChatManagerKit.getInstance().close(this);
        AudioPlayer.getInstance().stopPlay();
    }

    /** A message stored in owner's conversation with peer. */
    void onMessage(String owner, String peer, TIMMessage msg) {
        if (mChatInfo == null || !owner.equals(mOwner) || !peer.equals(mChatInfo.getId())) {
            return;
        }
        mMessageLayout.addMessage(MessageInfoUtil.fromTIMMessage(msg, owner));
        if (!owner.equals(msg.getSender()) && isShown() && LocalIM.isForeground()) {
            LocalIM.read(owner, peer);
        }
    }

    /** Shows which of this user's messages the peer has read. */
    void onReadReport() {
        TIMConversation conv = mOwner == null || mChatInfo == null ? null : LocalIM.getConversation(mOwner, mChatInfo.getId());
        mMessageLayout.setPeerReadSeq(conv == null ? 0 : conv.getPeerReadSeq());
    }

    String getOwner() {
        return mOwner;
    }

    ChatInfo getChatInfo() {
        return mChatInfo;
    }
}
