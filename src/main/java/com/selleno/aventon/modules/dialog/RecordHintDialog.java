/*
 * PopupWindow that shows one of two hint texts across the bottom of the screen. It is built in the
 * constructor, and setHintClass chooses which texts fill it. While shown, it dims the host
 * activity's window to half opacity, and dismiss restores full opacity. A tap released above the
 * content panel closes it, as does the got-it button.
 */
package com.selleno.aventon.modules.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selleno.aventon.R;

public class RecordHintDialog extends PopupWindow {
    /**
     * Needs the views bound in the constructor, so call it after construction. 1 selects the ride
     * texts. Any other value selects the auto-record texts and hides the note.
     */
    public void setHintClass(int hintClass) {
        this.hintClass = hintClass;
        if (hintClass == 1){
            title.setText(context.getString(R.string.my_ride));
            declare.setText(context.getString(R.string.my_ride_declare));
            steps.setText(context.getString(R.string.my_ride_steps));
            note.setText(context.getString(R.string.my_ride_note));
        }else {
            title.setText(context.getString(R.string.auto_record));
            declare.setText(context.getString(R.string.auto_record_declare));
            steps.setText(context.getString(R.string.auto_record_steps1));
            note.setVisibility(View.GONE);
        }
    }

    private int hintClass;
    private TextView title,declare,steps,note;
    Button got_it;
    View mMenuView;
    Activity context;

    public RecordHintDialog(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_record_hint, null);
        title = mMenuView.findViewById(R.id.title);
        declare = mMenuView.findViewById(R.id.declare);
        steps = mMenuView.findViewById(R.id.steps);
        note = mMenuView.findViewById(R.id.note);
        got_it = mMenuView.findViewById(R.id.got_it);
        got_it.setOnClickListener(v -> dismiss());
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes input while shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // The literal is zero, a fully transparent color.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // 点击弹窗内容区域以外时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top is in the same coordinates as the touch y. For example, with
                // the top at 400, a release at y 250 dismisses and a release at y 500 does not.
                // Returning true consumes every touch.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Skips the dimming when the activity is finishing, so a closing window is left untouched.
        if (!context.isFinishing()) {
            Window window = context.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = 0.5f;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity, undoing the 0.5 set in showAtLocation.
        if (!context.isFinishing()) {
            Window window = context.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = 1f;//0.0-1.0
            window.setAttributes(layoutParams);
        }
    }
}
