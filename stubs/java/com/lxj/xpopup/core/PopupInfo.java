// Stand-in for the com.lxj.xpopup library (XPopup): the options an XPopup.Builder keeps for its popup.
package com.lxj.xpopup.core;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isLightStatusBar;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow;
    public boolean hasNavigationBar = true;
    public boolean isDestroyOnDismiss;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public boolean isDarkTheme;
    public PopupAnimation popupAnimation;
    public Lifecycle hostLifecycle;
    public float borderRadius;
}
