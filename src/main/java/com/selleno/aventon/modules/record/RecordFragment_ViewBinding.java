/*
 * Wires RecordFragment's view fields to the views inside an inflated layout and later releases
 * them. The constructor looks up each view by resource id under the given root and casts it to the
 * field's declared type. unbind() nulls every field so the fragment stops holding views after
 * teardown. Build an instance only once the layout holding all these ids exists, and call unbind()
 * at most once, since a second call throws.
 */
package com.selleno.aventon.modules.record;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecordFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind(), which is also how a repeated
     * unbind is detected.
     */
    private RecordFragment target;

    /**
     * Each lookup searches `source` and its descendants, so `source` must be the root that
     * contains every id below; one missing id or a view of another class stops binding with an
     * exception naming the field.
     */
    public RecordFragment_ViewBinding(RecordFragment target, View source) {
        this.target = target;

        // The quoted text is only used to name the field in the error raised when the view is
        // missing or has the wrong type.
        target.mMonthGroup = Utils.findRequiredViewAsType(source, R.id.month_group, "field 'mMonthGroup'", RadioGroup.class);
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'mMonthTv'", TextView.class);
        target.mTrailGroup = Utils.findRequiredViewAsType(source, R.id.trail_group, "field 'mTrailGroup'", RadioGroup.class);
        target.mHaveTrail = Utils.findRequiredViewAsType(source, R.id.have_trail, "field 'mHaveTrail'", RadioButton.class);
        target.mNoTrail = Utils.findRequiredViewAsType(source, R.id.no_trail, "field 'mNoTrail'", RadioButton.class);
        target.mMonthChooseTv = Utils.findRequiredViewAsType(source, R.id.month_choose_tv, "field 'mMonthChooseTv'", TextView.class);
        target.mHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScroll'", HorizontalScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", LinearLayout.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
        target.mSumCalorie = Utils.findRequiredViewAsType(source, R.id.sumCalorie, "field 'mSumCalorie'", TextView.class);
        target.mSumCarbonEmission = Utils.findRequiredViewAsType(source, R.id.sumCarbonEmission, "field 'mSumCarbonEmission'", TextView.class);
        target.mSumEconomyTree = Utils.findRequiredViewAsType(source, R.id.sumEconomyTree, "field 'mSumEconomyTree'", TextView.class);
        target.mSumMileage = Utils.findRequiredViewAsType(source, R.id.sumMileage, "field 'mSumMileage'", TextView.class);
        target.mSumMileageUnit = Utils.findRequiredViewAsType(source, R.id.sumMileageUnit, "field 'mSumMileageUnit'", TextView.class);
        target.mSumRidingTime = Utils.findRequiredViewAsType(source, R.id.sumRidingTime, "field 'mSumRidingTime'", TextView.class);
        target.mSumRidingTimeM = Utils.findRequiredViewAsType(source, R.id.sumRidingTimeM, "field 'mSumRidingTimeM'", TextView.class);
        // Both unit labels are bound separately from the riding-time values, so a layout must
        // provide all four ids.
        target.tiemMUnit = Utils.findRequiredViewAsType(source, R.id.tiemMUnit, "field 'tiemMUnit'", TextView.class);
        target.tiemHUnit = Utils.findRequiredViewAsType(source, R.id.tiemHUnit, "field 'tiemHUnit'", TextView.class);
        target.mAllKm = Utils.findRequiredViewAsType(source, R.id.all_km, "field 'mAllKm'", TextView.class);
        target.pic_databackground_bg = Utils.findRequiredViewAsType(source, R.id.pic_databackground_bg, "field 'pic_databackground_bg'", ImageView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the fields below can
        // still be nulled after the guard has run.
        RecordFragment target = this.target;
        // Catches a second unbind(); a later call finds `target` already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding gives up its reference even if the
        // fragment lives on.
        this.target = null;

        // Every field the constructor set is nulled here; a field added to the constructor must
        // also be nulled in this list or its view stays referenced.
        target.mMonthGroup = null;
        target.mMonthTv = null;
        target.mTrailGroup = null;
        target.mHaveTrail = null;
        target.mNoTrail = null;
        target.mMonthChooseTv = null;
        target.mHorizontalScroll = null;
        target.mRecyclerView = null;
        target.scrollView = null;
        target.parallax = null;
        target.mTopLayout = null;
        target.mSumCalorie = null;
        target.mSumCarbonEmission = null;
        target.mSumEconomyTree = null;
        target.mSumMileage = null;
        target.mSumMileageUnit = null;
        target.mSumRidingTime = null;
        target.mSumRidingTimeM = null;
        target.tiemMUnit = null;
        target.tiemHUnit = null;
        target.mAllKm = null;
        target.pic_databackground_bg = null;
        target.mRefresh = null;
    }
}
