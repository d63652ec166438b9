// Stand-in for the com.lxj.xpopup library (XPopup): popup animations (the stand-in's popups do not animate).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
