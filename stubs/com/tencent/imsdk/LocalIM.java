package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent IM (its cloud and SDK core): the in-process store behind the TIM*, V2TIM*
 * and TUIKit stand-ins. The app's process keeps every user's C2C conversations, from TUIKit.init
 * on; one user at a time is logged in. A message is stored in the sender's conversation with the
 * peer and in the peer's conversation with the sender (peer unread +1). Observers hear of every
 * change on the Android main thread.
 */
public final class LocalIM {

    /** Receives store events on the main thread. owner is the user whose conversation changed. */
    public abstract static class Observer {
        public void onMessage(String owner, TIMConversation conversation, TIMMessage msg, boolean isNew) {
        }

        /** owner read the conversation: its unread count went to 0. */
        public void onRead(String owner, TIMConversation conversation) {
        }

        /** owner's peer read owner's messages. */
        public void onReceipt(String owner, TIMMessageReceipt receipt) {
        }

        public void onLogin(String user) {
        }

        /** A new start of the app (TUIKit.init): listeners registered before are dropped. */
        public void onReset() {
        }
    }

    private static final Map<String, Map<String, TIMConversation>> CONVERSATIONS = new HashMap<>();
    private static final List<Observer> OBSERVERS = new CopyOnWriteArrayList<>();
    private static String sUser;
    private static boolean sForeground = true;
    private static long sSeq;

    private LocalIM() {
    }

    /** Runs r on the Android main thread. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void addObserver(Observer o) {
        if (!OBSERVERS.contains(o)) {
            OBSERVERS.add(o);
        }
    }

    public static void removeObserver(Observer o) {
        OBSERVERS.remove(o);
    }

    /** A new start of the app: nobody logged in, no conversations, no listeners. */
    public static void reset() {
        synchronized (LocalIM.class) {
            CONVERSATIONS.clear();
            sUser = null;
            sForeground = true;
        }
        for (Observer o : OBSERVERS) {
            o.onReset();
        }
    }

    public static synchronized void login(final String user) {
        sUser = user;
        post(new Runnable() {
            @Override
            public void run() {
                for (Observer o : OBSERVERS) {
                    o.onLogin(user);
                }
            }
        });
    }

    public static synchronized String getLoginUser() {
        return sUser;
    }

    public static synchronized void setForeground(boolean foreground) {
        sForeground = foreground;
    }

    public static synchronized boolean isForeground() {
        return sForeground;
    }

    /**
     * Whether a listener registered while boundUser was logged in hears the events of owner. One
     * registered with nobody logged in follows whoever is logged in.
     */
    public static synchronized boolean reaches(String boundUser, String owner) {
        return boundUser != null ? boundUser.equals(owner) : owner != null && owner.equals(sUser);
    }

    /** owner's conversations, the latest message first. */
    public static synchronized List<TIMConversation> getConversations(String owner) {
        List<TIMConversation> list = new ArrayList<>();
        Map<String, TIMConversation> map = owner == null ? null : CONVERSATIONS.get(owner);
        if (map != null) {
            list.addAll(map.values());
        }
        Collections.sort(list, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                return Long.compare(b.getLastMsg().getSeq(), a.getLastMsg().getSeq());
            }
        });
        return list;
    }

    public static synchronized TIMConversation getConversation(String owner, String peer) {
        Map<String, TIMConversation> map = CONVERSATIONS.get(owner);
        return map == null ? null : map.get(peer);
    }

    public static synchronized void send(String from, String to, TIMMessage msg) {
        msg.stamp(from, ++sSeq, System.currentTimeMillis() / 1000);
        store(from, to, msg, false);
        if (!from.equals(to)) {
            store(to, from, msg, true);
        }
    }

    private static void store(final String owner, String peer, final TIMMessage msg, boolean incoming) {
        Map<String, TIMConversation> map = CONVERSATIONS.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            CONVERSATIONS.put(owner, map);
        }
        TIMConversation conv = map.get(peer);
        final boolean isNew = conv == null;
        if (isNew) {
            conv = new TIMConversation(owner, peer);
            map.put(peer, conv);
        }
        conv.add(msg, incoming);
        final TIMConversation c = conv;
        post(new Runnable() {
            @Override
            public void run() {
                for (Observer o : OBSERVERS) {
                    o.onMessage(owner, c, msg, isNew);
                }
            }
        });
    }

    /** owner reads the chat with peer: unread goes to 0 and peer gets a read receipt. */
    public static synchronized void read(final String owner, String peer) {
        final TIMConversation conv = getConversation(owner, peer);
        if (conv == null || conv.getUnreadMessageNum() == 0) {
            return;
        }
        conv.markRead();
        final TIMConversation peerConv = getConversation(peer, owner);
        if (peerConv != null) {
            peerConv.setPeerReadSeq(conv.getLastMsg().getSeq());
        }
        final long now = System.currentTimeMillis() / 1000;
        post(new Runnable() {
            @Override
            public void run() {
                for (Observer o : OBSERVERS) {
                    o.onRead(owner, conv);
                }
                if (peerConv != null) {
                    TIMMessageReceipt receipt = new TIMMessageReceipt(peerConv, now);
                    for (Observer o : OBSERVERS) {
                        o.onReceipt(peerConv.getOwner(), receipt);
                    }
                }
            }
        });
    }

    public static synchronized void delete(String owner, String peer) {
        Map<String, TIMConversation> map = CONVERSATIONS.get(owner);
        if (map != null) {
            map.remove(peer);
        }
    }
}
