/*
 * Edits the user's job title. The current title arrives as an intent extra and pre-fills the
 * field. The edited text is checked and sent to the server. On a successful reply the new title
 * goes back to the caller with RESULT_OK. startActivity launches through startActivityForResult,
 * so the caller reads the value from the "job" extra of the result. The submitted text is kept in
 * a field so the handler can still read it when the reply arrives.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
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
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.StaticMethod;

public class ChangeJobActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.job_sure_btn)
    Button mJobBtn;
    @BindView(R.id.job_et)
    EditText mJobEt;

    private ChangeJobHandler handler;
    /**
     * Original title, used to detect an entry that was not changed.
     */
    private String job;
    /**
     * Last submitted text. ChangeJobHandler reads it to build the result intent.
     */
    private String changeJob;
    private HttpEngine httpEngine;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_job);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The title is set here rather than in initView, but always after binding, so mTitleTv is
        // non-null.
        mTitleTv.setText(getResources().getString(R.string.change_job));
        job = getIntent().getStringExtra("job");
        mJobEt.setText(job);
        httpEngine = HttpEngine.getInstance();
        handler = new ChangeJobHandler(this);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.job_sure_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.job_sure_btn:
                changeJob();
                break;
        }
    }

    private void changeJob(){
        changeJob = mJobEt.getText().toString();
        // The unchanged check runs before the empty check. For example, an original "Manager"
        // submitted as "Manager" shows the unchanged toast. When the original is null, equals is
        // false and the empty check decides instead.
        if(changeJob.equals(job)){
            showToast("职务未更改，请重新输入");
            return;
        }
        if(TextUtils.isEmpty(changeJob)){
            showToast("职务不能为空");
            return;
        }
        // The new title is sent through the updataPhoto task with an empty first argument. Its
        // reply therefore arrives under FLAG_UPDATA_PHOTO.
        HttpTask taskCompnayName = HttpTaskFactory.updataPhoto("",changeJob,handler);
        httpEngine.execute(taskCompnayName);
    }

    private static class ChangeJobHandler extends StaticHandler<ChangeJobActivity> {

        public ChangeJobHandler(ChangeJobActivity imageElementActivity) {
            super(imageElementActivity);
        }

        @Override
        protected void handleMessage(Message msg, ChangeJobActivity activity) {
            //修改职务结果
            if(msg.what == HttpConstants.FLAG_UPDATA_PHOTO){
                HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                if (httpReturnData.isSuccess()) {
                    BaseBean baseBean = (BaseBean) httpReturnData.getObg();
                    if(baseBean.getCode() == 0){
                        Intent intent = new Intent();
                        // The edited title goes back under the same "job" key that was used to
                        // launch the screen.
                        intent.putExtra("job",activity.changeJob);
                        activity.setResult(RESULT_OK,intent);
                        activity.finish();
                    }else {
                        // A server refusal keeps the screen open and shows the server's message.
                        activity.showToast(baseBean.getMsg());
                    }
                }
            }
        }
    }

    /**
     * reg is the request code that the caller matches in its result callback.
     */
    public static void startActivity(Activity activity, String job, int reg) {
        Intent intent = new Intent(activity, ChangeJobActivity.class);
        intent.putExtra("job", job);
        StaticMethod.startActivityForResult(activity, intent, reg);
    }

}
