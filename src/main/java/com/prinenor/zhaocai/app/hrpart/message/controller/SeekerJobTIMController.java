/*
 * Static helpers that draw custom chat message cards into a Tencent IM UIKit message view group: a
 * job seeker profile card, phone and WeChat exchange requests, the exchange results, and plain
 * text bubbles. Each method inflates a new layout from the application context, fills it from the
 * bean it is given and adds it to parent, so no view or state is shared between calls. The request
 * cards answer through the ChatLayout by sending a Gson-serialized ChangeWechatBean as a custom
 * message. Click handlers cast the passed Context to Activity, so callers must supply an Activity.
 */
package com.prinenor.zhaocai.app.hrpart.message.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.bean.ChangeWechatBean;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerContentActivity;
import com.prinenor.zhaocai.app.tencentIM.bean.post.PostData;
import com.prinenor.zhaocai.app.tencentIM.helper.CustomHelloTIMUIController;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SeekerJobTIMController {
    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    /**
     * Builds the seeker profile card. Type 1 fills it from data, with wording that says you
     * started the conversation. Type 2 fills it from postData, with wording that says the other
     * side started it. Any other type inflates the view but never attaches it, so nothing appears.
     */
    public static void onDraw(ICustomMessageViewGroup parent, Context context, int type, ImInfoBean data, PostData postData) {
        View view;
        // Inflated with no parent and attachToRoot false, so the root's layout params from XML are
        // not applied; a fresh view is built on every call.
        view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_myself, null, false);
        ImageView homeImg = (ImageView) view.findViewById(R.id.home_img);
        TextView seekerNameTv = (TextView) view.findViewById(R.id.seeker_name_tv);
        TextView seekerAgeTv = (TextView) view.findViewById(R.id.seeker_age_tv);
        TextView seekerExTv = (TextView) view.findViewById(R.id.seeker_ex_tv);
        TextView seekerEduTv = (TextView) view.findViewById(R.id.seeker_edu_tv);
        TextView seekerJobTypeTv = (TextView) view.findViewById(R.id.seeker_job_type_tv);
        TextView seekerMoneyTv = (TextView) view.findViewById(R.id.seeker_money_tv);
        TextView seekerUpdataTimeTv = (TextView) view.findViewById(R.id.seeker_updata_time_tv);
        TextView seekerCommTimeTv = (TextView) view.findViewById(R.id.seeker_comm_time_tv);
        if (type == 1) {
            // When data is null the card is still attached further down, showing only the layout's
            // default contents.
            if (data != null){
                // 圆形
                Glide.with(context).load(data.getHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())
                                .placeholder(R.drawable.defaultimg)).into(homeImg);
                seekerNameTv.setText(data.getRealName());
                // Appends the age unit to the value, e.g. 28 becomes "28 岁".
                seekerAgeTv.setText(data.getAge() + " 岁");
                seekerEduTv.setText(data.getEducationDesc());
                seekerExTv.setText(data.getWorkingLife());
                // The intention line is set only when an intention object exists; otherwise the
                // view keeps its layout text.
                if (data.getJobIntention() != null) {
                    // Position description and expected salary joined by three spaces, e.g.
                    // "Cashier" and "5000" give "Cashier   5000".
                    String intention = data.getJobIntention().getPositionDesc() + "   " + data.getJobIntention().getExpectedSalary();
                    LogUtil.e("TAG",intention);
                    seekerJobTypeTv.setText("求职意向：" + intention);
                }
                // The position name is wrapped in a font tag so Html.fromHtml colours it blue. The
                // latest start time is prepended, e.g. "09:30" and "Cashier" render as
                // "09:30由你发起Cashier岗位的沟通" with "Cashier" in blue.
                String s = "由你发起<font color='#479DFC'>" + data.getPosition() + "</font>岗位的沟通";
                seekerCommTimeTv.setText(Html.fromHtml(data.getLatestStartTime() + s));
            }
            // Tapping the card opens ListContentActivity with the resume id, the position id and a
            // true conminute_is_finish flag. It returns early without a WxPositionSearch, because
            // the position id comes from it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e(TAG, "onItemClick-->");
                    if (data.getWxPositionSearch() == null) return;
                    Intent intent = new Intent(context, ListContentActivity.class);
                    intent.putExtra("id", data.getResumeId());
                    intent.putExtra("positionId", data.getWxPositionSearch().getId());
                    intent.putExtra("conminute_is_finish", true);
                    // The cast requires context to be an Activity; any other Context throws
                    // ClassCastException at click time.
                    StaticMethod.startActivity((Activity) context, intent);
                }
            });
            // Tapping the start-time line opens the position's detail through
            // JobManagerContentActivity, guarded the same way as the card click.
            seekerCommTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getWxPositionSearch() == null) return;
                    JobManagerContentActivity.startActivity((Activity) context,data.getWxPositionSearch().getId());
                }
            });

            parent.addMessageContentView(view);
        } else if (type == 2) {
            // Type 2 reads everything from the seeker basic info nested in postData rather than
            // from an ImInfoBean.
            if (postData != null) {
                // The whole-card click is bound only inside this guard, so a message without basic
                // info gets no card click.
                if (postData.getWxImSeekBasicInfo() != null){
                    // 圆形
                    Glide.with(context).load(postData.getWxImSeekBasicInfo().getHeadImg())
                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())
                                    .placeholder(R.drawable.defaultimg)).into(homeImg);
                    seekerNameTv.setText(postData.getWxImSeekBasicInfo().getRealName());
                    seekerAgeTv.setText(postData.getWxImSeekBasicInfo().getAge() + " 岁");
                    seekerEduTv.setText(postData.getWxImSeekBasicInfo().getEducationDesc());
                    seekerExTv.setText(postData.getWxImSeekBasicInfo().getWorkingLife());
                    // The intention line is built from the basic info's position and salary level,
                    // joined by three spaces, instead of from a separate intention object.
                    seekerJobTypeTv.setText("求职意向：" + postData.getWxImSeekBasicInfo().getPosition() + "   " + postData.getWxImSeekBasicInfo().getSalaryLevel());
                    String s = "由对方发起<font color='#479DFC'>" + postData.getWxImSeekBasicInfo().getPosition() + "</font>岗位的沟通";
                    // Here the start time comes from postData itself, while the position name
                    // comes from the nested basic info.
                    seekerCommTimeTv.setText(Html.fromHtml(postData.getLatestStartTime() + s));

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.e(TAG, "onItemClick-->");
                            Intent intent = new Intent(context, ListContentActivity.class);
                            // Unlike type 1, the id extra is the basic info id rather than a
                            // resume id.
                            intent.putExtra("id", postData.getWxImSeekBasicInfo().getId());
                            intent.putExtra("positionId", postData.getWxPositionSearch().getId());
                            intent.putExtra("conminute_is_finish", true);
                            StaticMethod.startActivity((Activity) context, intent);
                        }
                    });
                }

                // Bound whenever postData is present, even when the basic info is missing. The
                // position id is read from postData's WxPositionSearch at click time.
                seekerCommTimeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JobManagerContentActivity.startActivity((Activity) context,postData.getWxPositionSearch().getId());
                    }
                });

            }
            // Attached even when postData is null, leaving the layout's default contents.
            parent.addMessageContentView(view);
        }
    }

    /**
     * Draws a phone number exchange request with accept and reject buttons. Either choice sends a
     * custom message through chatLayout, then locks both buttons.
     */
    public static void onDrawPhone(ICustomMessageViewGroup parent, ChatLayout chatLayout, ChangeWechatBean bean) {
        View view;
        view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_phone, null, false);
        // The view is attached before the buttons are wired; the listeners only need the local
        // references.
        parent.addMessageContentView(view);
        TextView applyBtn = (TextView) view.findViewById(R.id.apply_btn);
        TextView rejectBtn = (TextView) view.findViewById(R.id.reject_btn);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                ChangeWechatBean changeWechatBean = new ChangeWechatBean();
                changeWechatBean.setType("phoneNum");
                // With no logged-in user details, the reply carries only its type. The outgoing
                // text and number are copied from bean only when the user details and bean are
                // both present.
                if (ClientApplication.instance().getUserDetailBean() != null){
                    // The label is the current user's name with a "phone number" suffix, and numin
                    // carries that user's phone number.
                    changeWechatBean.setTextin(ClientApplication.instance().getUserDetailBean().getUserName()+"的手机号");
                    changeWechatBean.setNumin(ClientApplication.instance().getUserDetailBean().getPhoneNo());
                    if (bean != null){
                        changeWechatBean.setTextout(bean.getTextout());
                        changeWechatBean.setNumout(bean.getNumout());
                    }
                }
                // The bean is sent as JSON inside a custom message tagged "send"; the reject path
                // builds the same kind of message with "refuse" and a false last flag.
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(changeWechatBean), "send", false,true);
                chatLayout.sendMessage(info, false);
                // Disabling both buttons stops a second reply from this card. The state lives only
                // in this inflated view, so a redraw creates enabled buttons again.
                applyBtn.setEnabled(false);
                // Only the accept path greys the button text; rejecting just disables the buttons.
                applyBtn.setTextColor(applyBtn.getResources().getColor(R.color.user_auth_name_et));
                rejectBtn.setEnabled(false);
            }
        });
        rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                ChangeWechatBean changeWechatBean = new ChangeWechatBean();
                changeWechatBean.setType("phoneNum");
                // A refusal carries only the type field, with no names or numbers.
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(changeWechatBean), "refuse", false,false);
                chatLayout.sendMessage(info, false);
                applyBtn.setEnabled(false);
                rejectBtn.setEnabled(false);
            }
        });
    }

    /**
     * Same flow as onDrawPhone, but the type is "weixin" and the current user's WeChat number is
     * sent instead of the phone number.
     */
    public static void onDrawWechat(ICustomMessageViewGroup parent, ChatLayout chatLayout, ChangeWechatBean data) {
        View view;
        view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_wechat, null, false);
        parent.addMessageContentView(view);
        TextView applyBtn = (TextView) view.findViewById(R.id.apply_btn);
        TextView rejectBtn = (TextView) view.findViewById(R.id.reject_btn);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                ChangeWechatBean changeWechatBean = new ChangeWechatBean();
                changeWechatBean.setType("weixin");
                if (ClientApplication.instance().getUserDetailBean() != null){
                    // Label is the user's name with a "WeChat ID" suffix.
                    changeWechatBean.setTextin(ClientApplication.instance().getUserDetailBean().getUserName()+"的微信号");
                    changeWechatBean.setNumin(ClientApplication.instance().getUserDetailBean().getWechatNo());
                    if (data != null){
                        changeWechatBean.setTextout(data.getTextout());
                        changeWechatBean.setNumout(data.getNumout());
                    }
                }
                // Serialized and tagged "send" exactly as in the phone request, so the receiver
                // tells the two apart only by the type field.
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(changeWechatBean), "send", false,true);
                chatLayout.sendMessage(info, false);
                applyBtn.setEnabled(false);
                applyBtn.setTextColor(applyBtn.getResources().getColor(R.color.user_auth_name_et));
                rejectBtn.setEnabled(false);
            }
        });
        rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                ChangeWechatBean changeWechatBean = new ChangeWechatBean();
                changeWechatBean.setType("weixin");
                // Refusal mirrors the phone case: only the "weixin" type, tagged "refuse".
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(changeWechatBean), "refuse", false,false);
                chatLayout.sendMessage(info, false);
                applyBtn.setEnabled(false);
                rejectBtn.setEnabled(false);
            }
        });
    }

    /**
     * Shows the result of an accepted phone exchange: the other side's number and label, a call
     * button and a copy button.
     */
    public static void onDrawChangePhoneSuccess(ICustomMessageViewGroup parent, ChatLayout chatLayout, ChangeWechatBean tempdata, Context context){
        View view;
        view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_change_phone_success, null, false);
        parent.addMessageContentView(view);
        TextView applyBtn = (TextView) view.findViewById(R.id.apply_btn);
        TextView rejectBtn = (TextView) view.findViewById(R.id.reject_btn);
        TextView phoneText = (TextView) view.findViewById(R.id.phone_text);
        TextView message = (TextView) view.findViewById(R.id.message);
        // Text is filled only when tempdata is present; the click handlers read the number again
        // at click time.
        if (tempdata != null){
            phoneText.setText(tempdata.getNumout());
            message.setText(tempdata.getTextout());
        }
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a call to the other side's number; context must be an Activity for the
                // cast.
                StaticMethod.callPhone((Activity) context, tempdata.getNumout());
            }
        });
        rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a copy popup anchored on the tapped button, holding the other side's
                // number.
                StaticMethod.showPopupCopyWindow(context, v, tempdata.getNumout());
            }
        });
    }

    /**
     * Shows the result of an accepted WeChat exchange: the other side's label and WeChat ID, plus
     * a single copy button.
     */
    public static void onDrawChangeWechatSuccess(ICustomMessageViewGroup parent, ChatLayout chatLayout, ChangeWechatBean bean,Context context) {
        View view;
        view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_change_wechat_success,null, false);
        parent.addMessageContentView(view);
        TextView applyBtn = (TextView) view.findViewById(R.id.apply_btn);
        TextView message = (TextView) view.findViewById(R.id.message);
        TextView wechatTv = (TextView) view.findViewById(R.id.wechat_tv);
        if (bean != null){
            message.setText(bean.getTextout());
            wechatTv.setText(bean.getNumout());
        }
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a copy popup anchored on the tapped button, holding the WeChat ID from
                // bean at click time.
                StaticMethod.showPopupCopyWindow(context, v, bean.getNumout());
            }
        });
    }

    /**
     * Draws a plain text bubble whose colour depends on type: 1 gives white text, any other value
     * the main bold colour.
     */
    public static void onTextDraw(ICustomMessageViewGroup parent, String txt,int type,Context context) {
        View view;
        view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.controller_change_txt_info, null, false);
        parent.addMessageContentView(view);
        //文字
        TextView textDescrible = view.findViewById(R.id.text_describle);
        if (type == 1){
            textDescrible.setTextColor(context.getResources().getColor(R.color.white_color));
        }else {
            textDescrible.setTextColor(context.getResources().getColor(R.color.main_bold_color));
        }
        // Null or empty text leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(txt)){
            textDescrible.setText(txt);
        }
    }

    /**
     * Same as onTextDraw but with the self-side layout and no colour choice, so the text keeps the
     * layout's colour.
     */
    public static void onTextSelfDraw(ICustomMessageViewGroup parent, String txt) {
        View view;
        view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.controller_change_txt_self_info, null, false);
        parent.addMessageContentView(view);
        //文字
        TextView textDescrible = view.findViewById(R.id.text_describle);
        if (!TextUtils.isEmpty(txt)){
            textDescrible.setText(txt);
        }
    }

}
