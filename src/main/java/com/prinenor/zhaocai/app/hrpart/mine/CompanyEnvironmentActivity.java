/*
 * Lets the user build a grid of picture paths, with new picks limited to six pictures in total,
 * and returns the list to the caller. The starting list is copied from the "enviList" extra into
 * list, which the grid adapter displays. The add-photo area opens a MediaSelectDialog limited to
 * the free slots. Camera or gallery results arrive in onActivityResult, which appends the chosen
 * paths and refreshes the grid. The upload button hands the list back as "photoList" with
 * RESULT_OK and closes the screen.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.PicAdapter;
import com.prinenor.zhaocai.app.image.MatisseHelper;
import com.prinenor.zhaocai.app.image.MediaSelectDialog;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyEnvironmentActivity extends BaseActivity {
    @BindView(R.id.gridview)
    GridView mGridview;
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.updata_pciture_btn)
    Button mUpdataPicBtn;
    @BindView(R.id.add_photo_layout)
    LinearLayout mAddPhotoLl;

    private List<String> enviList;
    private List<String> list;
    private PicAdapter adapter;
    @Override
    public void initView() {
        setContentView(R.layout.activity_company_environment);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        mTitleTv.setText("办公环境");
        // This cast is unchecked. A missing extra gives null and leaves list empty.
        enviList = (List<String>) getIntent().getSerializableExtra("enviList");
        if (enviList != null && enviList.size() > 0){
            list.addAll(enviList);
        }
        adapter = new PicAdapter(this,list);
        mGridview.setAdapter(adapter);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button,R.id.add_photo_layout,R.id.updata_pciture_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.add_photo_layout:
                if (list.size() >= 0 && list.size() < 6) {
                    // Example: with 4 pictures already in the list, the dialog allows 2 more. At 6
                    // pictures the toast is shown instead.
                    int maxSeletctCount = 6 - list.size();
                    MediaSelectDialog dialog = new MediaSelectDialog(this, maxSeletctCount);
                    dialog.show();
                } else {
                    showToast("最多只能选六张图片");
                }
                break;
            case R.id.updata_pciture_btn:
                Intent intent = new Intent();
                // Becomes the result delivered to whoever started this screen through
                // startActivity below, under that caller's request code.
                intent.putExtra("photoList", (Serializable) list);
                setResult(RESULT_OK,intent);
                finish();
                //更新图片
                break;
        }
    }

    /**
     * The caller gets the edited list as "photoList" in its onActivityResult for requestCode.
     */
    public static void startActivity(Activity activity,List<String> enviList,int requestCode) {
        Intent intent = new Intent(activity, CompanyEnvironmentActivity.class);
        intent.putExtra("enviList", (Serializable) enviList);
        StaticMethod.startActivityForResult(activity, intent,requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // For request 24, the returned intent is replaced by the one MatisseHelper builds from
        // resultCode. The null check below then covers both sources.
        if (requestCode == 24) data = MatisseHelper.obtainTakePhotoResult(resultCode);
        if (resultCode == RESULT_OK && data != null) {
            // 24: camera capture (its photo from MatisseHelper), 64: gallery pick
            if (requestCode == 24 || requestCode == 64) {
                List<String> mSelectList = Matisse.obtainPathResult(data);
                // Paths are appended without removing duplicates, and notifyDataSetChanged asks
                // the grid to redraw.
                list.addAll(mSelectList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
