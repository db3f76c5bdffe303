/*
 * Lets the recruiter edit a free-text introduction and hands it back to the caller as an activity
 * result. The caller opens it through startActivity with the current text and a request code.
 * initData copies that text into the field, and saving returns the trimmed text under the same
 * "introduce" key with RESULT_OK.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.utils.StaticMethod;

/**
 * 公司介绍：edits the company introduction and returns it under "introduce"; CompanySettingActivity
 * saves it.
 */
public class MineCompanyIntroduceActivity extends BaseActivity implements View.OnClickListener {

    private EditText mIntroEt;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_company_introduce);
        mIntroEt = findViewById(R.id.intro_et);
        ((TextView) findViewById(R.id.page_title)).setText("公司介绍");
    }

    @Override
    public void initData() {
        mIntroEt.setText(getIntent().getStringExtra("introduce"));
    }

    @Override
    public void initEvent() {
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.save_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // Leaving this way sets no result, so Android reports RESULT_CANCELED to the
                // caller.
                finish();
                break;
            case R.id.save_btn:
                // The text is trimmed so that input made only of spaces counts as empty. Such
                // input is refused with a toast, the screen stays open and no result is set.
                String introduce = mIntroEt.getText().toString().trim();
                if (TextUtils.isEmpty(introduce)) {
                    showToast("请输入公司介绍");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("introduce", introduce);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * The request code is what the caller matches when the RESULT_OK intent comes back carrying
     * the saved text.
     */
    public static void startActivity(Activity activity, String introduce, int requestCode) {
        Intent intent = new Intent(activity, MineCompanyIntroduceActivity.class);
        intent.putExtra("introduce", introduce);
        StaticMethod.startActivityForResult(activity, intent, requestCode);
    }
}
