/*
 * A bottom popup with five percent seek bars, one speed value per gear. Callers preset the bars
 * with setProgressValue and show the popup with showAtLocation, which dims the host activity to
 * half opacity. When confirm is tapped, the five values go to OnChooseSpeedDataListener. Cancel,
 * confirm and a touch above the panel all close the popup through dismiss, which restores full
 * opacity.
 */
package com.selleno.aventon.modules.car.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.widget.seekbar.percent.JMSeekBarPercent;

public class GearSpeedPopupWindow extends PopupWindow {
    View mMenuView;
    Activity context;
    private String selectStr = "";

    JMSeekBarPercent oneGear,twoGear,threeGear,fourGear,fiveGear;

    TextView mConfirmTv, mCancelTv;

    private TextView updapte_tv;
    private ProgressBar progressBar;

    /**
     * Hold the last values given to setProgressValue. Confirm reads the seek bars instead, so the
     * reported values include whatever the user dragged.
     */
    private int speed1,speed2,speed3,speed4,speed5;

    public void setOnChooseSpeedDataListener(OnChooseSpeedDataListener onChooseSpeedDataListener) {
        this.onChooseSpeedDataListener = onChooseSpeedDataListener;
    }

    /**
     * Optional; while it is null, confirm only closes the popup.
     */
    private OnChooseSpeedDataListener onChooseSpeedDataListener;

    public GearSpeedPopupWindow(final Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_gear_speed, null);

        oneGear = (JMSeekBarPercent) mMenuView.findViewById(R.id.one_gear_seekBar);
        twoGear = (JMSeekBarPercent) mMenuView.findViewById(R.id.two_gear_seekBar);
        threeGear = (JMSeekBarPercent) mMenuView.findViewById(R.id.three_gear_seekBar);
        fourGear = (JMSeekBarPercent) mMenuView.findViewById(R.id.four_gear_seekBar);
        fiveGear = (JMSeekBarPercent) mMenuView.findViewById(R.id.five_gear_seekBar);

        mConfirmTv = (TextView) mMenuView.findViewById(R.id.confirm);
        mCancelTv = (TextView) mMenuView.findViewById(R.id.cancel);
        //取消按钮
        mCancelTv.setOnClickListener(view -> dismiss());
        //确定按钮
        mConfirmTv.setOnClickListener(view -> returnOnChooseDataListener());
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The top edge of pop_layout marks where the visible panel starts. A finger lifted
                // above it counts as an outside tap: with the panel starting at y=600, a release
                // at y=400 closes the popup and one at y=700 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the content root is consumed, so only the release position
                // decides whether to close.
                return true;
            }
        });

    }

    /**
     * Meant to be called before showing. The values go straight to setProgress with no range check
     * here.
     */
    public void setProgressValue(int speed1,int speed2,int speed3,int speed4,int speed5) {
        this.speed1 = speed1;
        this.speed2 = speed2;
        this.speed3 = speed3;
        this.speed4 = speed4;
        this.speed5 = speed5;

        oneGear.setProgress(speed1);
        twoGear.setProgress(speed2);
        threeGear.setProgress(speed3);
        fourGear.setProgress(speed4);
        fiveGear.setProgress(speed5);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The host window is only dimmed while the activity is not finishing.
        if(!context.isFinishing()){
            Window window = context.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // 0.5 dims the whole activity window behind the popup; dismiss sets it back to 1.
            lp.alpha = 0.5f;
            window.setAttributes(lp);
        }

    }

    @Override
    public void dismiss() {
        // The popup closes first, then the host window gets its full opacity back under the same
        // finishing check.
        super.dismiss();
        if(!context.isFinishing()){
            Window window = context.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1;
            window.setAttributes(lp);
        }
    }

    private void returnOnChooseDataListener() {
        if (onChooseSpeedDataListener != null) {
            // Each bar's left thumb gives a float progress that is truncated, so 42.7 becomes 42.
            // The values are passed in gear order, one to five.
            onChooseSpeedDataListener.onChooseDate(
                    (int) oneGear.getLeftSeekBar().getProgress(),
                    (int) twoGear.getLeftSeekBar().getProgress(),
                    (int) threeGear.getLeftSeekBar().getProgress(),
                    (int) fourGear.getLeftSeekBar().getProgress(),
                    (int) fiveGear.getLeftSeekBar().getProgress());
        }
        // Closes the popup whether or not a listener received the values.
        dismiss();
    }


    /**
     * Receives the five confirmed gear values, first gear first.
     */
    public interface OnChooseSpeedDataListener {
        void onChooseDate(int speed1, int speed2,int speed3,int speed4,int speed5);
    }
}
