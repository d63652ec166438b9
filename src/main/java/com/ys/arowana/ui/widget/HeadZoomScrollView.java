package com.ys.arowana.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Vertical scroll view whose head (the first child of its content) grows while the user pulls
 * down at the top. On release the head springs back and OnRefreshListener gets the pull distance
 * in pixels. Every scroll change goes to OnScrollListener.
 */
public class HeadZoomScrollView extends NestedScrollView {

    /**
     * The head grows by this share of the finger's travel.
     */
    private static final float ZOOM_RATE = 0.4f;

    private OnScrollListener onScrollListener;
    private OnRefreshListener onRefreshListener;
    private View zoomView;
    private boolean pulling;
    private float startY;
    private float lastY;
    private float pullDistance;
    private int zoomViewHeight;
    private int zoomViewLayoutHeight;
    private ValueAnimator springAnimator;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                zoomView = content.getChildAt(0);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Remembers the previous finger position of every event, also those a child consumes, so
        // a pull can tell its direction from its first move.
        boolean handled = super.dispatchTouchEvent(ev);
        lastY = ev.getY();
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    if (getScrollY() != 0 || ev.getY() <= lastY) {
                        break;
                    }
                    // The pull starts where the finger is when the view is at its top.
                    pulling = true;
                    startY = lastY;
                    pullDistance = 0;
                    if (springAnimator != null && springAnimator.isRunning()) {
                        // The head is still springing back: it keeps the size from before.
                        springAnimator.cancel();
                    } else if (zoomView != null) {
                        zoomViewHeight = zoomView.getHeight();
                        zoomViewLayoutHeight = zoomView.getLayoutParams().height;
                    }
                }
                float distance = ev.getY() - startY;
                if (distance < 0) {
                    // Moving up past the start ends the pull and scrolls as usual.
                    pulling = false;
                    restoreZoomView();
                    break;
                }
                pullDistance = distance;
                setZoom(distance * ZOOM_RATE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    springBack();
                    float scroll = pullDistance;
                    pullDistance = 0;
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(scroll);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(float zoom) {
        if (zoomView == null || zoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = zoomViewHeight + (int) zoom;
        zoomView.setLayoutParams(lp);
    }

    private void restoreZoomView() {
        if (zoomView == null || zoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = zoomViewLayoutHeight;
        zoomView.setLayoutParams(lp);
    }

    private void springBack() {
        if (zoomView == null || zoomViewHeight <= 0) {
            return;
        }
        int extra = zoomView.getLayoutParams().height - zoomViewHeight;
        if (extra <= 0) {
            restoreZoomView();
            return;
        }
        springAnimator = ValueAnimator.ofInt(extra, 0).setDuration(200);
        springAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (value == 0) {
                restoreZoomView();
            } else {
                setZoom(value);
            }
        });
        springAnimator.start();
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public interface OnRefreshListener {
        void onRefresh(float scroll);
    }
}
