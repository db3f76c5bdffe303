/*
 * Lets the user edit a self-description. The text from the "describle" extra prefills the field,
 * Save sends it to the server, and a successful reply closes the screen with result code 1002. All
 * setup happens in onCreate; the initView, initData and initEvent hooks are left empty. Empty text
 * is refused locally with a toast, and server failures are shown as toasts while the screen stays
 * open.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;

public class DescribleSelfActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.describle_tv)
    EditText describleTv;
    @BindView(R.id.save_btn)
    Button saveBtn;
    private CodeHandler handler;
    private HttpEngine httpEngine;
    HttpTask httpTask;
    String describle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_describle_self);
        ButterKnife.bind(this);
        pageTitle.setText(getResources().getString(R.string.input_describle_yourself));
        // A missing extra leaves describle null, which setText shows as an empty field.
        describle = getIntent().getStringExtra("describle");
        // handler and httpEngine must exist before Save is pressed, because the click uses both.
        handler = new DescribleSelfActivity.CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        describleTv.setText(describle);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({2131296391, 2131297284, 2131297301})
    public void onclick(View view) {
        // Only back_button and save_btn are acted on; any other id falls through the switch with
        // no effect.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.save_btn:
                // Only the exact empty string is refused; text made only of spaces is still sent.
                if (describleTv.getText() != null && !describleTv.getText().toString().equals("")) {
                    // The dialog is hidden when the reply reaches CodeHandler.
                    DescribleSelfActivity.this.showProgressDialog();
                    httpTask = HttpTaskFactory.modifyDescribleSelfTask(describleTv.getText().toString(), handler);
                    httpEngine.execute(httpTask);
                } else {
                    showToast("自我描述不能为空！");
                }
                break;
        }
    }

    /**
     * <p>
     * 描述：静态内部类的Handler，处理保存自我描述的请求结果。
     * <br>
     * 注意: 有关联变量的时候请注意判空
     * </p>
     */
    private static class CodeHandler extends StaticHandler<DescribleSelfActivity> {

        public CodeHandler(DescribleSelfActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, DescribleSelfActivity activity) {
            // Only FLAG_MODIFY_SUCCESS is handled; other messages are ignored.
            switch (msg.what) {
                case HttpConstants.FLAG_MODIFY_SUCCESS:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        BaseBean baseBean = (BaseBean) httpReturnData.getObg();
                        if (baseBean.getCode() == 0) {
                            // 1002 is set only on a code-0 reply, so leaving with back or after a
                            // failed save returns without it.
                            activity.setResult(1002);
                            activity.finish();
                        } else {
                            activity.showObjectToast(baseBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(httpReturnData.getObg());
                    }
                    break;
            }
        }
    }
}
