/*
 * Supplies the row layout and binding for a scroll picker of MyData items. Each row shows the
 * item's text in tv_content and keeps the item as the view's tag, and focus changes only the text
 * color.
 */
package com.prinenor.zhaocai.app.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;
import com.prinenor.zhaocai.app.scrollview.library.IViewProvider;

public class MyViewProvider implements IViewProvider<MyData> {
    @Override
    public int resLayout() {
        return R.layout.my_scroll_picker_item_layout;
    }

    @Override
    public  void onBindView(@NonNull View contentView, @Nullable  MyData data) {
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        tvContent.setText(data == null ? null : data.text);
        // Tagging the row with its data lets code that holds only the view get the item back; null
        // data clears both the text and the tag.
        contentView.setTag(data);
    }

    @Override
    public void updateView(@NonNull View containerView, boolean isFocus) {
        TextView tvContent = containerView.findViewById(R.id.tv_content);
        // The focused row is drawn dark and the others in the lighter color.
        tvContent.setTextColor(Color.parseColor(isFocus ? "#000000" : "#B5B5B7"));
    }
}
