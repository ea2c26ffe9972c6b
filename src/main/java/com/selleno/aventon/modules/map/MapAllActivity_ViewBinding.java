/*
 * Fills the map activity's view fields from a layout and clears them again. The one-argument
 * constructor searches the activity window's decor view, so it needs the content view to be set
 * first. The two-argument form can take any root view. Each lookup fails with an exception if its
 * id is missing or the view has a different type. unbind nulls the stored target before clearing
 * the fields, so a second call throws instead of passing silently.
 */
package com.selleno.aventon.modules.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.widget.CircularProgressView;
import com.selleno.aventon.base.common.widget.MyTextView;

public class MapAllActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind recognises that the
     * bindings are already cleared.
     */
    private MapAllActivity target;

    public MapAllActivity_ViewBinding(MapAllActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // view can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public MapAllActivity_ViewBinding(MapAllActivity target, View source) {
        this.target = target;

        // Each call finds the id under source and casts it to the given class; the quoted field
        // text is used only in the error message when the lookup fails.
        target.mBleRecyclerView = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view, "field 'mBleRecyclerView'", RecyclerView.class);
        target.mMapLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mMapLayout'", FrameLayout.class);
        target.mDesignBottom = Utils.findRequiredViewAsType(source, R.id.sheet_bottom_layout, "field 'mDesignBottom'", LinearLayout.class);
        target.mSheetBottomStatus = Utils.findRequiredViewAsType(source, R.id.sheet_bottom_status, "field 'mSheetBottomStatus'", ImageView.class);
        target.mDestroyCycling = Utils.findRequiredViewAsType(source, R.id.destroy_cycling, "field 'mDestroyCycling'", LinearLayout.class);
        target.mDestroyCyclingImg = Utils.findRequiredViewAsType(source, R.id.destroy_cycling_img, "field 'mDestroyCyclingImg'", ImageButton.class);
        target.mDestroyCyclingProgress = Utils.findRequiredViewAsType(source, R.id.destroy_cycling_progress, "field 'mDestroyCyclingProgress'", CircularProgressView.class);
        target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'mStartLayout'", LinearLayout.class);
        target.mDestroyLayout = Utils.findRequiredViewAsType(source, R.id.destroy_layout, "field 'mDestroyLayout'", LinearLayout.class);
        target.mStopLayout = Utils.findRequiredViewAsType(source, R.id.stop_layout, "field 'mStopLayout'", LinearLayout.class);
        target.mStop = Utils.findRequiredViewAsType(source, R.id.stop, "field 'mStop'", ImageButton.class);
        target.mBleStatus = Utils.findRequiredViewAsType(source, R.id.ble_status, "field 'mBleStatus'", AppCompatCheckedTextView.class);
        target.mSpeedNum = Utils.findRequiredViewAsType(source, R.id.speed_num, "field 'mSpeedNum'", MyTextView.class);
        target.mSpeedUnit = Utils.findRequiredViewAsType(source, R.id.speed_unit, "field 'mSpeedUnit'", TextView.class);
        target.start_cycling = Utils.findRequiredViewAsType(source, R.id.start_cycling, "field 'start_cycling'", ImageButton.class);
    }

    @Override
    public void unbind() {
        MapAllActivity target = this.target;
        // The guard makes unbind usable once per binding; a repeated call is an error rather than
        // a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to these views; the list must
        // stay in step with the assignments in the constructor.
        target.mBleRecyclerView = null;
        target.mMapLayout = null;
        target.mDesignBottom = null;
        target.mSheetBottomStatus = null;
        target.mDestroyCycling = null;
        target.mDestroyCyclingImg = null;
        target.mDestroyCyclingProgress = null;
        target.mStartLayout = null;
        target.mDestroyLayout = null;
        target.mStopLayout = null;
        target.mStop = null;
        target.mBleStatus = null;
        target.mSpeedNum = null;
        target.mSpeedUnit = null;
        target.start_cycling = null;
    }
}
