/*
 * A four-tab bottom bar for the main screen: service, interact, message and myself. init inflates
 * one of two layouts, picked by the logged-in user's live role, binds each tab's icon and label,
 * and registers this view as the click handler of every item. A click is mapped to a tab constant
 * and passed to setCurrentTab, which swaps icons and checked states, records the tab and notifies
 * the OnTabSelectListener. Callers can also call setCurrentTab directly to pick the tab shown at
 * start.
 */
package com.prinenor.zhaocai.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;

/**
 * 主界面底部导航按钮View
 */
public class BottomNavigationView extends LinearLayout implements View.OnClickListener {
    private ImageView mServiceIcon;
    private ImageView mInteractIcon;
    private ImageView mMessageIcon;
    private ImageView myselfIcon;
    private CheckedTextView mServiceTv;
    private CheckedTextView mInteractTv;
    private CheckedTextView mMessageTv;
    private CheckedTextView myselfTv;

    private RelativeLayout mItemService;
    private RelativeLayout mItemInteract;
    private RelativeLayout mItemMessage;
    private RelativeLayout mItemMyself;

    /**
     * Tab ids run from 1 to 4 and are the values passed to the listener; 0 is not a tab, so it can
     * serve as the starting value of mCurrentTabIndex.
     */
    public static final int TAB_SERVICE = 1;
    public static final int TAB_INTERACT = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MYSELF = 4;

    /**
     * Starts at 0, so the first setCurrentTab call with any tab id always goes through.
     */
    private int mCurrentTabIndex;
    private OnTabSelectListener mListener;

    public BottomNavigationView(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before the label is set, because it is what assigns mInteractTv.
        init(context);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.mainBottom);
        // Index 0 of the mainBottom styleable sets the interact tab's label; when the attribute is
        // absent or empty, the label falls back to "同城". Only this constructor applies the label;
        // the other two keep the text from the layout.
        String str = types.getString(0);
        if (!TextUtils.isEmpty(str))
            mInteractTv.setText(str);
        else
            mInteractTv.setText("同城");
        // The TypedArray is recycled only after its value has been read.
        types.recycle();
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Role 1 inflates the standard layout and role 2 the "hr" layout; both must contain every
        // id looked up below.
        int liveRole = ClientApplication.instance().getLoginInfo().getLiveRole();
        View mView = null;
        if (liveRole == 1) {
            // attachToRoot is true, so the inflated children become children of this LinearLayout.
            mView = mInflater.inflate(R.layout.layout_bottom_navigation, this, true);
        } else if (liveRole == 2) {
            mView = mInflater.inflate(R.layout.layout_bottom_navigation_hr, this, true);
        }

        mItemService = (RelativeLayout) mView.findViewById(R.id.navigation_item_service);
        mItemInteract = (RelativeLayout) mView.findViewById(R.id.navigation_item_interact);
        mItemMyself = (RelativeLayout) mView.findViewById(R.id.navigation_item_mine);
        mServiceIcon = (ImageView) mView.findViewById(R.id.navigation_icon_service);
        mInteractIcon = (ImageView) mView.findViewById(R.id.navigation_icon_interact);
        myselfIcon = (ImageView) mView.findViewById(R.id.navigation_icon_mine);
        mServiceTv = (CheckedTextView) mView.findViewById(R.id.navigation_text_service);
        mInteractTv = (CheckedTextView) mView.findViewById(R.id.navigation_text_interact);
        myselfTv = (CheckedTextView) mView.findViewById(R.id.navigation_text_mine);

        mItemMessage = (RelativeLayout) mView.findViewById(R.id.navigation_item_message);
        mMessageIcon = (ImageView) mView.findViewById(R.id.navigation_icon_message);
        mMessageTv = (CheckedTextView) mView.findViewById(R.id.navigation_text_message);

        mItemService.setOnClickListener(this);
        mItemInteract.setOnClickListener(this);
        mItemMyself.setOnClickListener(this);
        mItemMessage.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; setting null stops notifications.
     */
    public void setTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * 点击切换Tab
     */
    @Override
    public void onClick(View v) {
        // Clicks on ids other than the four items are ignored.
        switch (v.getId()) {
        case R.id.navigation_item_service:// 首页
            setCurrentTab(TAB_SERVICE);
            break;
        case R.id.navigation_item_interact:// 位置
            setCurrentTab(TAB_INTERACT);
            break;
        case R.id.navigation_item_message:// 消息
            setCurrentTab(TAB_MESSAGE);
            break;
        case R.id.navigation_item_mine:// 我的
            setCurrentTab(TAB_MYSELF);
            break;
        }
    }

    /**
     * 设置当前展示的Tab
     */
    public void setCurrentTab(int tag) {
        // Selecting the tab already shown does nothing, so tapping the current tab again does not
        // notify the listener.
        if (mCurrentTabIndex == tag) {
            return;
        }
        // Each case shows exactly one selected icon and one checked label. For example,
        // TAB_MESSAGE (3) shows message_seletor, checks mMessageTv and resets the other three tabs
        // to normal.
        switch (tag) {
        case TAB_SERVICE:
            mServiceIcon.setImageResource(R.mipmap.home_seletor);
            mInteractIcon.setImageResource(R.mipmap.interview_normal);
            mMessageIcon.setImageResource(R.mipmap.message_normal);
            myselfIcon.setImageResource(R.mipmap.myself_normal);
            mServiceTv.setChecked(true);
            mInteractTv.setChecked(false);
            mMessageTv.setChecked(false);
            myselfTv.setChecked(false);
            break;
        case TAB_INTERACT:
            mServiceIcon.setImageResource(R.mipmap.home_normal);
            mInteractIcon.setImageResource(R.mipmap.interview_seletor);
            mMessageIcon.setImageResource(R.mipmap.message_normal);
            myselfIcon.setImageResource(R.mipmap.myself_normal);
            mServiceTv.setChecked(false);
            mInteractTv.setChecked(true);
            mMessageTv.setChecked(false);
            myselfTv.setChecked(false);
            break;
        case TAB_MESSAGE:
            mServiceIcon.setImageResource(R.mipmap.home_normal);
            mInteractIcon.setImageResource(R.mipmap.interview_normal);
            mMessageIcon.setImageResource(R.mipmap.message_seletor);
            myselfIcon.setImageResource(R.mipmap.myself_normal);
            mServiceTv.setChecked(false);
            mInteractTv.setChecked(false);
            mMessageTv.setChecked(true);
            myselfTv.setChecked(false);
            break;
        case TAB_MYSELF:
            mServiceIcon.setImageResource(R.mipmap.home_normal);
            mInteractIcon.setImageResource(R.mipmap.interview_normal);
            mMessageIcon.setImageResource(R.mipmap.message_normal);
            myselfIcon.setImageResource(R.mipmap.myself_seletor);
            mServiceTv.setChecked(false);
            mInteractTv.setChecked(false);
            mMessageTv.setChecked(false);
            myselfTv.setChecked(true);
            break;
        // An unknown id leaves the visuals unchanged, but it is still stored and still reported to
        // the listener below.
        default:
            break;
        }

        // The new tab is stored before the listener runs, so a nested setCurrentTab call with the
        // same id from inside the callback returns early.
        mCurrentTabIndex = tag;

        if (null != mListener) {
            mListener.onTabSelected(tag);
        }
    }

    /**
     * Tab切换监听
     */
    public interface OnTabSelectListener {
        public void onTabSelected(int tabIndex);
    }

}
