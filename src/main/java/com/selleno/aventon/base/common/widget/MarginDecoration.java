/*
 * Sets item offsets only, drawing nothing, so RecyclerView cells get gaps between rows and columns
 * but none on the outer edges. The span count comes from a GridLayoutManager, else 1, and each
 * item's column is its adapter position modulo that count.
 */
package com.selleno.aventon.base.common.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表 / 网格的间距：行与行之间 verticalSpace，列与列之间 horizontalSpace（外边缘不留）。
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpace;
    private final int horizontalSpace;

    /** 行列间距都是 8dp */
    public MarginDecoration() {
        // 8dp from the system display metrics, truncated to whole pixels.
        this((int) (8 * Resources.getSystem().getDisplayMetrics().density),
                (int) (8 * Resources.getSystem().getDisplayMetrics().density));
    }

    /**
     * @param verticalSpace   行间距 px
     * @param horizontalSpace 列间距 px
     */
    public MarginDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // Each column gives up the same width, so the cells stay equal.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Only the first row, positions below spanCount, has no top gap; with one column that is
        // just position 0.
        outRect.top = position >= spanCount ? verticalSpace : 0;
    }
}
