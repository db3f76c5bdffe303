/*
 * Shows a bottom-sheet card for an HR's recruitment room and hands a picture of that card to
 * whoever does the sharing. The constructor stores the activity, the info bean and the code-image
 * source, then calls init, so those fields must be set before init runs. init fills the card from
 * InterShareInfoBean and loads the images with Glide. onClick renders savelayout to an image
 * through BitmapUtils and posts it as a ShareBean on the default EventBus, so subscribers do the
 * actual sharing.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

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
import com.prinenor.zhaocai.app.hrpart.interview.bean.InterShareInfoBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ShareBean;
import com.prinenor.zhaocai.app.utils.BitmapUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class ShareMySelfCompanyDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;

    /**
     * Kept as a field because onClick snapshots this layout when a share option is tapped, after
     * init has run.
     */
    LinearLayout savelayout;

    /**
     * Source that Glide loads into sunCode; the only constructor overwrites this default.
     */
    String sunPath = "";

    InterShareInfoBean infoBean;

    public ShareMySelfCompanyDialog(Activity context, InterShareInfoBean infoBean, String sunPath) {
        super(context, R.style.ActionSheetDialogStyle);
        mActivity = context;
        this.infoBean = infoBean;
        this.sunPath = sunPath;

        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated with a null parent because setContentView below attaches it to the dialog
        // window.
        View view = inflater.inflate(R.layout.share_company, null);
        ImageView postImg = view.findViewById(R.id.post_img);
        TextView hrName = view.findViewById(R.id.hr_name);
        TextView postCompany = view.findViewById(R.id.post_company);
        TextView bossName = view.findViewById(R.id.boss_name);

        TextView companyDescribe = view.findViewById(R.id.company_descirble);
        TextView postList = view.findViewById(R.id.post_list);
        ImageView sunCode = view.findViewById(R.id.sun_code);

        //微信朋友圈
        LinearLayout wechatMoment = view.findViewById(R.id.share_wechat_friendcricle);
        LinearLayout friendLayout = view.findViewById(R.id.chat_friends);
        savelayout = view.findViewById(R.id.savelayout);
        Button btCancle = view.findViewById(R.id.cancleBtn);
        wechatMoment.setOnClickListener(this);
        friendLayout.setOnClickListener(this);
        btCancle.setOnClickListener(this);

        setContentView(view);

        // Pins the dialog to the bottom and stretches it to the full screen width in pixels;
        // getWindow can return null, hence the check.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }


        // With a null infoBean, every card view keeps its layout default and the code image is not
        // loaded.
        if (infoBean != null) {
            bossName.setText(infoBean.getRealName() + "的招聘专场");
            // The avatar is cropped to a circle; hr_icon shows while it loads and if loading
            // fails.
            Glide.with(mActivity)
                    .load(infoBean.getHeadImg())
                    .apply(new RequestOptions()
                            .transform(new CropCircleTransformation())
                            .error(R.drawable.hr_icon)
                            .placeholder(R.drawable.hr_icon)
                    )
                    .into(postImg);
           hrName.setText(infoBean.getRealName() );
            postCompany.setText(infoBean.getCompanyName() + "·" + infoBean.getPosition());

            // Joins position names with "、", so A, B and C give "A、B、C"; an empty list leaves the
            // text empty.
            String ponsitionTitle = "";
            for (int i = 0; i < infoBean.getPositionList().size(); i++) {
                if (i == 0) {
                    ponsitionTitle += infoBean.getPositionList().get(i).getPositionName();
                } else {
                    ponsitionTitle += "、" + infoBean.getPositionList().get(i).getPositionName();
                }
            }
            companyDescribe.setText(infoBean.getRoomTitle());
            postList.setText(ponsitionTitle);
            Glide.with(mActivity)
                    .load(sunPath)
                    .into(sunCode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both share buttons snapshot savelayout, wrap the result in a ShareBean and post it,
            // then close the dialog. The flag is 0 here and 1 for chat_friends, so subscribers can
            // tell the two buttons apart.
            case R.id.share_wechat_friendcricle:
                BitmapUtils bitmapUtils = new BitmapUtils();
                String bitmap = bitmapUtils.viewSaveToImage(savelayout);
                ShareBean bean = new ShareBean(0, bitmap);
                EventBus.getDefault().post(bean);
                dismiss();
                break;
            case R.id.chat_friends:
                BitmapUtils bitmapUtils1 = new BitmapUtils();
                String bitmap1 = bitmapUtils1.viewSaveToImage(savelayout);
                ShareBean bean1 = new ShareBean(1, bitmap1);
                EventBus.getDefault().post(bean1);
                dismiss();
                break;
            // Cancel only closes the dialog and posts nothing.
            case R.id.cancleBtn:
                dismiss();
                break;
            default:
                break;
        }
    }

}
