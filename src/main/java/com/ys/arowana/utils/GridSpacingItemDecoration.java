package com.ys.arowana.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the columns of a grid. includeEdge also puts the gap before the first and after
 * the last column; spaceRows also puts the gap between rows (and, with includeEdge, above the first
 * and below the last row).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean spaceRows;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, includeEdge, false);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean spaceRows) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.spaceRows = spaceRows;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // For 5 columns and 10px without edges: 0/8, 2/6, 4/4, 6/2, 8/0, so every gap is 10px and
        // every cell loses the same 8px.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        if (spaceRows) {
            if (includeEdge) {
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
