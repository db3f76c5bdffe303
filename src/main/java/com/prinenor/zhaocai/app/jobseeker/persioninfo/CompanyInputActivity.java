/*
 * A text-entry screen used for four kinds of value, chosen by the int extra "type" (1 company
 * name, 2 school name, 3 project name, 4 project introduction), which sets the title and hint. The
 * field starts with the "content" extra. Save with non-empty text posts that text as a plain
 * String on the default EventBus and closes the screen. With empty text it stays open and shows a
 * prompt chosen by type.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.os.Bundle;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.EventBus;

public class CompanyInputActivity extends BaseActivity {


    @BindView(R.id.back_button)
    ImageView backButton;

    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.company_edit)
    EditText companyEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;
    /**
     * Overwritten in onCreate by the "content" extra, which is null when the caller did not supply
     * it.
     */
    String content="";
    /**
     * Comes from the "type" extra and defaults to 0 when the extra is absent; 0 or any value
     * outside 1 to 4 keeps the layout's title and hint and shows no prompt on an empty save.
     */
    int type;
    /*
     type:1 公司名称  2：学校名称  3：项目名称  4：项目介绍
    * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_input);
        // Must run after setContentView, since binding looks the views up in the layout that has
        // just been set.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        content=getIntent().getStringExtra("content");
        companyEdit.setText(content);
        switch (type) {
            case 1:
                // Type 1 sets only the title and keeps the hint the layout gives the field.
                pageTitle.setText(getString(R.string.company_name));
                break;
            case 2:
                pageTitle.setText(getString(R.string.school_name));
                companyEdit.setHint(getResources().getString(R.string.input_school_name));
                break;
            case 3:
                pageTitle.setText(getString(R.string.input_project_name_str));
                companyEdit.setHint(getResources().getString(R.string.input_project_name));
                break;
            case 4:
                pageTitle.setText(getString(R.string.input_project_introduce_str));
                companyEdit.setHint(getResources().getString(R.string.input_project_introduce));
                break;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Both clicks arrive here through the debouncing listeners set up when the views were bound.
     */
    @OnClick({R.id.back_button, R.id.save_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.save_btn:
                // isEmpty checks only for zero length, so text made only of spaces passes and is
                // posted.
                if (!TextUtils.isEmpty(companyEdit.getText())) {
                    // The event is the bare String, so a subscriber cannot learn the type from it
                    // and has to know which field it asked for.
                    EventBus.getDefault().post(companyEdit.getText().toString());
                    finish();
                } else {
                    if (type == 1) {
                        showToast(getString(R.string.please_input_company_name));
                    } else if (type == 2) {
                        showToast(getString(R.string.input_school_name));
                    }else if (type == 3) {
                        showToast(getString(R.string.input_project_name));
                    }else if (type == 4) {
                        showToast(getString(R.string.input_project_introduce));
                    }
                }
                break;
        }
    }
}
