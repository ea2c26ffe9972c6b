/*
 * Prompts the rider to bind a bike. It gives the base dialog fragment its layout dialog_ble_bind
 * and theme, and in initView wires the confirm button to dismiss. Window style, cancel and dismiss
 * hooks are left empty.
 */
package com.selleno.aventon.modules.dialog;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

/**
 * 绑定车辆提示框
 * A prompt telling the rider to bind a bike over Bluetooth; confirm closes it.
 */
public class BleBindDialog extends BaseDialogFragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process restart.
     */
    public BleBindDialog() {
    }

    public BleBindDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {
        setOnClick(R.id.confirm, v -> dismiss());
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_ble_bind;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    /**
     * Left empty, so the window keeps the theme's default placement.
     */
    @Override
    public void setWindowStyle(Window window) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }
}
