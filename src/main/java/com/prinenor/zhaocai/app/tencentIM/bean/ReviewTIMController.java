/*
 * Renders a custom chat message as a card inflated from test_resume and attached to the holder the
 * chat UI passes in. With a bean, the title and body come from it and the confirm and cancel
 * buttons only toast their own labels. With a null bean, only the body is set, to an "unsupported
 * message" notice, and both buttons toast that notice and log an error.
 */
package com.prinenor.zhaocai.app.tencentIM.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.tencentIM.helper.CustomHelloTIMUIController;
import com.prinenor.zhaocai.app.tencentIM.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ReviewTIMController {

    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();


    public static void onDraw(ICustomMessageViewGroup parent, MyBean data) {
        View view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.test_resume, null, false);
        parent.addMessageContentView(view);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        // A null bean leaves the title at whatever the layout defines; only the body gets the
        // fallback text.
        if (data == null) {
            // 数据不合法
            text.setText("不支持的自定义消息");
        } else {
            title.setText(data.getTitle());
            text.setText(data.getText());
        }

        // A clickable view consumes touches on its own area, so taps on the card are not passed
        // through to the views beneath it.
        view.setClickable(true);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    DemoLog.e(TAG, "Do what?");
                    ToastUtil.toastShortMessage("不支持的自定义消息");
                } else {
                    ToastUtil.toastShortMessage("确定");
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    DemoLog.e(TAG, "Do what?");
                    ToastUtil.toastShortMessage("不支持的自定义消息");
                } else {
                    // 取消
                    ToastUtil.toastShortMessage("取消");
                }
            }
        });


    }

}
