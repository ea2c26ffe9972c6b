/*
 * A GridView that measures at its full content height and reports taps on empty grid area.
 * onMeasure swaps the height spec for a huge AT_MOST limit, and onTouchEvent decides on
 * ACTION_DOWN whether a gesture started off every item; if so it consumes the whole gesture and
 * calls the listener when it also ends off an item.
 */
package com.selleno.aventon.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 嵌在列表中的 GridView：按全部内容的高度测量，不自己滚动。
 * A tap on grid space outside any item goes to the OnTouchInvalidPositionListener.
 */
public class MyGridView extends GridView {
    private OnTouchInvalidPositionListener onTouchInvalidPositionListener;
    private boolean touchOnInvalidPosition;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        onTouchInvalidPositionListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under AT_MOST the GridView sizes to the height of all its rows; shifting by two keeps
        // the limit inside the bits a MeasureSpec holds for the size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onTouchInvalidPositionListener != null && isEnabled()) {
            // The gesture belongs to the empty space only when it starts there.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The flag is kept across events, so MOVE and UP of the same gesture follow the
                // decision made on DOWN.
                touchOnInvalidPosition = pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION;
            }
            if (touchOnInvalidPosition) {
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
                    onTouchInvalidPositionListener.onTouchInvalidPosition();
                }
                // Consuming every event of such a gesture keeps the base GridView from handling
                // it, so no item press or click starts.
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnTouchInvalidPositionListener {
        void onTouchInvalidPosition();
    }
}
