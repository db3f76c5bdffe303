/*
 * A screen that shows the activity_mine_profit layout and closes when its back button is tapped;
 * initData and initEvent do nothing, and other screens open it through the static startActivity
 * helper.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.utils.StaticMethod;

public class MineProfitActivity extends BaseActivity{
    @BindView(R.id.back_button)
    ImageView mBackIv;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_profit);
        // Must follow setContentView, because binding looks up back_button in the window's views
        // and attaches the click to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, MineProfitActivity.class);
        StaticMethod.startActivity(activity, intent);
    }
}
