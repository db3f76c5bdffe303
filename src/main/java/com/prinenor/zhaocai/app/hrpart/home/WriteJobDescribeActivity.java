/*
 * Lets the user edit a job description and returns the text to the caller. The text arrives in the
 * "name" extra, fills the edit field, and goes back in the "content" extra with RESULT_OK.
 * initView sets the layout and binds the views, which must happen before initData touches them.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.utils.StaticMethod;

public class WriteJobDescribeActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.write_finish_btn)
    Button mFinishBtn;
    @BindView(R.id.write_cotent)
    EditText mWriteContentEt;
    @BindView(R.id.right_btn)
    TextView mRightTv;

    private String name;

    @Override
    public void initView() {
        setContentView(R.layout.activity_write_job_desc);
        // Binding runs after setContentView because the binder searches the window's decor view
        // for the ids.
        ButterKnife.bind(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        mTitleTv.setText(getResources().getString(R.string.publish_write_content));
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("保存");
        // If the "name" extra is missing this is null; TextView.setText treats null as empty text,
        // so the editor opens blank.
        name = getIntent().getStringExtra("name");
        mWriteContentEt.setText(name);
    }

    /**
     * The finish button and the right-hand save text both return the edited text. Back closes
     * without calling setResult, so the caller gets RESULT_CANCELED and no "content" extra.
     */
    @OnClick({R.id.back_button, R.id.write_finish_btn, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.write_finish_btn:
            case R.id.right_btn:
                String content = mWriteContentEt.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("content", content);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Puts the current text under "name" so the editor opens pre-filled, and passes requestCode on
     * to StaticMethod.startActivityForResult.
     */
    public static void startActivity(Activity fromActivity, int requestCode, String name) {
        Intent intent = new Intent(fromActivity, WriteJobDescribeActivity.class);
        intent.putExtra("name", name);
        StaticMethod.startActivityForResult(fromActivity, intent, requestCode);
    }
}
