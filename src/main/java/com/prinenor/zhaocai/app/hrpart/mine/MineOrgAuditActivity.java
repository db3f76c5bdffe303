/*
 * Shows a fixed "under review" status with a notice about the wait. The finish button posts an
 * OrgAuditFinishBean on the default EventBus and then closes the screen. The back button closes it
 * without posting anything.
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

public class MineOrgAuditActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.choose_tv)
    TextView mChooseTv;
    @BindView(R.id.choose_company_state)
    TextView mChooseStateTv;
    @BindView(R.id.re_finish_btn)
    Button mFinishBtn;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_org_audit);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mChooseTv.setText("审核中");
        mChooseStateTv.setText("请耐心等待审核完成，需要1-3个工作日");
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.re_finish_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.re_finish_btn:
                // Only this button posts the event, so leaving through back sends no notice to
                // subscribers on the default bus.
                EventBus.getDefault().post(new OrgAuditFinishBean());

                finish();
                break;
        }
    }

    public static void startActivity(Activity activity) {
        Intent i = new Intent(activity, MineOrgAuditActivity.class);
        StaticMethod.startActivity(activity, i);
    }
}
