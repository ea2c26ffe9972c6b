/*
 * Bottom-anchored single-choice dialog that shows a title and a list of strings on a wheel. Title,
 * list and starting position are set beforehand and read once in initView. Confirm reports the
 * selected string and its position to the listener and dismisses, while cancel only dismisses.
 */
package com.selleno.aventon.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.adapter.StringWheelAdapter;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义单选滑动框
 */
public class ChooseDialog extends BaseDialogFragment {


    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    /**
     * Keeps the caller's list itself, whereas the list constructor takes a copy.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Position to preselect when initView runs; it indexes the list shown on the wheel.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    private TextView mTitle;
    private String titleStr = "";
    private int currentItem;
    private List<String> list = new ArrayList<>();
    private WheelView mData;



    public interface OnChooseDialogListener {
        void onChoose(String text, int position);
    }

    private OnChooseDialogListener onChooseDateListener;

    public ChooseDialog() {
    }

    public ChooseDialog(FragmentActivity context) {
        super(context);
    }

    public ChooseDialog(FragmentActivity context, List<String> list) {
        super(context);
        this.list = new ArrayList<>(list);
    }

    public void setOnChooseDateListener(OnChooseDialogListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_choose;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        mTitle = view.findViewById(R.id.title);
        mTitle.setText(titleStr);
        mData = view.findViewById(R.id.data);
        StringWheelAdapter stringWheelAdapter = new StringWheelAdapter(list);
        mData.setAdapter(stringWheelAdapter);
        mData.setCurrentItem(currentItem);
        mData.setLineSpacingMultiplier(2.8f);
        mData.setItemsVisibleCount(5);
        mData.setCyclic(false);
        setOnClick(R.id.cancel, v -> {
            this.dismiss();
        });
        setOnClick(R.id.confirm, v -> {
            returnOnChooseDateListener();
        });
    }

    private void returnOnChooseDateListener() {
        // Stores the confirmed position so a later initView on this instance starts there; the
        // text is read from the same list the adapter shows, at that position.
        currentItem = mData.getCurrentItem();
        if (onChooseDateListener != null) {
            onChooseDateListener.onChoose(list.get(mData.getCurrentItem()), currentItem);
        }
        dismiss();
    }

    @Override
    public int bindTheme() {
        return R.style.ChooseDataDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }
}
