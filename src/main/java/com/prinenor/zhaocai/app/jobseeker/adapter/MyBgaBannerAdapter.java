/*
 * Fills each image slot of a BGABanner by loading its string model with Glide, center-cropping the
 * result into the ImageView. If the load fails, the company_img drawable is shown instead.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.prinenor.zhaocai.app.R;

public class MyBgaBannerAdapter implements BGABanner.Adapter<ImageView, String> {
    private Context context;
    int screenWidth;
    public MyBgaBannerAdapter(Context context) {
        this.context = context;
    }
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(model)
                .centerCrop()
                .error(R.drawable.company_img)

                .into(itemView);
    }



}
