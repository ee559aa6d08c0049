/*
 * Sets item spacing for a RecyclerView laid out by a GridLayoutManager. In a vertical grid, the
 * first row gets a top gap, every item gets a bottom gap, and the side gap is split across spans
 * so that cells come out equal in width. A horizontal grid does the same with the axes swapped.
 * The casts assume GridLayoutManager and its LayoutParams, so any other layout manager throws
 * ClassCastException.
 */
package com.dorbevo.home.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int mLeftRight;// 左右的空隙
    private int mTopBottom;//item上下间距


    /**
     * left is the gap across the scroll direction in a vertical grid; top_bottom is the gap
     * between rows. Both are in pixels.
     */
    public SpacesItemDecoration(int left, int top_bottom) {
        this.mLeftRight = left;
        this.mTopBottom = top_bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, final View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        if (((GridLayoutManager) layoutManager).getOrientation() == GridLayoutManager.VERTICAL) {//竖直
            // Span group 0 is the first row, which is the only row that gets a top gap.
            if (((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                outRect.top = mTopBottom;
            }
            outRect.bottom = mTopBottom;
            // A full-span item takes the whole gap on both sides.
            if (lp.getSpanSize() == spanCount) {//独占一行，宽度为屏幕宽
                outRect.left = mLeftRight;
                outRect.right = mLeftRight;
            } else {//独占一列居中
                // Example: 3 spans, gap 30. Span 0 gets left 30 and right 10; span 1 gets 20 and
                // 20; span 2 gets 10 and 30. Each gap between cells totals 30, and every cell
                // gives up 40.
                outRect.left = (int) (mLeftRight * ((float) (spanCount - lp.getSpanIndex()) / spanCount));
                outRect.right = (int) ((float) mLeftRight * (spanCount + 1) / spanCount - outRect.left);
            }
        } else {//水平
            // In a horizontal grid, span group 0 is the first column, which is the only column
            // that gets a left gap.
            if (((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                outRect.left = mLeftRight;
            }
            outRect.right = mLeftRight;
            if (lp.getSpanSize() == spanCount) {//独占一列
                outRect.top = mTopBottom;
                outRect.bottom = mTopBottom;
            } else {//独占一列居中
                // Same split as the vertical case, applied to the top and bottom edges.
                outRect.top = (int) (mTopBottom * ((float) (spanCount - lp.getSpanIndex()) / spanCount));
                outRect.bottom = (int) ((float) mTopBottom * (spanCount + 1) / spanCount - outRect.top);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
