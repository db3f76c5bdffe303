package com.prinenor.zhaocai.app.scrollview.library;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <pre>
 *     desc   : 自定义view选择的接口
 * </pre>
 */
public interface IViewProvider<T> {


  /**
   * Layout used for each item view; onBindView may receive a null selected item, so binding must
   * handle null.
   */
  @LayoutRes
  int resLayout();
  /**
   * 塑造view
   * @param view         view
   * @param selectedItem 当中选择的对象
   */
  void onBindView(@NonNull View view, @Nullable T selectedItem);

  /**
   * 更新
   * @param view           view
   * @param isSelectedItem 是否为选择对象的view
   */
  void updateView(@NonNull View view, boolean isSelectedItem);
}
