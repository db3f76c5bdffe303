package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.LocalIM;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for TUIKit: the logged-in user's conversations, latest first: the peer's ID, the last
 * message, its time and the unread count. It reloads while attached whenever a conversation
 * changes.
 */
public class ConversationListLayout extends RecyclerView {
    private final List<TIMConversation> mConversations = new ArrayList<>();
    private int mTopTextSize = 16;
    private int mBottomTextSize = 13;
    private int mDateTextSize = 11;
    private int mAvatarRadius;
    private boolean mUnreadDotDisabled;

    private final LocalIM.Observer mObserver = new LocalIM.Observer() {
        @Override
        public void onMessage(String owner, TIMConversation conversation, TIMMessage msg, boolean isNew) {
            reload();
        }

        @Override
        public void onRead(String owner, TIMConversation conversation) {
            reload();
        }

        @Override
        public void onLogin(String user) {
            reload();
        }
    };

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setItemTopTextSize(int size) {
        mTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        mBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        mDateTextSize = size;
    }

    public void setItemAvatarRadius(int radius) {
        mAvatarRadius = radius;
    }

    public void disableItemUnreadDot(boolean disable) {
        mUnreadDotDisabled = disable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalIM.addObserver(mObserver);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalIM.removeObserver(mObserver);
        super.onDetachedFromWindow();
    }

    private void reload() {
        mConversations.clear();
        mConversations.addAll(TIMManager.getInstance().getConversationList());
        getAdapter().notifyDataSetChanged();
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private static String preview(TIMMessage msg) {
        TIMElem elem = msg.getElementCount() > 0 ? msg.getElement(0) : null;
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        }
        return elem instanceof TIMCustomElem ? "[" + ((TIMCustomElem) elem).getDesc() + "]" : "";
    }

    private class ConversationHolder extends ViewHolder {
        final TextView avatar;
        final TextView name;
        final TextView last;
        final TextView date;
        final TextView unread;

        ConversationHolder(LinearLayout row) {
            super(row);
            Context context = row.getContext();
            avatar = new TextView(context);
            avatar.setGravity(Gravity.CENTER);
            name = new TextView(context);
            last = new TextView(context);
            last.setSingleLine(true);
            date = new TextView(context);
            unread = new TextView(context);
            unread.setGravity(Gravity.CENTER);
            unread.setTextColor(0xFFFFFFFF);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(0xFFE53935);
            dot.setCornerRadius(dp(9));
            unread.setBackground(dot);
            unread.setMinWidth(dp(18));
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.addView(name);
            middle.addView(last);
            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            right.addView(date);
            right.addView(unread);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(dp(10), 0, dp(10), 0);
            row.addView(middle, lp);
            row.addView(right);
        }

        void bind(TIMConversation conv) {
            TIMMessage msg = conv.getLastMsg();
            // TUIKit shows the peer's face image here; this stub shows the first character of the
            // peer ID on a grey shape.
            avatar.setText(conv.getPeer().substring(0, Math.min(1, conv.getPeer().length())));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFB0B0B0);
            bg.setCornerRadius(dp(mAvatarRadius));
            avatar.setBackground(bg);
            name.setText(conv.getPeer());
            name.setTextSize(mTopTextSize);
            last.setText(preview(msg));
            last.setTextSize(mBottomTextSize);
            // TUIKit shows a relative time for the last message; this stub always writes month,
            // day and time.
            date.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(msg.timestamp() * 1000)));
            date.setTextSize(mDateTextSize);
            long count = conv.getUnreadMessageNum();
            // TUIKit caps the shown count at 99+; this stub shows the full number.
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 && !mUnreadDotDisabled ? View.VISIBLE : View.GONE);
        }
    }

    private class ConversationAdapter extends Adapter<ConversationHolder> {
        @NonNull
        @Override
        public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            return new ConversationHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
            holder.bind(mConversations.get(position));
        }

        @Override
        public int getItemCount() {
            return mConversations.size();
        }
    }
}
