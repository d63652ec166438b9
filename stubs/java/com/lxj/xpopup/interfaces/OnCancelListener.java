// Stand-in for the com.lxj.xpopup library (XPopup): popup listener.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
