/*
 * Builds the agreement dialog in code rather than from a layout: a white rounded panel with a
 * title, a paragraph containing two tappable agreement names, and a row of two buttons. The
 * constructor turns off back-press and outside taps, so the two buttons are the only way to close
 * it. It then widens the window once the content is set. appendLink adds each name to the shared
 * paragraph builder with its own click span, and button() gives both buttons an equal share of the
 * row. Agreeing is recorded only in the static ClientApplication.protocalStatus, which this dialog
 * never sets back to false.
 */
package com.prinenor.zhaocai.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;

/**
 * 用户协议与隐私政策弹框. The two agreement names open their pages in the browser. "同意" sets
 * ClientApplication.protocalStatus and closes; "不同意" only closes, so the login screens show it
 * again before going on.
 */
public class ProtocolDialog extends Dialog {

    /**
     * The pages opened by the two agreement names; each is parsed into a view intent only when its
     * name is tapped.
     */
    private static final String USER_AGREEMENT_URL = "https://www.app.example/user_agreement.html";
    private static final String PRIVACY_POLICY_URL = "https://www.app.example/privacy_policy.html";

    private Context mContext;

    public ProtocolDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        // With both off, neither back nor a tap outside closes the dialog, so the flag can change
        // only through the buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(initView());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 85% of the screen width, truncated to whole pixels: a 1080 px screen gives
        // 918 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        getWindow().setAttributes(lp);
    }

    private View initView() {
        // 20 dp converted to pixels. It is the panel's padding on all sides and, halved, the gap
        // above the paragraph.
        int pad = DensityUtil.dip2px(mContext, 20);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtil.dip2px(mContext, 8));
        root.setBackground(bg);

        TextView title = new TextView(mContext);
        title.setText("用户协议和隐私政策");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("欢迎使用！在您使用前，请仔细阅读并充分理解");
        appendLink(text, "《用户协议》", USER_AGREEMENT_URL);
        text.append("和");
        appendLink(text, "《隐私政策》", PRIVACY_POLICY_URL);
        text.append("。我们会按照协议收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。");
        TextView content = new TextView(mContext);
        content.setText(text);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#666666"));
        // Without the link movement method the ClickableSpans are drawn but never receive taps.
        // The transparent highlight hides the pressed background behind a tapped name.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);
        content.setPadding(0, pad / 2, 0, pad);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);
        TextView disagree = button("不同意", Color.parseColor("#999999"));
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(disagree);
        TextView agree = button("同意", Color.parseColor("#479DFC"));
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing is the only place this dialog touches the flag. 不同意 leaves it as it
                // was.
                ClientApplication.protocalStatus = true;
                dismiss();
            }
        });
        buttons.addView(agree);
        return root;
    }

    private void appendLink(SpannableStringBuilder text, String name, final String url) {
        // start is read before the append, so the span covers exactly the name: after the
        // 21-character lead-in, 《用户协议》 spans 21 to 27. EXCLUSIVE_EXCLUSIVE keeps text appended
        // right after it, such as 和, out of the link.
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The links are drawn in the same blue as the 同意 button, without the default
                // underline.
                ds.setColor(Color.parseColor("#479DFC"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dip2px(mContext, 10);
        button.setPadding(0, pad, 0, pad);
        // Zero width with weight 1 makes the two buttons split the row equally, whatever their
        // text length.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
