/*
 * Adds fixed padding around items of a RecyclerView laid out by a LinearLayoutManager, choosing
 * the pattern from the manager's orientation. In vertical lists, items are separated by
 * verticalDivider and inset on both sides by horizontalDivider. In horizontal lists, each item
 * gets leading and vertical padding, and the last item also gets trailing padding, so the row ends
 * with a gap.
 */
package com.ixretro.teenagerapp.widge.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDecoration extends RecyclerView.ItemDecoration {
    private int horizontalDivider;
    private int verticalDivider;

    public RecycleViewDecoration(int horizontalDivider, int verticalDivider) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass; any other manager, or none, fails
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = layoutManager.getOrientation();
        if (orientation == RecyclerView.VERTICAL) {
            // Position 0 gets no top offset, so the first item sits flush with the top and the gap
            // only appears between items.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = verticalDivider;
            }
            outRect.left = horizontalDivider;
            outRect.right = horizontalDivider;
        } else {
            // Only the last item gets a right offset. Every item already has a left one, so this
            // closes the trailing edge without doubling inner gaps.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = horizontalDivider;
            }
            outRect.top = verticalDivider;
            outRect.left = horizontalDivider;
            outRect.bottom = verticalDivider;
        }
    }
}
