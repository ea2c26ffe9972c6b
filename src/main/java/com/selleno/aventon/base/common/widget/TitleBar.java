/*
 * A vertical LinearLayout that inflates view_title_bar into itself, keeps references to its status
 * bar spacer, four text buttons and divider, and exposes setters and getters for them. The
 * constructor sends every button's clicks to onClick, which forwards them to the one Delegate, and
 * applies the tb_titleText and tb_rightDrawable XML attributes through the same setters code uses.
 * The drawable and text setters for a button also make that button visible.
 */
package com.selleno.aventon.base.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.selleno.aventon.R;

/**
 * 标题栏：状态栏占位 + 左、标题、右、右二按钮 + 底部分割线（布局 view_title_bar）。
 * Clicks on the four buttons go to the {@link Delegate}; the right buttons stay hidden until they
 * are given a text or a drawable.
 */
public class TitleBar extends LinearLayout implements View.OnClickListener {
    private final View mStatusBarView;
    private final TextView mLeftCtv;
    private final TextView mTitleCtv;
    private final TextView mRightCtv;
    private final TextView mRightSecondaryCtv;
    private final View mDividerView;
    private Delegate mDelegate;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true adds the layout's views as children of this bar, which
        // is why the findViewById lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        mStatusBarView = findViewById(R.id.v_title_bar_status_bar);
        mLeftCtv = findViewById(R.id.ctv_title_bar_left);
        mTitleCtv = findViewById(R.id.ctv_title_bar_title);
        mRightCtv = findViewById(R.id.ctv_title_bar_right);
        mRightSecondaryCtv = findViewById(R.id.ctv_title_bar_right_secondary);
        mDividerView = findViewById(R.id.v_title_bar_divider);
        mLeftCtv.setOnClickListener(this);
        mTitleCtv.setOnClickListener(this);
        mRightCtv.setOnClickListener(this);
        mRightSecondaryCtv.setOnClickListener(this);

        // Attributes are read only after the child views are found, because setTitleText and
        // setRightDrawable write into them; recycle frees the TypedArray once both are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = ta.getText(R.styleable.TitleBar_tb_titleText);
        if (title != null) {
            setTitleText(title);
        }
        int rightDrawable = ta.getResourceId(R.styleable.TitleBar_tb_rightDrawable, 0);
        // Resource id 0 means the attribute is absent, so the right button keeps the visibility it
        // has in the layout.
        if (rightDrawable != 0) {
            setRightDrawable(rightDrawable);
        }
        ta.recycle();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
    }

    public TextView getTitleCtv() {
        return mTitleCtv;
    }

    public TextView getLeftCtv() {
        return mLeftCtv;
    }

    public TextView getRightCtv() {
        return mRightCtv;
    }

    public void setLeftDrawable(@DrawableRes int resId) {
        // Puts the drawable left of the text at its intrinsic size, clearing the other compound
        // drawables, then shows the button.
        mLeftCtv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        showLeftCtv(true);
    }

    public void setRightDrawable(@DrawableRes int resId) {
        // The drawable also goes left of the right button's text, and the other compound drawables
        // are cleared.
        mRightCtv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        showRightCtv(true);
    }

    public void setRightText(CharSequence text) {
        mRightCtv.setText(text);
        showRightCtv(true);
    }

    public void showLeftCtv(boolean show) {
        // GONE rather than INVISIBLE, so a hidden button takes no room in the row.
        mLeftCtv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightCtv(boolean show) {
        mRightCtv.setVisibility(show ? VISIBLE : GONE);
    }

    /** 状态栏占位，渐变状态栏时由 ImmersionBar 着色 */
    public View getStatusBarView() {
        return mStatusBarView;
    }

    public void setStatusBarBackgroundHeight(int height) {
        // Height is in pixels; the spacer's params are changed in place and set again so the view
        // relays out with the new height.
        ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
        lp.height = height;
        mStatusBarView.setLayoutParams(lp);
    }

    public void setDividerViewVisibility(int visibility) {
        mDividerView.setVisibility(visibility);
    }

    public View getDividerView() {
        return mDividerView;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive while no delegate is set are dropped.
        if (mDelegate == null) {
            return;
        }
        // Buttons are matched by reference to the four views found in the constructor, not by id.
        if (v == mLeftCtv) {
            mDelegate.onClickLeftCtv();
        } else if (v == mTitleCtv) {
            mDelegate.onClickTitleCtv();
        } else if (v == mRightCtv) {
            mDelegate.onClickRightCtv();
        } else if (v == mRightSecondaryCtv) {
            mDelegate.onClickRightSecondaryCtv();
        }
    }

    /**
     * Receives the clicks of all four buttons; an implementer has to supply every method, even for
     * buttons kept hidden.
     */
    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }
}
