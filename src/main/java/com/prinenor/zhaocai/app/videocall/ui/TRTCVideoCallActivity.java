/*
 * Call screen that shows the first person in the list it was started with, and closes on hang-up.
 * startCallSomeone packs the list into the intent, and initData reads it back. initData finishes
 * at once when the list is missing or empty; otherwise it fills in the name and a round avatar.
 * initData uses the views found in initView, so initView has to run first.
 */
package com.prinenor.zhaocai.app.videocall.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.UserModel;
import com.prinenor.zhaocai.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 视频通话页：opens for the called user and shows whom is being called, with a hang-up button. The
 * camera, microphone and call cloud (TRTC) are not part of this project, so no call is connected.
 */
public class TRTCVideoCallActivity extends BaseActivity {

    private static final String PARAM_USER_LIST = "user_list";

    private ImageView mAvatarIv;
    private TextView mNameTv;

    public static void startCallSomeone(Context context, List<UserModel> contactList) {
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        // An ArrayList selects the Serializable putExtra overload, and initData reads the list
        // back with getSerializableExtra.
        starter.putExtra(PARAM_USER_LIST, new ArrayList<>(contactList));
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_trtc_video_call);
        mAvatarIv = findViewById(R.id.hr_avator);
        mNameTv = findViewById(R.id.hr_name);
    }

    @Override
    public void initData() {
        @SuppressWarnings("unchecked")
        List<UserModel> users = (List<UserModel>) getIntent().getSerializableExtra(PARAM_USER_LIST);
        // Without a list there is no one to show, so the screen closes and skips the view setup
        // below.
        if (users == null || users.isEmpty()) {
            finish();
            return;
        }
        // Only the first entry is shown; later entries are not read.
        UserModel callee = users.get(0);
        // Falls back to userId when the name is null or empty.
        mNameTv.setText(TextUtils.isEmpty(callee.userName) ? callee.userId : callee.userName);
        // The avatar is circle-cropped, with the hr_icon placeholder shown while it loads.
        Glide.with(this).load(callee.userAvatar)
                .apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.hr_icon))
                .into(mAvatarIv);
    }

    @Override
    public void initEvent() {
        // 挂断
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
