/*
 * Lets the user pick one greeting from a list loaded from the server and save that choice.
 * initView creates the handler and the adapter, and both must exist before initData and initEvent
 * run, because those methods use them. initData asks HttpEngine for the greetings for the login
 * role, and CodeHandler refills wordsList in place so the adapter sees the new rows. Item clicks
 * move the selected flag and record the chosen id, and the right-hand button sends that id. A
 * successful save reply re-marks the choice and closes the screen. The click listener and the
 * handler share wordsList, selectPosition and oldPosition.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.GreetWordsAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.GreetWord;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.GreetWordBean;

import java.util.ArrayList;
import java.util.List;

public class GreetWordsActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private HttpEngine httpEngine;
    private CodeHandler handler;
    HttpTask httpTask;
    GreetWordsAdapter greetWordsAdapter;
    List<GreetWord> wordsList = new ArrayList<>();
    /**
     * Taken from the login info and left at 0 when there is none; it is sent with both the load
     * request and the save request.
     */
    int loginRole;
    /**
     * Index of the last clicked item; it stays -1 until the first click, and the save branch
     * checks for -1 before it touches the list.
     */
    int selectPosition = -1;
    /**
     * Index that the last click deselected, or the clicked index itself when no other item was
     * selected.
     */
    int oldPosition = -1;
    /**
     * Greeting id that changeGreet sends; it is null until an item is clicked.
     */
    private String id;

    @Override
    public void initView() {
        setContentView(R.layout.activity_greet_words);
        ButterKnife.bind(this);
        pageTitle.setText(getString(R.string.hellow_str));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("保存");
        if (ClientApplication.instance().getLoginInfo() != null){
            loginRole = ClientApplication.instance().getLoginInfo().getLiveRole();
        }
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        // The adapter is given wordsList itself, so the handler must change this list object
        // rather than assign a new one.
        greetWordsAdapter = new GreetWordsAdapter(wordsList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(greetWordsAdapter);
    }

    @Override
    public void initData() {
        showProgressDialog();
        httpTask = HttpTaskFactory.getSeekerGreetWords(loginRole, handler);
        httpEngine.execute(httpTask);
    }

    @Override
    public void initEvent() {
        setListener();
    }

    public void setListener(){
        greetWordsAdapter.setMyGreetClickListener(new GreetWordsAdapter.MyGreetClickListener() {
            @Override
            public void myGreetClickListener(View view, int position) {

                // Finds the first other item still marked selected, and sets oldPosition to the
                // clicked index until one is found. Example: with three items, index 1 selected
                // and index 2 clicked, i=0 sets oldPosition to 2, then i=1 matches and sets it to
                // 1, so index 1 is cleared and index 2 is marked.
                for(int i=0;i<wordsList.size();i++){
                    if(i != position && wordsList.get(i).isSelected()){//判断如果有旧的选中点，执行下列逻辑恢复选择
                        oldPosition = i;
                        break;
                    }else {
                        oldPosition = position;
                    }
                }
                selectPosition = position;
                // The two are equal only when no other item was selected, so only the clicked row
                // needs marking.
                if (oldPosition != selectPosition) {//选择新的
                    id = wordsList.get(position).getId();
                    wordsList.get(position).setSelected(true);
                    wordsList.get(oldPosition).setSelected(false);
                    greetWordsAdapter.notifyDataSetChanged();
                }else {
                    id = wordsList.get(position).getId();
                    wordsList.get(position).setSelected(true);
                    greetWordsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the progress dialog, which either handler branch hides when a reply arrives.
     */
    public void changeGreet(String id){//提交选择
        showProgressDialog();
        httpTask = HttpTaskFactory.changeSeekerGreetWords(loginRole, id, handler);
        httpEngine.execute(httpTask);
    }

    @OnClick({R.id.back_button, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.right_btn:
                changeGreet(id);
                break;
        }
    }

    /**
     * StaticHandler passes each message to handleMessage together with the activity as theTarget.
     */
    private static class CodeHandler extends StaticHandler<GreetWordsActivity> {
        public CodeHandler(GreetWordsActivity theTarget) {
            super(theTarget);
        }

        @Override
        protected void handleMessage(Message msg, GreetWordsActivity theTarget) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS: {
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    theTarget.hideProgressDialog();
                    // If the request fails or the code is nonzero, the list stays as it was and no
                    // message is shown.
                    if (httpReturnData.isSuccess()) {
                        GreetWordBean result = (GreetWordBean) httpReturnData.getObg();
                        if (result.getCode() == 0) {
                            // Clearing and refilling keeps the same list object that the adapter
                            // was built with.
                            theTarget.wordsList.clear();
                            theTarget.wordsList.addAll(result.getData());
                            theTarget.greetWordsAdapter.notifyDataSetChanged();
                        }
                    }

                }
                break;
                case HttpConstants.FLAG_SUCCESS: {
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    theTarget.hideProgressDialog();
                    if (httpReturnData.isSuccess() && ((BaseBean) httpReturnData.getObg()).getCode() == 0) {
                        // The marks are re-applied only when selectPosition is a valid index; with
                        // 4 items it must be 0 to 3.
                        if (theTarget.wordsList.size() > theTarget.selectPosition && theTarget.selectPosition != -1) {
                            if (theTarget.oldPosition != -1) {
                                theTarget.wordsList.get(theTarget.oldPosition).setSelected(false);
                                theTarget.greetWordsAdapter.notifyItemChanged(theTarget.oldPosition);
                            }
                            theTarget.wordsList.get(theTarget.selectPosition).setSelected(true);
                            theTarget.greetWordsAdapter.notifyItemChanged(theTarget.selectPosition);
                        }
                        // The screen closes only after a successful save; on any other reply it
                        // stays open and the choice can be sent again.
                        theTarget.finish();
                    }
                }
                break;
            }
        }
    }
}
