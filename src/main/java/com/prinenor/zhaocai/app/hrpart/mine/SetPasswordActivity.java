/*
 * Shows a screen with two password fields and a confirm button. It only inflates the layout and
 * binds the views; no input or click handling is set up.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.utils.StaticMethod;

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.new_pass_et)
    EditText mNewPassEt;
    @BindView(R.id.again_pass_et)
    EditText mAgainPassEt;
    @BindView(R.id.finish_btn)
    Button mSureBtn;



    /**
     * The layout must be set before the bind call, which looks the views up in it.
     */
    @Override
    public void initView() {

        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Launches this screen with no extras.
     */
    public static void startActivity(Activity activity) {
        Intent intent =new Intent(activity, SetPasswordActivity.class);
        StaticMethod.startActivity(activity, intent);
    }
}
