package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.LocalIM;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit: keeps the open chats, hands them the new messages of their conversation,
 * and shows the read receipts that the app passes in.
 */
public class C2CChatManagerKit {
    private static C2CChatManagerKit sInstance;
    private final List<ChatLayout> mOpenChats = new ArrayList<>();

    private C2CChatManagerKit() {
        LocalIM.addObserver(new LocalIM.Observer() {
            @Override
            public void onMessage(String owner, TIMConversation conversation, TIMMessage msg, boolean isNew) {
                for (ChatLayout chat : new ArrayList<>(mOpenChats)) {
                    chat.onMessage(owner, conversation.getPeer(), msg);
                }
            }

            @Override
            public void onReset() {
                mOpenChats.clear();
            }
        });
    }

    public static synchronized C2CChatManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new C2CChatManagerKit();
        }
        return sInstance;
    }

    /** Marks, in the open chats of the receipts' conversations, the messages the peer has read. */
    public void onReadReport(List<TIMMessageReceipt> receipts) {
        for (TIMMessageReceipt receipt : receipts) {
            TIMConversation conv = receipt.getConversation();
            for (ChatLayout chat : new ArrayList<>(mOpenChats)) {
                if (conv.getOwner().equals(chat.getOwner()) && conv.getPeer().equals(chat.getChatInfo().getId())) {
                    chat.onReadReport();
                }
            }
        }
    }

    void open(ChatLayout chat) {
        if (!mOpenChats.contains(chat)) {
            mOpenChats.add(chat);
        }
    }

    void close(ChatLayout chat) {
        mOpenChats.remove(chat);
    }
}
