/*
 * Lets the user write a self-introduction, sends it to the server, and on success opens
 * JobIntentionActivity. A skip button, shown when the routetype extra is 0 or missing, opens the
 * same next page without saving. The page registers on the default EventBus in initView,
 * unregisters in onDestroy, and closes itself when a CloseBean arrives. CodeHandler receives the
 * save result, hides the progress dialog, and then either moves on or shows the server's message
 * or a fixed error.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.content.Intent;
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CloseBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroduceSelfActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.self_edit)
    EditText selfEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;
    int routetype;//0 shows the skip button
    private CodeHandler handler;
    private HttpEngine httpEngine;
    HttpTask httpTask;

    @Override
    public void initView() {
        setContentView(R.layout.activity_introduce_self);
        ButterKnife.bind(this);
        // A missing extra gives 0, so callers that pass nothing get the skip button; any other
        // value leaves its visibility as the layout sets it.
        routetype = getIntent().getIntExtra("routetype", 0);
        pageTitle.setText(getResources().getString(R.string.introduce_self));
        rightBtn.setText(getResources().getString(R.string.jump_string));
        if (routetype == 0) {
            rightBtn.setVisibility(View.VISIBLE);
        }
        rightBtn.setTextColor(getResources().getColor(R.color.blue_button_color));
        // Must stay paired with the unregister in onDestroy. Registering requires the @Subscribe
        // method finishActivity in this class.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @OnClick({R.id.back_button, R.id.right_btn, R.id.save_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.right_btn:
                // Skipping does not finish this page, so it stays on the back stack under the next
                // one.
                Intent intent = new Intent(IntroduceSelfActivity.this, JobIntentionActivity.class);
                startActivity(intent);
                break;
            case R.id.save_btn:
                // Only an empty string is refused; text made only of spaces is still sent.
                if (selfEdit.getText() == null || selfEdit.getText().toString().equals("")) {
                    showToast("请填写自我介绍");
                } else {
                    showProgressDialog();
                    // The result comes back through handler, which hides the dialog shown just
                    // before.
                    httpTask = HttpTaskFactory.updateIntrodeceSelf(selfEdit.getText().toString(), handler);
                    httpEngine.execute(httpTask);
                }

                break;
        }
    }

    /*Closes this page when a CloseBean is posted*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(CloseBean object) {
        // Any non-null CloseBean closes the page, whatever it contains.
        if (object != null) {
            finish();
        }
    }

    private static class CodeHandler extends StaticHandler<IntroduceSelfActivity> {

        public CodeHandler(IntroduceSelfActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, IntroduceSelfActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        BaseBean baseBean = (BaseBean) httpReturnData.getObg();
                        // Code 0 counts as saved. This page is not finished, so it stays under
                        // JobIntentionActivity until a CloseBean or the back button closes it.
                        if (baseBean.getCode() == 0) {
                            Intent intent = new Intent(activity, JobIntentionActivity.class);
                            activity.startActivity(intent);
                        } else {
                            // Falls back to a fixed message when the body carries none.
                            if (baseBean.getMsg() != null) {
                                activity.showToast(baseBean.getMsg());
                            } else {
                                activity.showToast("请求失败！");
                            }
                        }
                    } else {
                        if (httpReturnData.getObg() != null) {
                            activity.showObjectToast(httpReturnData.getObg());
                        } else {
                            activity.showToast("请求失败！");
                        }
                    }
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering stops further events from reaching this destroyed page and lets EventBus
        // drop its reference to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
