/*
 * Feeds a grid of fixed-height image cells from a list of strings. Each string is loaded with
 * Glide into a recycled or new ImageView, and counts, items and ids all follow the list's
 * positions.
 */
package com.prinenor.zhaocai.app.hrpart.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.utils.DensityUtil;

import java.util.List;

/**
 * Office-environment photos in a grid. Each entry is a server url or a local path, shown with
 * Glide; the list is the caller's, so notifyDataSetChanged after changing it.
 */
public class PicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied. A null list gives an empty grid because getCount returns 0,
     * but getItem would still index into it.
     */
    private List<String> list;

    public PicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused only when it is an ImageView. Otherwise a new cell is built
        // that crops to fill and is 100 dp high, converted to pixels by DensityUtil.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(context, 100)));
        }
        // Loading into a reused view replaces the earlier Glide request for it, and the
        // placeholder shows until the new image arrives.
        Glide.with(context).load(list.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.defaultimg))
                .into(imageView);
        return imageView;
    }
}
