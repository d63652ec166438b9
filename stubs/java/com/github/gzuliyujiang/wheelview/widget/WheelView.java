// Stand-in for the com.github.gzuliyujiang.wheelview library (wheel picker): a vertical list of
// options drawn as a wheel; dragging moves the current position, which sits between two indicator
// lines.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private int visibleItemCount = 5;
    private int itemSpace;
    private float downY;
    private int downPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemSpace = (int) (40 * density);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(0xFFCCCCCC);
        indicatorPaint.setStrokeWidth(density);
    }

    /** The options; the first one becomes current. */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentPosition = 0;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public void setItemSpace(int space) {
        itemSpace = Math.max(1, space);
        requestLayout();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return currentPosition < data.size() ? (T) data.get(currentPosition) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemSpace * visibleItemCount, heightMeasureSpec));
    }

    /**
     * Here a drag moves the position in whole rows, with no fling or smooth scroll, and tells no
     * listener; the library's wheel scrolls, flings and reports each selection.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int moved = Math.round((downY - event.getY()) / itemSpace);
                int position = Math.max(0, Math.min(data.size() - 1, downPosition + moved));
                if (position >= 0 && position != currentPosition) {
                    currentPosition = position;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Drawn flat, with none of the curved or cyclic modes the library offers.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = itemSpace / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, indicatorPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, indicatorPaint);
        int side = visibleItemCount / 2;
        for (int offset = -side; offset <= side; offset++) {
            int position = currentPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            textPaint.setColor(offset == 0 ? 0xFF333333 : 0xFF999999);
            float baseline = centerY + offset * itemSpace - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, baseline, textPaint);
        }
    }
}
