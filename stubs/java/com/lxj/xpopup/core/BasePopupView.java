// Stand-in for the com.lxj.xpopup library (XPopup): a popup view shown in an android.app.Dialog.
// show() runs init() once (which inflates getImplLayoutId() into this view), then shows the Dialog
// with the Builder's options (shadow, status bar, keyboard); dismiss() closes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends android.widget.FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean initialized;
    private Dialog dialog;
    private boolean observingHost;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into this popup by init(); 0 for popups that build their views in code. */
    protected abstract int getImplLayoutId();

    /** Inflates getImplLayoutId(); subclasses call super.init() first, then find their views. */
    protected void init() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0 && getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            LayoutParams params = (LayoutParams) getChildAt(0).getLayoutParams();
            if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                params.gravity = Gravity.CENTER;
            }
        }
    }

    /** Gravity of the popup in the window. */
    int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Width of the popup window. */
    int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return this;
        }
        if (!initialized) {
            initialized = true;
            init();
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private Dialog createDialog() {
        Dialog newDialog = new Dialog(getContext());
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(this);
        Window window = newDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(getPopupGravity());
        // Window animations are switched off here and no other animation runs, so the popup
        // appears and vanishes at once, unlike XPopup, which animates both show and dismiss.
        window.setWindowAnimations(0);
        if (popupInfo.hasShadowBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (!popupInfo.hasStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int softInput = popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        if (popupInfo.autoFocusEditText && popupInfo.autoOpenSoftInput) {
            softInput |= WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        }
        window.setSoftInputMode(softInput);
        newDialog.setOnDismissListener(d -> {
            if (popupInfo.isDestroyOnDismiss) {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                dialog = null;
            }
        });
        observeHost();
        return newDialog;
    }

    /** Closes the popup when its host (Builder.customHostLifecycle, else the Activity) is destroyed. */
    private void observeHost() {
        Lifecycle lifecycle = popupInfo.hostLifecycle;
        if (lifecycle == null && getActivity() instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) getActivity()).getLifecycle();
        }
        if (lifecycle != null && !observingHost) {
            observingHost = true;
            lifecycle.addObserver(hostObserver);
        }
    }
}
