/*
 * Draws a plain text chat card from the controller_change_info layout, used for exchange notices.
 * onDraw sets the text in fixed opaque white. onDrawRefuse chooses the colour from a direction
 * flag: 1 gives white_color, and any other value gives main_bold_color. When text is null, the
 * view keeps the layout's default text and colour.
 */
package com.prinenor.zhaocai.app.tencentIM.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class SendChangeInfoTIMController {

    private static final String TAG = "SendChangeInfoTIMController";


    public static void onDraw(ICustomMessageViewGroup parent, String text) {
        View view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.controller_change_info, null, false);
        parent.addMessageContentView(view);
        TextView text_describle = (TextView) view.findViewById(R.id.text_describle);
        if (text != null) {
            text_describle.setText(text);
            // 0xFFFFFFFF is ARGB with full alpha, so the text is opaque white.
            text_describle.setTextColor(0xFFFFFFFF);
        }
    }


    public static void onDrawRefuse(ICustomMessageViewGroup parent, String text, Context context, int dreictionType) {
        View view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.controller_change_info, null, false);
        parent.addMessageContentView(view);
        TextView text_describle = (TextView) view.findViewById(R.id.text_describle);
        if (text != null) {
            text_describle.setText(text);
            // Only the exact value 1 selects white. Zero, negative and any other values all fall
            // to the bold colour.
            if (dreictionType == 1) {
                text_describle.setTextColor(context.getResources().getColor(R.color.white_color));
            } else {
                text_describle.setTextColor(context.getResources().getColor(R.color.main_bold_color));
            }
        }
    }

}
