/*
 * Gives every activity one setup order and shared helpers. onCreate binds the layout, wires the
 * title bar, creates the presenter and then calls processLogic and setListener, so each hook can
 * rely on what was set up before it. Subclasses supply the four abstract hooks, and onDestroy
 * hides the loading dialog and detaches the presenter. The loading dialog is built on first use
 * and reused after that.
 */
package com.ys.arowana.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.xinioa.common.base.BasePresenter;
import com.ys.arowana.R;

/**
 * Base of every activity: binds bindLayout() with data binding, then creates the presenter
 * (which may be null), then runs processLogic and setListener. The title bar's left button goes
 * back unless the activity sets its own listener. The presenter is detached when the activity is
 * destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;
    protected P mvpPresenter;
    protected Gson gson = new Gson();
    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before any hook runs, so createPresenter, processLogic and
        // setListener can all use it.
        binding = DataBindingUtil.setContentView(this, bindLayout());
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // The default listener is set before processLogic, so a subclass that sets its own
            // listener there replaces it.
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(TitleBar titleBar) {
                    onBackPressed();
                }
            });
        }
        // The presenter is created after the binding and before processLogic; it may be null,
        // which onDestroy checks for.
        mvpPresenter = createPresenter();
        processLogic(savedInstanceState);
        setListener();
    }

    protected abstract P createPresenter();

    protected abstract int bindLayout();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    /** The layout's title bar (id title_bar), or null when it has none. */
    public TitleBar getTitleBar() {
        View view = findViewById(R.id.title_bar);
        // A view with this id that is not a TitleBar gives null rather than a ClassCastException.
        return view instanceof TitleBar ? (TitleBar) view : null;
    }

    public void intent2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showLoadingDialog() {
        // Showing a dialog on a finishing or destroyed activity can throw, so the call silently
        // does nothing instead.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Touching outside the dialog does not close it, but it stays cancelable with the back
        // key.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, com.ys.common.R.style.dialog_pay_theme);
            loadingDialog.setContentView(com.ys.common.R.layout.load_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls do not show a second copy of the dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftKeyBoard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token, and nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showInput(EditText et) {
        // The field is made focusable even if its layout turned that off, and it must hold focus
        // before showSoftInput can open the keyboard for it.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and detachView cancels any running
        // requests so no reply reaches this screen.
        hideLoadingDialog();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroy();
    }
}
