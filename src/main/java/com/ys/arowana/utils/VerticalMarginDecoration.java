/*
 * Splits a vertical gap between stacked RecyclerView items and adds none above the first item or
 * below the last.
 */
package com.ys.arowana.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalMarginDecoration extends RecyclerView.ItemDecoration {
    private final int verticalMarginPx;

    public VerticalMarginDecoration(int verticalMarginPx) {
        this.verticalMarginPx = verticalMarginPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int maxPos = parent.getAdapter().getItemCount() - 1;

        // Each inner edge gets half the margin, e.g. 24px gives 12 below one item and 12 above the
        // next. A one-item list takes the first branch and gets only a half gap below.
        if (pos == 0) {
            outRect.top = 0;
            outRect.bottom = verticalMarginPx / 2;
        } else if (pos == maxPos) {
            outRect.top = verticalMarginPx / 2;
            outRect.bottom = 0;
        } else {
            outRect.top = verticalMarginPx / 2;
            outRect.bottom = verticalMarginPx / 2;
        }
    }
}
