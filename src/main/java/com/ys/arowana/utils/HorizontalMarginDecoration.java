/*
 * Splits a horizontal gap between neighbouring RecyclerView items and adds no margin at the two
 * outer ends of the row.
 */
package com.ys.arowana.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalMarginDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalMarginPx;

    public HorizontalMarginDecoration(int horizontalMarginPx) {
        this.horizontalMarginPx = horizontalMarginPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int maxPos = parent.getAdapter().getItemCount() - 1;

        // Each inner edge gets half the margin, so two neighbours together make the full gap, e.g.
        // 20px gives 10 + 10. An odd 15px gives 7 + 7 = 14 after integer division. A single item
        // matches pos == 0 first and gets only a right half.
        if (pos == 0) {
            outRect.left = 0;
            outRect.right = horizontalMarginPx / 2;
        } else if (pos == maxPos) {
            outRect.left = horizontalMarginPx / 2;
            outRect.right = 0;
        } else {
            outRect.left = horizontalMarginPx / 2;
            outRect.right = horizontalMarginPx / 2;
        }
    }
}
