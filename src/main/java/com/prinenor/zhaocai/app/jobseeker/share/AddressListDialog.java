/*
 * Bottom-anchored dialog, as wide as the screen, that lists the given company posts through an
 * AddressAdapter in a vertical RecyclerView. The constructor builds the adapter before calling
 * init(), so init() can attach it to the list and register its button callback. Tapping an item's
 * button opens SeekerMapActivity with that post's lat, lng and work place, then closes the dialog.
 * The close icon closes it without navigating.
 */
package com.prinenor.zhaocai.app.jobseeker.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMapActivity;
import com.prinenor.zhaocai.app.jobseeker.adapter.AddressAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyDetailBean;

import java.util.List;

/**
 * 1、继承 Dialog
 * 2、找到内部保存的 Activity
 * 3、设置 ContentView
 * 4、设置宽度为屏幕的宽度
 * 5、设置显示在底部
 */
public class AddressListDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    AddressAdapter addressAdapter;
    /**
     * The same list goes to AddressAdapter and is indexed by the click position, so the callback
     * only opens the right post while the adapter's rows follow this list's order.
     */
    List<CompanyDetailBean.CompanyPost> companyPost;

    public AddressListDialog(Activity mActivity, List<CompanyDetailBean.CompanyPost> companyPost) {
        super(mActivity, R.style.ActionSheetDialogStyle);
        this.mActivity = mActivity;
        this.companyPost = companyPost;
        // Built here rather than in init() so it exists before init() attaches it to the
        // RecyclerView.
        addressAdapter = new AddressAdapter(companyPost, mActivity);
        init();
    }

    private void init() {
        // Inflating with a null parent drops the root's layout params from the XML, which is why
        // the width is set on the window below instead.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_address_list, null);
        ImageView closeImage = contentView.findViewById(R.id.close_image);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);

        // A LinearLayoutManager with default settings stacks the rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(addressAdapter);

        closeImage.setOnClickListener(this);
        //将布局设置给 Dialog
        setContentView(contentView);
        //获得当前窗体
        Window window = getWindow();
        if (window != null) {
            //设置当前窗体的 Gravity
            window.setGravity(Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams params = window.getAttributes();
            //设置窗体宽度为屏幕宽度
            params.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            //设置窗体参数
            window.setAttributes(params);
        }
        addressAdapter.setMyBtnClickListener(new AddressAdapter.MyBtnClickListener() {
            @Override
            public void myBtnClickListener(View v, int position) {
                Intent intent = new Intent(mActivity, SeekerMapActivity.class);
                // The extras are keyed "lat", "lng" and "address"; SeekerMapActivity must read the
                // same keys. get(position) throws if the position lies outside companyPost.
                intent.putExtra("lat", companyPost.get(position).getLat());
                intent.putExtra("lng", companyPost.get(position).getLng());
                intent.putExtra("address", companyPost.get(position).getWorkPlace());
                mActivity.startActivity(intent);
                // Closed after starting the map so the sheet is gone when the user returns from
                // it.
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only close_image is wired to this listener, so this is the only case that acts.
        switch (view.getId()) {
            case R.id.close_image:
                dismiss();
                break;
        }
    }
}
