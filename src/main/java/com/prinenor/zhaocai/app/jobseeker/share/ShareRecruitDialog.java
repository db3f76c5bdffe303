/*
 * Builds a share sheet that sits at the bottom of the screen. It shows one of two views, chosen by
 * the type passed in: a recruitment title with its city and area, or an interview meeting's title,
 * organizers, theme and start time. init() inflates the layout, wires the three buttons to onClick
 * and fills the texts once, at construction. A share tap renders savelayout to an image through
 * BitmapUtils, posts the returned path inside a ShareBean on the default EventBus and closes the
 * dialog, so the sharing itself is left to whatever receives that event.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ShareBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewData;
import com.prinenor.zhaocai.app.utils.BitmapUtils;

import org.greenrobot.eventbus.EventBus;

public class ShareRecruitDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    String sunPath = "";
    /**
     * 1 selects the recruitment view, which reads titleName and cityInfo; 2 selects the meeting
     * view, which reads interviewData; any other value leaves every text as the layout supplies
     * it.
     */
    int type;
    String titleName;
    CityInfo cityInfo;
    InterviewData interviewData;
    /**
     * Kept as a field because onClick captures this layout as the shared image long after init has
     * returned.
     */
    LinearLayout savelayout;

/**
 * Recruitment form: pass type 1, since with type 2 init reads interviewData, which this
 * constructor leaves null.
 */
public ShareRecruitDialog(Activity activity,int type,String sunPath,String recruitTitle,CityInfo cityInfo) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
        this.sunPath = sunPath;
        this.type = type;
        this.titleName = recruitTitle;
        this.cityInfo =  cityInfo;
        init();
        }

        /**
         * Meeting form: pass type 2, since with type 1 init reads cityInfo, which stays null here.
         */
        public ShareRecruitDialog(Activity activity,int type,String sunPath,InterviewData interviewData) {
        super(activity, R.style.ActionSheetDialogStyle);
        mActivity = activity;
        this.sunPath = sunPath;
        this.type = type;
        this.interviewData =  interviewData;
        init();
        }

private void init() {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.share_recruit, null);
        TextView recruitName = (TextView) view.findViewById(R.id.recruit_name);
        TextView recruitAddress = (TextView) view.findViewById(R.id.recruit_address);
        LinearLayout meetingLayout = (LinearLayout) view.findViewById(R.id.meeting_layout);
        TextView organizer = (TextView) view.findViewById(R.id.organizer);
        TextView co_organizer = (TextView) view.findViewById(R.id.co_organizer);
        TextView meetingTheme = (TextView) view.findViewById(R.id.meeting_theme);
        TextView meetingData = (TextView) view.findViewById(R.id.meeting_data);
        LinearLayout shareWeChatFriendCricle = (LinearLayout) view.findViewById(R.id.share_wechat_friendcricle);
        LinearLayout shareChatFriend = (LinearLayout) view.findViewById(R.id.chat_friends);
        savelayout = (LinearLayout) view.findViewById(R.id.savelayout);

        Button cancleBtn = (Button) view.findViewById(R.id.cancleBtn);
        shareWeChatFriendCricle.setOnClickListener(this);
        shareChatFriend.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        setContentView(view);
        // 获取dialog的window对象
        Window dialogWindow = this.getWindow();
        // getWindow can return null, so the window is adjusted only when one exists: pinned to the
        // bottom and widened to the full screen width in pixels.
        if (dialogWindow != null) {
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获取window对应的LayoutParams
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(layoutParams);
        }
        if(type == 1){
        recruitName.setText(titleName);
            // City and area are joined with a middle dot, so a city X with area Y shows as X·Y.
            recruitAddress.setText(cityInfo.getName()+"·"+cityInfo.getAreaName());
            meetingLayout.setVisibility(View.GONE);
        }else if(type==2){
        recruitAddress.setVisibility(View.GONE);
        recruitName.setText(interviewData.getTitle());
        organizer.setText(mActivity.getResources().getString(R.string.organizer_name)+interviewData.getOrganizeCompany());
        StringBuffer stringBuffer = new StringBuffer(mActivity.getResources().getString(R.string.co_organizer));
        // The first co-organizer follows the label already in the buffer, and each further one
        // starts a new line with its own label, so a list of A and B gives label A, newline, label
        // B; an empty list leaves only the label.
        for (int i=0;i<interviewData.getCoOrganizeCompanyList().size();i++){
        if(i==0){
        stringBuffer.append(interviewData.getCoOrganizeCompanyList().get(i));
        }else{
        stringBuffer.append("\n");
        stringBuffer.append(mActivity.getResources().getString(R.string.co_organizer));
        stringBuffer.append(interviewData.getCoOrganizeCompanyList().get(i));
        }

        }
        co_organizer.setText(stringBuffer.toString());

        meetingTheme.setText(mActivity.getResources().getString(R.string.theme)+interviewData.getTheme());
        meetingData.setText(mActivity.getResources().getString(R.string.start_time)+interviewData.getStartTime());
        }
}

@Override
public void onClick(View v) {
        switch (v.getId()) {
        case R.id.cancleBtn:
        dismiss();
        break;
        case R.id.share_wechat_friendcricle:
        BitmapUtils bitmapUtils = new BitmapUtils();
        // The image is whatever savelayout shows at tap time; the first ShareBean argument is 0
        // here and 1 in the chat-friends case, which is the only difference between the two share
        // paths.
        String path = bitmapUtils.viewSaveToImage(savelayout);
        EventBus.getDefault().post(new ShareBean(0,path));
        dismiss();
        break;
        case R.id.chat_friends:
        BitmapUtils bitmapUtils1 = new BitmapUtils();
        String path1 = bitmapUtils1.viewSaveToImage(savelayout);
        EventBus.getDefault().post(new ShareBean(1,path1));
        dismiss();
        break;
        default:
        break;
        }
        }

}
