/*
 * Bottom-sheet dialog that fills a shareable card from an InterviewDetail, an image path (sunPath)
 * and a description text, then turns that card into an image on request. init() inflates the
 * layout, wires the three buttons, anchors the window to the bottom at full screen width, and
 * fills the card only when interviewDetail is non-null. Each share option snapshots savelayout to
 * a file through BitmapUtils, posts a ShareBean with a channel code and that path on the default
 * EventBus, and dismisses; a subscriber elsewhere does the actual sharing. Cancel only dismisses.
 */
package com.prinenor.zhaocai.app.jobseeker.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ShareBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewDetail;
import com.prinenor.zhaocai.app.utils.BitmapUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 1、继承 Dialog
 * 2、找到内部保存的 Activity
 * 3、设置 ContentView
 * 4、设置宽度为屏幕的宽度
 * 5、设置显示在底部
 */
public class ShareCompanyDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    /**
     * Kept as a field because onClick needs it after init() returns; only what sits inside this
     * container ends up in the shared image.
     */
    LinearLayout savelayout;
    String sunPath = "";
    InterviewDetail interviewDetail;
    String companyDescirble = "";

    /**
     * All arguments are stored before init() runs, since init() reads them to fill the card.
     */
    public ShareCompanyDialog(Activity mActivity, InterviewDetail interviewDetail, String sunPath
            , String companyDescirble) {
        super(mActivity, R.style.ActionSheetDialogStyle);
        this.mActivity = mActivity;
        this.interviewDetail = interviewDetail;
        this.sunPath = sunPath;
        this.companyDescirble = companyDescirble;
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root's XML layout params are ignored and the width
        // is forced on the window below.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.share_company, null);
        ImageView postImg = contentView.findViewById(R.id.post_img);
        TextView hrName = contentView.findViewById(R.id.hr_name);
        TextView postCompany = contentView.findViewById(R.id.post_company);
        TextView bossName = contentView.findViewById(R.id.boss_name);
        TextView descirbleView = contentView.findViewById(R.id.company_descirble);
        TextView postList = contentView.findViewById(R.id.post_list);
        ImageView sunCode = contentView.findViewById(R.id.sun_code);
        LinearLayout wechatFriendCircleLayout = contentView.findViewById(R.id.share_wechat_friendcricle);
        LinearLayout chatFriendsLayout = contentView.findViewById(R.id.chat_friends);
        savelayout = contentView.findViewById(R.id.savelayout);
        Button cancelBtn = contentView.findViewById(R.id.cancleBtn);
        wechatFriendCircleLayout.setOnClickListener(this);
        chatFriendsLayout.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        //将布局设置给 Dialog
        setContentView(contentView);
        //获得当前窗体
        Window window = getWindow();
        if (window != null) {
            //设置当前窗体的 Gravity
            window.setGravity(Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams params = window.getAttributes();
            //设置窗体宽度为屏幕宽度
            params.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            //设置窗体参数
            window.setAttributes(params);
        }

        // With a null interviewDetail the card keeps its layout defaults, and the description and
        // the sunPath image are not loaded either.
        if (interviewDetail != null) {
            // The same user name goes into two places: the heading gets the suffix "的招聘专场" (e.g.
            // name X gives "X的招聘专场"), and hrName shows it bare.
            bossName.setText(interviewDetail.getUserName() + "的招聘专场");
            // Cropped to a circle, with hr_icon shown while loading and again if the load fails.
            Glide.with(mActivity).load(interviewDetail.getOrgUserHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())
                            .error(R.drawable.hr_icon).placeholder(R.drawable.hr_icon)).into(postImg);
            hrName.setText(interviewDetail.getUserName());
            // Company name and the user's position are joined by a middle dot, e.g. "A·B".
            postCompany.setText(interviewDetail.getCompanyName() + "·" + interviewDetail.getOrgUserPosition());

            String str = "";
            // Joins the position names with "、" only between entries: names P, Q, R give "P、Q、R",
            // a single name gives just that name, and an empty list leaves the text empty.
            for (int i = 0; i < interviewDetail.getPositionList().size(); i++) {
                if (i == 0) {
                    str = str + interviewDetail.getPositionList().get(i).getPositionName();
                } else {
                    str = str + "、" + interviewDetail.getPositionList().get(i).getPositionName();
                }
            }
            descirbleView.setText(companyDescirble);
            postList.setText(str);

            // The sunPath image is loaded without a placeholder or error image, so a failed load
            // leaves the view blank.
            Glide.with(mActivity).load(sunPath).into(sunCode);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_wechat_friendcricle:
                BitmapUtils bitmapUtils = new BitmapUtils();
                // The snapshot is taken before dismiss(), while the card is still on screen.
                String picPath = bitmapUtils.viewSaveToImage(savelayout);
                // Channel code 0 marks the friend-circle option and 1 the chat-friends option
                // below; subscribers tell the two apart only by this number.
                EventBus.getDefault().post(new ShareBean(0, picPath));
                dismiss();
                break;
            case R.id.chat_friends:
                BitmapUtils bitmapUtils1 = new BitmapUtils();
                String picPath1 = bitmapUtils1.viewSaveToImage(savelayout);
                EventBus.getDefault().post(new ShareBean(1, picPath1));
                dismiss();
                break;
            // Cancel closes the sheet without capturing or posting anything.
            case R.id.cancleBtn:
                dismiss();
                break;
        }
    }
}
