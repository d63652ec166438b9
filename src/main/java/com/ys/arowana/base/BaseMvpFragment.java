/*
 * Gives every screen fragment one inflate-and-setup sequence and a few shared helpers: starting an
 * activity by class, hiding the soft keyboard from whichever view holds focus, and focusing an
 * EditText to raise it. Subclasses supply the layout id, the presenter and three setup steps, and
 * the base class calls them in a fixed order once the view exists. The gson field is one shared
 * instance that subclasses can reuse.
 */
package com.ys.arowana.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.xinioa.common.base.BasePresenter;

/**
 * Base of every fragment: binds bindLayout() with data binding, then creates the presenter (which
 * may be null) and runs bindViews, processLogic and setListener. initImmersionBar runs whenever
 * the fragment is shown. The presenter is detached when the view is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment {
    protected B binding;
    protected P mvpPresenter;
    protected Gson gson = new Gson();

    public BaseMvpFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. The binding field is set only from this point, so subclasses must not
        // read it earlier.
        binding = DataBindingUtil.inflate(inflater, bindLayout(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before bindViews, processLogic and setListener, so all three
        // can use mvpPresenter. A subclass may return null here.
        mvpPresenter = createPresenter();
        bindViews(view);
        processLogic();
        setListener();
    }

    protected abstract P createPresenter();

    protected abstract int bindLayout();

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();

    /** Sets up the status bar for this fragment while it is shown. */
    public abstract void initImmersionBar();

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for a fragment hidden by a transaction, so only the visible fragment
        // sets the status bar and a hidden tab cannot overwrite it.
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // If a fragment is shown before it is resumed, this call is skipped and onResume makes it
        // instead, so the bar is set only once.
        if (!hidden && isResumed()) {
            initImmersionBar();
        }
    }

    public void intent2Activity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void hideSoftKeyBoard() {
        // getCurrentFocus is null when no view holds focus; then there is no window token and
        // nothing is done. requireActivity throws if the fragment is not attached.
        View focus = requireActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showInput(EditText et) {
        // Both focusable flags are set before requestFocus, because requestFocus fails on a view
        // that cannot take focus in the current touch mode.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may decline, for example when a hardware
        // keyboard is in use.
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onDestroyView() {
        // The null check covers subclasses whose createPresenter returns null.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        super.onDestroyView();
    }
}
