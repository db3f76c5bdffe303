package com.tencent.qcloud.tim.uikit.base;

import android.app.Fragment;

/**
 * Stand-in for TUIKit: the framework fragment that chat screens extend.
 */
public class BaseFragment extends Fragment {
}
