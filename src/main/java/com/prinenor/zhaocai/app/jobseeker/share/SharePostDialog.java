/*
 * Bottom-sheet dialog that fills a shareable card for one job post from a PostDetail and an image
 * path (sunPath), then turns that card into an image on request. init() inflates the layout, wires
 * the three buttons, anchors the window to the bottom at full screen width, and fills the card
 * only when postDetail is non-null. Each share option snapshots savelayout through BitmapUtils,
 * posts a ShareBean with channel code 0 or 1 and the file path on the default EventBus, and
 * dismisses; a subscriber does the sharing. Cancel only dismisses.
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostDetailBean;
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
public class SharePostDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    PostDetailBean.PostDetail postDetail;
    String sunPath = "";
    /**
     * Held as a field so onClick can capture it after init() returns; only the views inside it
     * appear in the shared image.
     */
    LinearLayout savelayout;

    /**
     * Both inputs are stored before init() runs, since init() reads them to fill the card.
     */
    public SharePostDialog(Activity mActivity, PostDetailBean.PostDetail postDetail, String sunPath) {
        super(mActivity, R.style.ActionSheetDialogStyle);
        this.mActivity = mActivity;
        this.postDetail = postDetail;
        this.sunPath = sunPath;
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root's XML layout params are dropped and the full
        // width is applied through the window instead.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.share_post, null);
        ImageView postImg = contentView.findViewById(R.id.post_img);
        TextView hrName = contentView.findViewById(R.id.hr_name);
        TextView postCompany = contentView.findViewById(R.id.post_company);
        TextView postStatus = contentView.findViewById(R.id.post_status);
        TextView postName = contentView.findViewById(R.id.post_name);
        TextView postSalary = contentView.findViewById(R.id.post_salary);
        TextView postRequirement = contentView.findViewById(R.id.post_requirement);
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

        // A null postDetail leaves every card view at its layout default, including the sunPath
        // image.
        if (postDetail != null) {
            // Cropped to a circle, with hr_icon as both placeholder and error image.
            Glide.with(mActivity).load(postDetail.getHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())
                            .error(R.drawable.hr_icon).placeholder(R.drawable.hr_icon)).into(postImg);
            hrName.setText(postDetail.getPublisher());
            // Organisation and the publisher's position are joined by a middle dot, e.g. "A·B".
            postCompany.setText(postDetail.getPublishOrgName() + "·" + postDetail.getPublishPosition());
            postName.setText(postDetail.getPositionName());
            // Only the exact string "0-0" is replaced by "面议" (negotiable); any other value,
            // including null, is passed to setText unchanged.
            postSalary.setText("0-0".equals(postDetail.getSalaryLevel()) ? "面议" : postDetail.getSalaryLevel());
            // Codes 0, 1 and 2 map to closed, recruiting and banned texts; any other status leaves
            // the view's layout default.
            if (postDetail.getStatus() == 0) {
                postStatus.setText("已关闭");
            } else if (postDetail.getStatus() == 1) {
                postStatus.setText("正在招聘");
            } else if (postDetail.getStatus() == 2) {
                postStatus.setText("已封禁");
            }

            // Builds one requirement line from experience, education, city and district, separated
            // by " | ".
            StringBuffer sb = new StringBuffer("");
            // The experience text leads the line, and every later part is added only when the
            // buffer already holds text.
            if (postDetail.getExperienceRequireDesc() != null) {
                sb.append(postDetail.getExperienceRequireDesc());
            }
            // Each later part is also skipped when null or empty, e.g. experience "E", education
            // "U", a null city and district "D" give "E | U | D". When the experience text is null
            // or empty, these checks all see an empty buffer and the line stays empty.
            if (sb.length() > 0 && postDetail.getEducationRequireDesc() != null && !postDetail.getEducationRequireDesc().equals("")) {
                sb.append(" | ");
                sb.append(postDetail.getEducationRequireDesc());
            }
            if (sb.length() > 0 && postDetail.getCityName() != null && !postDetail.getCityName().equals("")) {
                sb.append(" | ");
                sb.append(postDetail.getCityName());
            }
            if (sb.length() > 0 && postDetail.getDistrictName() != null && !postDetail.getDistrictName().equals("")) {
                sb.append(" | ");
                sb.append(postDetail.getDistrictName());
            }

            postRequirement.setText(sb.toString());

            // Loaded with no placeholder or error image, so a failed load leaves the view blank.
            Glide.with(mActivity).load(sunPath).into(sunCode);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_wechat_friendcricle:
                BitmapUtils bitmapUtils = new BitmapUtils();
                // The capture runs before dismiss(), while the card is still on screen.
                String picPath = bitmapUtils.viewSaveToImage(savelayout);
                // Code 0 marks the friend-circle option and 1 the chat-friends option below;
                // subscribers tell them apart only by this number.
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
