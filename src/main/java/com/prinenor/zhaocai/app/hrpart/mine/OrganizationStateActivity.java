/*
 * Shows the 我的组织 screen, where the continue button opens OrganizationStateNextActivity and the
 * back button closes the screen. It registers on the default EventBus in initView and unregisters
 * in onDestroy. While it is registered, any posted OrgAuditFinishBean closes the screen on the
 * main thread, so a later step can remove it by posting that event.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgAuditFinishBean;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationStateActivity extends BaseActivity {

    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.continue_btn)
    Button mContinueBtn;

    @Override
    public void initView() {
        setContentView(R.layout.activity_organization_state);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; between the two calls this screen receives
        // OrgAuditFinishBean events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText("我的组织");
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.continue_btn,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continue_btn:
                OrganizationStateNextActivity.startActivity(this);
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

    /**
     * The event's contents are not read; its arrival alone closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAudit(OrgAuditFinishBean orgAuditFinishBean) {
        finish();
    }

    public static void startActivity(Activity activity) {
        StaticMethod.startActivity(activity, new Intent(activity, OrganizationStateActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the screen while
        // it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
