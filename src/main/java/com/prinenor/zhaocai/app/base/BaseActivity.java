/*
 * Base activity for the app's screens. onCreate calls startInit, which runs the subclass hooks
 * initView, initData and initEvent in that order and then tints the status bar unless
 * showOhterScreen is set. It keeps at most one CustomProgressDialog, shared by the progress and
 * circle dialog methods, and it also offers toast and soft-keyboard helpers. finish closes the
 * keyboard and plays a scale transition, which subclasses can turn off through
 * setDefaultTransition.
 */
package com.prinenor.zhaocai.app.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.view.CustomProgressDialog;

public abstract class BaseActivity extends AppCompatActivity{

    
    /**
     * Holds the single dialog instance. Every show method dismisses the previous dialog first, and
     * hideProgressDialog nulls this field so isShowDialog reports false afterwards.
     */
    private CustomProgressDialog mCustomProgressDialog;
    
    /**
     * Read only in finish. It is true by default, so a closing activity plays the scale animation
     * unless a subclass calls setDefaultTransition(false).
     */
    private boolean isPerformDefaultTransition = true;

    /**
     * startInit reads this only after the three init hooks return, so a subclass that sets it to
     * true inside initView or initData skips the default tint.
     */
    public boolean showOhterScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startInit();
    }
    
    /**
     * The order matters: initView must call setContentView and bind views before initData touches
     * them, and initEvent runs last, after the data is in place.
     */
    protected void startInit(){
        initView();
        initData();
        initEvent();

        if(!showOhterScreen) {
            tintStatusBarBasic();
        }
    }

    /**
     * On API 23 and up, the bar gets the white color resource with dark icons, because the
     * light-status-bar flag exists only from that level. Older devices get a translucent bar
     * instead.
     */
    protected void tintStatusBarBasic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarColor(R.color.white_color, true);
        } else {
            setStatusBarTranslucent();
        }
    }

    /**
     * Stores the flag and re-tints only when it is false. Passing true leaves the window's current
     * bar styling as it is.
     */
    public void showScreen(boolean showOhterScreen){
        this.showOhterScreen = showOhterScreen;
        if(!showOhterScreen) {
            tintStatusBarBasic();
        }
    }

    /**
     * On API 23 and up, the layout extends under the status bar and the bar color becomes
     * transparent. Below that level, FLAG_TRANSLUCENT_STATUS is added to the window.
     */
    protected void setStatusBarTranslucent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setDarkStatusIcon(false);
        }
    }

    
    /**
     * Does nothing below API 23. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for
     * setStatusBarColor to take effect, and colorId is a color resource id resolved through
     * ContextCompat.
     */
    protected void setStatusBarColor(int colorId, boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,colorId));
            setDarkStatusIcon(isDark);
        } 
    }


    /**
     * Reads the current visibility bits and toggles only the light-status-bar bit, so flags set
     * earlier survive. For example, the layout flags 0x500 from setStatusBarTranslucent become
     * 0x2500 when isDarkIcon is true, since that bit is 0x2000.
     */
    protected void setDarkStatusIcon(boolean isDarkIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isDarkIcon) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    public abstract void initView();
    public abstract void initData();
    public abstract void initEvent();
    /**
     * Looks up the platform dimension named status_bar_height. It returns 0 when getIdentifier
     * finds no such resource and gives id 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * 进度提示框
     */

    public void showProgressDialog() {
        // Delegates to showProgressDialog with an empty message.
        showProgressDialog("");
    }

    /**
     * Dismisses any dialog already showing, so two never stack and the old reference is not lost.
     */
    public void showProgressDialog(String str) {
        hideProgressDialog();
        mCustomProgressDialog = new CustomProgressDialog(this, str);
        mCustomProgressDialog.show();
    }

    /**
     * Does nothing when no dialog exists. After dismissing, it clears the field so a later show
     * creates a fresh dialog.
     */
    public void hideProgressDialog() {
        if (mCustomProgressDialog != null) {
            mCustomProgressDialog.dismiss();
            mCustomProgressDialog = null;
        }
    }
    /**
     * Works like showProgressDialog("") except the background behind the dialog is not dimmed. It
     * shares the same field, so hideProgressDialog also closes it.
     */
    public void showCircleDialog() {
        hideCircleDialog();
        mCustomProgressDialog = new CustomProgressDialog(this, "");
        mCustomProgressDialog.setDimBackgroundFalse();
        mCustomProgressDialog.show();
    }

    public void hideCircleDialog() {
        hideProgressDialog();
    }
    /**
     * Toast消息提示
     */
    
    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    /**
     * A null object falls back to a fixed failure message; any other object is shown through its
     * toString.
     */
    public void showObjectToast(Object obj){
        if(obj != null){
            Toast.makeText(this,obj.toString(),Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this,"请求失败",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示输入法
     */
    
    protected void showInputMethod(View view) {

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏输入法
     */
    
    protected void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without arguments reports whether any view in this window is active in the
        // input method. Hiding is skipped when none is.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * 关闭软键盘
     */
    
    public void closeSoftKeyBoard() { //软键盘的获取和软键盘的关闭 
        
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Uses the focused view's window token and skips the call when nothing has focus.
        // HIDE_NOT_ALWAYS does not hide a keyboard that was opened with SHOW_FORCED, as
        // showInputMethod does.
        View view = this.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only when a view has focus and isActive() holds. It reads input-connection
     * state, not whether the keyboard is visible on screen.
     */
    protected boolean isSoftkeyBoardOpen() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.isActive();
        }
        return false;
    }

    protected void setDefaultTransition(boolean isPerform) {
        this.isPerformDefaultTransition = isPerform;
    }

    /**
     * super.finish only marks the activity as finishing, so the keyboard check and
     * overridePendingTransition still apply afterwards. The transition must follow finish to
     * replace its exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        if (isSoftkeyBoardOpen()) {
            closeSoftKeyBoard();
        }
        if (isPerformDefaultTransition) {
            overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_scale_out);
        }
    }
    
    public CustomProgressDialog getmCustomProgressDialog() {
        return mCustomProgressDialog;
    }
    
    /**
     * True only while a dialog exists and is on screen.
     */
    public boolean isShowDialog() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            return true;
        }
        return false;
    }
}
