/*
 * Lets the user adjust five gear speed values on five seek bars and returns them through
 * OnChooseSpeedDataListener. The six-argument constructor stores the starting values, and initView
 * pushes them into the bars. The confirm button reads each bar back and then dismisses; cancel
 * dismisses without calling the listener.
 */
package com.selleno.aventon.modules.dialog;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;
import com.selleno.aventon.base.common.widget.seekbar.JMSeekBar;

/**
 * 档位设置对话框
 */

public class GearSpeedDialog extends BaseDialogFragment {
    JMSeekBar oneGear;
    JMSeekBar twoGear;
    JMSeekBar threeGear;
    JMSeekBar fourGear;
    JMSeekBar fiveGear;
    private OnChooseSpeedDataListener onChooseSpeedDataListener;

    /**
     * Starting values for gears one to five; they stay 0 when one of the shorter constructors is
     * used.
     */
    private int speed1;
    private int speed2;
    private int speed3;
    private int speed4;
    private int speed5;

    public void setOnChooseSpeedDataListener(OnChooseSpeedDataListener onChooseSpeedDataListener) {
        this.onChooseSpeedDataListener = onChooseSpeedDataListener;
    }

    public GearSpeedDialog() {
    }

    public GearSpeedDialog(FragmentActivity activity) {
        super(activity);
    }

    public GearSpeedDialog(FragmentActivity activity, int speed1, int speed2, int speed3, int speed4, int speed5) {
        super(activity);
        this.speed1 = speed1;
        this.speed2 = speed2;
        this.speed3 = speed3;
        this.speed4 = speed4;
        this.speed5 = speed5;


    }


    /**
     * 初始化控件
     */
    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {

        oneGear = rootView.findViewById(R.id.one_gear_seekBar);
        // Each bar is looked up and seeded in the same order as the speed fields, so speed1 goes
        // to the first gear bar and speed5 to the fifth.
        oneGear.setProgress(speed1);
        twoGear = rootView.findViewById(R.id.two_gear_seekBar);
        twoGear.setProgress(speed2);
        threeGear = rootView.findViewById(R.id.three_gear_seekBar);
        threeGear.setProgress(speed3);
        fourGear = rootView.findViewById(R.id.four_gear_seekBar);
        fourGear.setProgress(speed4);
        fiveGear = rootView.findViewById(R.id.five_gear_seekBar);
        fiveGear.setProgress(speed5);

        //取消事件
        setOnClick(R.id.cancel, view -> dismiss());

        //确定事件
        setOnClick(R.id.confirm, view -> returnOnChooseDataListener());
    }

    /**
     * The listener is called before dismiss, while the seek bars are still attached. Values are
     * read back with getSteps rather than as the progress set in initView, and are passed in gear
     * order one to five.
     */
    private void returnOnChooseDataListener() {
        if (onChooseSpeedDataListener != null) {
            onChooseSpeedDataListener.onChooseDate(oneGear.getSteps(), twoGear.getSteps(), threeGear.getSteps(),fourGear.getSteps(),fiveGear.getSteps());

        }
        dismiss();
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_gear_speed;
    }

    @Override
    public int bindTheme() {
        return R.style.ChooseDataDialogStyle;
    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void setWindowStyle(Window window) {

    }

    /**
     * onChooseDate receives the five chosen values in the same gear order as the bars.
     */
    public interface OnChooseSpeedDataListener {
        void onChooseDate(int speed1, int speed2, int speed3, int speed4, int speed5);
    }
}
