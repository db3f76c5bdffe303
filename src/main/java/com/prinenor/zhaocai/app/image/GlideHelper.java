/*
 * Static shortcuts for loading a URL into an ImageView with Glide: plain, circle-cropped and
 * rounded-corner forms.
 */
package com.prinenor.zhaocai.app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideHelper {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.default_head)).into(imageView);
    }

    /**
     * Crops the image to a circle and shows default_head while loading, as loadImage does.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CropCircleTransformation())
                .placeholder(R.drawable.default_head)).into(imageView);
    }

    /**
     * Rounds all corners with a 30 px radius and 0 margin. Unlike the other two methods, it sets
     * no placeholder.
     */
    public static void loadRoundedCornerImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new RoundedCornersTransformation(30, 0)))
                .into(imageView);
    }
}
