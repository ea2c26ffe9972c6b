/*
 * Stand-in for the StickyDecoration library (com.gavin.com.library), which no registry serves. An
 * ItemDecoration that leaves room above the first item of each group and draws the group name
 * there; the header of the group at the top stays pinned until the next group's header pushes it up.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

/**
 * Group names come from GroupListener. A position starts a group when its name differs from the
 * previous position's, so getItemOffsets and onDrawOver agree on where the bands go. The Builder
 * changes one shared instance and build returns that instance, so setter calls made after build
 * still change the decoration.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final GroupListener groupListener;
    private int groupHeight = 120;
    private int textSideMargin = 10;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(GroupListener groupListener) {
        this.groupListener = groupListener;
        background.setColor(Color.LTGRAY);
        text.setColor(Color.BLACK);
        text.setTextSize(40);
    }

    private String name(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(name(position), name(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position != RecyclerView.NO_POSITION && isFirstInGroup(position) ? groupHeight : 0;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (i > 0 && !isFirstInGroup(position))) {
                continue;
            }
            int bottom = child.getTop();
            if (i == 0) {
                // The top group's header stays pinned, pushed up by the next group's header.
                bottom = Math.max(groupHeight, child.getTop());
                if (i + 1 < count) {
                    View next = parent.getChildAt(1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                        // With groupHeight 120 and the second child starting a group at top 200,
                        // bottom becomes min(120, 80) = 80, so the pinned band is drawn from -40
                        // to 80.
                        bottom = Math.min(bottom, next.getTop() - groupHeight);
                    }
                }
            }
            String groupName = name(position);
            c.drawRect(left, bottom - groupHeight, right, bottom, background);
            if (groupName != null) {
                Paint.FontMetrics fm = text.getFontMetrics();
                float baseline = bottom - groupHeight / 2f - (fm.ascent + fm.descent) / 2;
                c.drawText(groupName, left + textSideMargin, baseline, text);
            }
        }
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener groupListener) {
            decoration = new StickyDecoration(groupListener);
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int color) {
            decoration.background.setColor(color);
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.text.setColor(color);
            return this;
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setGroupTextSize(int size) {
            decoration.text.setTextSize(size);
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            decoration.textSideMargin = margin;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
