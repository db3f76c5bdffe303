package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit: the list of a chat's messages, oldest first. Text is shown in the side's
 * bubble; custom messages are drawn by the app's IOnCustomMessageDrawListener into the row. The
 * positions handed to OnItemClickListener are one ahead of the list index (showItemPopMenu takes
 * the index).
 */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> mMessages = new ArrayList<>();
    private int mAvatarRadius;
    private int[] mAvatarSize = {40, 40};
    private int mFontSize = 15;
    private int mRightFontColor = 0xFFFFFFFF;
    private int mLeftFontColor = 0xFF333333;
    private Drawable mRightBubble;
    private Drawable mLeftBubble;
    private long mPeerReadSeq;
    private IOnCustomMessageDrawListener mDrawListener;
    private OnItemClickListener mItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
    }

    /** Width and height, in dp. */
    public void setAvatarSize(int[] size) {
        mAvatarSize = size;
    }

    /** In sp. */
    public void setChatContextFontSize(int size) {
        mFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        mRightFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        mLeftFontColor = color;
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Offers to copy a text message. */
    public void showItemPopMenu(int index, final MessageInfo info, View anchor) {
        // Only a copy item, and only for text messages, is offered here, whereas TUIKit's menu
        // also offers other actions such as deleting the message.
        if (info == null || !(info.getElement() instanceof TIMTextElem)) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", ((TIMTextElem) info.getElement()).getText()));
                return true;
            }
        });
        menu.show();
    }

    /** Replaces the shown messages. */
    public void setMessages(List<MessageInfo> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(mMessages.size() - 1);
    }

    /** Appends the message unless its IM message is shown already. */
    public void addMessage(MessageInfo info) {
        for (MessageInfo m : mMessages) {
            if (m.getTIMMessage() == info.getTIMMessage()) {
                return;
            }
        }
        mMessages.add(info);
        getAdapter().notifyItemInserted(mMessages.size() - 1);
        scrollToPosition(mMessages.size() - 1);
    }

    /** The viewing user's messages up to seq have been read by the peer. */
    public void setPeerReadSeq(long seq) {
        mPeerReadSeq = seq;
        getAdapter().notifyDataSetChanged();
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private static Drawable copy(Drawable d) {
        return d == null || d.getConstantState() == null ? d : d.getConstantState().newDrawable().mutate();
    }

    private class MessageHolder extends ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout row;
        final TextView leftAvatar;
        final TextView rightAvatar;
        final FrameLayout content;
        final TextView status;

        MessageHolder(LinearLayout row) {
            super(row);
            this.row = row;
            Context context = row.getContext();
            leftAvatar = new TextView(context);
            rightAvatar = new TextView(context);
            content = new FrameLayout(context);
            status = new TextView(context);
            status.setTextSize(11);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(content);
            column.addView(status);
            row.addView(leftAvatar);
            row.addView(column, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            row.addView(rightAvatar);
            for (TextView avatar : new TextView[]{leftAvatar, rightAvatar}) {
                avatar.setGravity(Gravity.CENTER);
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null && getAdapterPosition() != NO_POSITION) {
                            mItemClickListener.onUserIconClick(v, getAdapterPosition() + 1, mMessages.get(getAdapterPosition()));
                        }
                    }
                });
            }
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener == null || getAdapterPosition() == NO_POSITION) {
                        return false;
                    }
                    mItemClickListener.onMessageLongClick(v, getAdapterPosition() + 1, mMessages.get(getAdapterPosition()));
                    return true;
                }
            });
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }

        void bind(MessageInfo info) {
            content.removeAllViews();
            content.setBackground(null);
            boolean self = info.isSelf();
            Drawable bubble = copy(self ? mRightBubble : mLeftBubble);
            if (info.getElement() instanceof TIMCustomElem) {
                if (mDrawListener != null) {
                    mDrawListener.onDraw(this, info);
                }
                if (content.getChildCount() == 0) {
                    addMessageContentView(text("[" + ((TIMCustomElem) info.getElement()).getDesc() + "]", self));
                }
                if (info.isShowBackground()) {
                    content.setBackground(bubble);
                }
            } else {
                TIMTextElem elem = info.getElement() instanceof TIMTextElem ? (TIMTextElem) info.getElement() : null;
                addMessageContentView(text(elem == null ? "" : elem.getText(), self));
                content.setBackground(bubble);
            }
            boolean alone = info.isCustomSelf();
            row.setGravity(alone ? Gravity.CENTER_HORIZONTAL : self ? Gravity.END : Gravity.START);
            avatar(leftAvatar, info, !alone && !self);
            avatar(rightAvatar, info, !alone && self);
            TIMMessage msg = info.getTIMMessage();
            boolean showRead = self && TUIKit.getConfigs().isShowRead() && msg.getSeq() > 0;
            status.setVisibility(showRead ? View.VISIBLE : View.GONE);
            status.setText(msg.getSeq() <= mPeerReadSeq ? "已读" : "未读");
        }

        private TextView text(String s, boolean self) {
            TextView tv = new TextView(row.getContext());
            tv.setText(s);
            tv.setTextSize(mFontSize);
            tv.setTextColor(self ? mRightFontColor : mLeftFontColor);
            tv.setPadding(dp(10), dp(8), dp(10), dp(8));
            return tv;
        }

        private void avatar(TextView avatar, MessageInfo info, boolean shown) {
            avatar.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                return;
            }
            String from = info.getFromUser();
            // The avatar here is the first character of the sender ID on a coloured shape, whereas
            // TUIKit shows the user's face image or a default icon.
            avatar.setText(from == null || from.isEmpty() ? "" : from.substring(0, 1));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(info.isSelf() ? 0xFF479DFC : 0xFFB0B0B0);
            bg.setCornerRadius(dp(mAvatarRadius));
            avatar.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(mAvatarSize[0]), dp(mAvatarSize[1]));
            lp.setMargins(dp(6), 0, dp(6), 0);
            avatar.setLayoutParams(lp);
        }
    }

    private class MessageAdapter extends Adapter<MessageHolder> {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(8), dp(6), dp(8), dp(6));
            return new MessageHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(mMessages.get(position));
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
