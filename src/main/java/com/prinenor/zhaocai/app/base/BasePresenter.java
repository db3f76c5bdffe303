/*
 * Presenter contract with a single initData hook for loading starting data.
 */
package com.prinenor.zhaocai.app.base;

public interface BasePresenter {
    void initData();
}
