package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Stand-in for TUIKit: the chat input, a text field with a send button, and below it a button for
 * each added action. It has no voice, emoji, camera, file or video input.
 */
public class InputLayout extends LinearLayout {

    /** Takes the messages that the input sends. */
    public interface MessageHandler {
        void sendMessage(MessageInfo info);
    }

    private final EditText mInput;
    private final LinearLayout mActions;
    private MessageHandler mHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        mInput = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mInput.getText().toString().trim();
                if (!TextUtils.isEmpty(text) && mHandler != null) {
                    mHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                    mInput.setText("");
                }
            }
        });
        row.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(send);
        mActions = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mActions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler handler) {
        mHandler = handler;
    }

    // This input has none of the following, so they stay off whatever is asked.
    public void disableAudioInput(boolean disable) {
    }

    public void disableEmojiInput(boolean disable) {
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    /**
     * Unlike TUIKit, where added actions sit in a panel opened from a more button, each action
     * here becomes a button that is always shown below the text row, with the unit's icon above
     * its title.
     */
    public void addAction(InputMoreActionUnit unit) {
        Button button = new Button(getContext());
        if (unit.getTitleId() != 0) {
            button.setText(unit.getTitleId());
        }
        button.setCompoundDrawablesWithIntrinsicBounds(0, unit.getIconResId(), 0, 0);
        button.setOnClickListener(unit.getOnClickListener());
        mActions.addView(button);
    }
}
