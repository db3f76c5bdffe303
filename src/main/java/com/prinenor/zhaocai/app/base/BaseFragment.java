/*
 * Base fragment that mirrors BaseActivity. onCreateView builds the view through initView and calls
 * initData right away, while initEvent waits for onActivityCreated. The context captured in
 * onAttach backs the dialog and toast helpers, which skip their work when it is null. One
 * CustomProgressDialog is shared by the progress and circle variants.
 */
package com.prinenor.zhaocai.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prinenor.zhaocai.app.view.CustomProgressDialog;

public abstract class BaseFragment  extends Fragment{
    
    private CustomProgressDialog mCustomProgressDialog;
    
    private Context context;
    private View view;
    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initEvent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for the dialog and toast helpers. Until onAttach runs it is null, and those
        // helpers do nothing.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must return the inflated root view. initData runs before that view is returned
        // to the framework.
        view = initView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initEvent runs after the host activity has finished onCreate, which is later than
        // initData.
        initEvent();
    }

    /**
     * 进度提示框
     */
    
    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String str) {
        // With no context, no new dialog is shown, but any earlier dialog has still been dismissed
        // by the call above.
        hideProgressDialog();
        if(context != null) {
            mCustomProgressDialog = new CustomProgressDialog(context, str);
            mCustomProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss();
            mCustomProgressDialog = null;
        }
    }
    public void showCircleDialog() {
        hideCircleDialog();
        if(context != null) {
            mCustomProgressDialog = new CustomProgressDialog(context, "");
            mCustomProgressDialog.setDimBackgroundFalse();
            mCustomProgressDialog.show();
        }
    }

    public void hideCircleDialog() {
        hideProgressDialog();
    }

    /**
     * Toast消息提示
     */
    
    public void showToast(String str) {
        if(context != null) {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Toast消息提示
     */

    public void showObjToast(Object str){
        // Unlike BaseActivity.showObjectToast, a null object shows nothing here.
        if(context != null && str != null) {
            Toast.makeText(context, str.toString(), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * True only while a dialog exists and is showing.
     */
    public boolean isShowProgress(){
        if(mCustomProgressDialog != null && mCustomProgressDialog.isShowing()){
            return true;
        }
        return false;
    }
}
