/*
 * Keeps one conversation listener per logged-in user and turns LocalIM's message, read and login
 * events into new-conversation or changed-conversation callbacks, each with fresh
 * V2TIMConversation snapshots. getConversationList pages the logged-in user's list by plain
 * position, and a reset drops every listener.
 */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.LocalIM;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Tencent IM (v2 API): the logged-in user's conversation list over LocalIM, and the
 * listener that hears its changes (new message, read) and, on login, the user's stored
 * conversations.
 */
public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    /** One listener per user logged in when it was set (null: whoever is logged in). */
    private final Map<String, V2TIMConversationListener> mListeners = new HashMap<>();

    private V2TIMConversationManager() {
        LocalIM.addObserver(new LocalIM.Observer() {
            @Override
            public void onMessage(String owner, TIMConversation conversation, TIMMessage msg, boolean isNew) {
                dispatch(owner, Collections.singletonList(conversation), isNew);
            }

            @Override
            public void onRead(String owner, TIMConversation conversation) {
                dispatch(owner, Collections.singletonList(conversation), false);
            }

            @Override
            public void onLogin(String user) {
                List<TIMConversation> list = LocalIM.getConversations(user);
                if (!list.isEmpty()) {
                    dispatch(user, list, true);
                }
            }

            @Override
            public void onReset() {
                mListeners.clear();
            }
        });
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        String user = LocalIM.getLoginUser();
        if (listener == null) {
            mListeners.remove(user);
        } else {
            mListeners.put(user, listener);
        }
    }

    /** Up to count conversations from position nextSeq, latest message first. */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = LocalIM.getLoginUser();
        if (user == null) {
            LocalIM.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(6014, "not logged in");
                }
            });
            return;
        }
        List<TIMConversation> all = LocalIM.getConversations(user);
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        final V2TIMConversationResult result = new V2TIMConversationResult(snapshot(all.subList(from, to)));
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private void dispatch(String owner, List<TIMConversation> conversations, boolean isNew) {
        for (Map.Entry<String, V2TIMConversationListener> e : new HashMap<>(mListeners).entrySet()) {
            if (LocalIM.reaches(e.getKey(), owner)) {
                if (isNew) {
                    e.getValue().onNewConversation(snapshot(conversations));
                } else {
                    e.getValue().onConversationChanged(snapshot(conversations));
                }
            }
        }
    }

    private static List<V2TIMConversation> snapshot(List<TIMConversation> conversations) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : conversations) {
            list.add(new V2TIMConversation(c));
        }
        return list;
    }
}
