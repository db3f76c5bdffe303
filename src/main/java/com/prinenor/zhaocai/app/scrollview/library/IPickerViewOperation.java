/*
 * Defines what a picker view needs: per-item view updates, the visible item count, the line color
 * and the selected item offset.
 */
package com.prinenor.zhaocai.app.scrollview.library;

import android.view.View;

public interface IPickerViewOperation
{

  void updateView(View view, boolean isSelectedItem);

  /**
   * @return 需要显示的item总数
   */
  int getVisibleItemNumber();

  int getLineColor();

  int getSelectedItemOffset();

}
