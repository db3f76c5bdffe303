/*
 * Edits a free-text job description. It shows the content extra in an edit box and, on save, posts
 * the text as an EventBean on the default EventBus before closing. All setup happens in onCreate,
 * and the three init methods are left empty.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.os.Bundle;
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EventBean;

import org.greenrobot.eventbus.EventBus;

public class JobContentActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.job_content)
    EditText jobContent;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.page_title)
    TextView pageTitle;
    String content="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_content);
        ButterKnife.bind(this);
        pageTitle.setText(getString(R.string.input_job_content));
        // A missing extra yields null, which setText shows as an empty box.
        content = getIntent().getStringExtra("content");
        jobContent.setText(content);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * Clicks on the edit box also reach this method but match no case, so they do nothing.
     */
    @OnClick({R.id.back_button, R.id.job_content, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.save_btn:
                // Empty text posts nothing, but the page closes either way, so saving empty text
                // just closes without sending an event.
                if(jobContent.getText()!=null&&!jobContent.getText().toString().equals("")){
                    EventBean eventBean =new EventBean(jobContent.getText().toString());
                    EventBus.getDefault().post(eventBean);
                }
                finish();
                break;
        }
    }

}
