/*
 * Paints separator lines between RecyclerView cells: getItemOffsets makes room above every cell
 * past the first row, and onDraw paints the row lines into that room and the column lines along
 * each non-last-column cell's right edge. Both take the span count from a GridLayoutManager, or 1
 * for any other layout manager, and work out row and column from the adapter position alone,
 * treating every item as one span.
 */
package com.selleno.aventon.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：在格子之间（不在外边缘）画 1dp 的线。
 * Horizontal lines separate the rows, vertical lines the columns; a vertical line stops
 * lineInset short of its cell's top and bottom, and rows are rowSpace apart.
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int lineWidth;
    private final boolean drawHorizontal;
    private final boolean drawVertical;
    private final int lineInset;
    private final int rowSpace;

    /** 行与列之间都画线 */
    public GridLayoutItemDecoration(Context context, @ColorRes int color) {
        this(context, color, true, true, 0, 0);
    }

    /**
     * @param drawHorizontal 行与行之间是否画线
     * @param drawVertical   列与列之间是否画线
     * @param lineInset      竖线上下各缩进 px
     * @param rowSpace       行间距 px
     */
    public GridLayoutItemDecoration(Context context, @ColorRes int color, boolean drawHorizontal,
                                    boolean drawVertical, int lineInset, int rowSpace) {
        paint.setColor(ContextCompat.getColor(context, color));
        // Line thickness is the screen density rounded, but at least 1px: 1dp on most screens,
        // e.g. 3px at density 2.75.
        lineWidth = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        this.drawHorizontal = drawHorizontal;
        this.drawVertical = drawVertical;
        this.lineInset = lineInset;
        this.rowSpace = rowSpace;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column, so no vertical lines are drawn and every
        // item after the first gets a top offset.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // The first row gets no offset; later rows are pushed down by the row space plus, when
        // horizontal lines are on, one line width to hold the line.
        if (position >= spanCount) {
            outRect.top = rowSpace + (drawHorizontal ? lineWidth : 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // 竖线：画在非最后一列格子的右边
            if (drawVertical && position % spanCount != spanCount - 1) {
                // No horizontal offset is reserved, so the vertical line is drawn inside the
                // cell's own right edge and shortened by lineInset at both ends.
                c.drawRect(right - lineWidth, top + lineInset, right, bottom - lineInset, paint);
            }
            // 横线：画在非第一行格子的上方间距中间
            if (drawHorizontal && position >= spanCount) {
                // The line sits in the space above the cell, its top half the row space plus one
                // line width above the cell top: rowSpace 10 and lineWidth 3 put it from top-8 to
                // top-5, within the 13px offset.
                int lineTop = top - rowSpace / 2 - lineWidth;
                c.drawRect(left, lineTop, right, lineTop + lineWidth, paint);
            }
        }
    }
}
