/*
 * Shows a full-width bottom sheet with take-photo, pick-photo and cancel choices. It passes the
 * chosen action to MatisseHelper along with one of this class's request codes. Each action
 * dismisses the dialog right after starting, so the hosting activity receives the result in
 * onActivityResult and must match it against these constants. The max count given to the
 * constructor applies only to album picking.
 */
package com.prinenor.zhaocai.app.image;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;

public class MediaSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * 拍照返回码
     */
    public static final int REQUEST_CODE_OPEN_SHOT = 24;
    /**
     * 选择图片返回码
     */
    public static final int REQUEST_CODE_IMAGE_PICK = 64;
    /**
     * 选择视频返回码
     */
    public static final int REQUEST_CODE_VIDEO_PICK = 65;
    /**
     * Activity that starts the picker or camera, and so receives the results; it also supplies the
     * inflater and screen metrics.
     */
    private Activity mActivity;
    private int mMaxSelectableCount;



    /**
     * Builds the whole view during construction, so show() can be called straight afterwards.
     */
    public MediaSelectDialog(Activity activity, int maxSelectableCount) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.mActivity = activity;
        this.mMaxSelectableCount = maxSelectableCount;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_media_select, null);
        TextView takePhotoBtn = (TextView) view.findViewById(R.id.tv_take_photo);
        TextView pickPhotoBtn = (TextView) view.findViewById(R.id.tv_pick_photo);
        TextView cancelBtn = (TextView) view.findViewById(R.id.tv_cancel);
        // set calling button.
        takePhotoBtn.setOnClickListener(this);
        pickPhotoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        setContentView(view);

        // The window is checked for null before use. When present, it is pinned to the bottom and
        // stretched to the screen width, e.g. 1080 px on a 1080×1920 display.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = mActivity.getResources().getDisplayMetrics(); // 获取屏幕尺寸
            lp.width = d.widthPixels; // 宽度为屏幕宽度
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View view) {
        // The ids come from the three views wired in init; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_take_photo:
                openTakePhoto();
                break;
            case R.id.tv_pick_photo:
                openAlbum();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void openAlbum() {
        MatisseHelper.openSelectionForResult(mActivity, mMaxSelectableCount, REQUEST_CODE_IMAGE_PICK);
        // Dismissing right after the call does not cancel a pending permission prompt, because
        // those callbacks capture the activity, not this dialog.
        dismiss();
    }

    private void openVideo() {
        MatisseHelper.openVideoSelectionForResult(mActivity, REQUEST_CODE_VIDEO_PICK);
        dismiss();
    }

    private void openTakePhoto() {
        MatisseHelper.openTakePhotoInternal(mActivity, REQUEST_CODE_OPEN_SHOT);
        dismiss();
    }
}
