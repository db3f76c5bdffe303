/*
 * Callbacks a view offers its presenter: toasts, a loading dialog, and going back.
 */
package com.prinenor.zhaocai.app.base;

public interface BaseView {
    void showToast(String message);
    void showLoadingDialog();
    void hideLoadingDialog();
    void goBack();

}
