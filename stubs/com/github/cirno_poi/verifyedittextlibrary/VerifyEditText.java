/*
 * Stand-in for VerifyEditText (com.github.cirno_poi.verifyedittextlibrary): a small working
 * replacement written from the app's calls. Collects a typed numeric code and reports it once
 * complete.
 */
package com.github.cirno_poi.verifyedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A LinearLayout holding one EditText (its child 0) that takes up to INPUT_COUNT digits. Each time
 * the typed text reaches INPUT_COUNT digits, inputComplete(this, content) is called.
 */
public class VerifyEditText extends LinearLayout {
    /** Length of the code. */
    public static final int INPUT_COUNT = 6;

    private final EditText mEditText;
    private inputCompleteListener mInputCompleteListener;

    /** Told the whole code once INPUT_COUNT digits are typed. */
    public interface inputCompleteListener {
        void inputComplete(VerifyEditText verifyEditText, String content);
    }

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_COUNT)});
        mEditText.setGravity(Gravity.CENTER);
        mEditText.setLetterSpacing(1f);
        mEditText.setTextSize(24);
        mEditText.setSingleLine(true);
        mEditText.setHint("——————".substring(0, INPUT_COUNT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == INPUT_COUNT && mInputCompleteListener != null) {
                    mInputCompleteListener.inputComplete(VerifyEditText.this, s.toString());
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputCompleteListener(inputCompleteListener listener) {
        mInputCompleteListener = listener;
    }

    /** The digits typed so far. */
    public String getContent() {
        return mEditText.getText().toString();
    }
}
