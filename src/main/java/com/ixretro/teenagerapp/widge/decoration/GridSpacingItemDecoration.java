/*
 * Gives each grid cell offsets so columns are separated by equal gaps in a RecyclerView with a
 * fixed span count. The column is the adapter position modulo spanCount. Each cell's left and
 * right shares are fractions of spacing chosen so that adjacent shares add up to one full spacing.
 * includeEdge also pads the outer edges. withoutTop suppresses the first row's top padding in that
 * mode.
 */
package com.ixretro.teenagerapp.widge.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    /**
     * Read only when includeEdge is true, and false unless the four-argument constructor sets it.
     */
    private boolean withoutTop;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean withoutTop) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.withoutTop = withoutTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1, 2 get left/right of 30/10,
            // 20/20, 10/30, so every inner gap is 10+20=30 and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (!withoutTop) {
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Same example without edges: 0/20, 10/10, 20/0, giving inner gaps of 20+10=30 and no
            // outer padding.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top offset, so vertical spacing appears only between
            // rows.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
