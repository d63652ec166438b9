// Stand-in for the com.lxj.xpopup library (XPopup): popup listener.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
