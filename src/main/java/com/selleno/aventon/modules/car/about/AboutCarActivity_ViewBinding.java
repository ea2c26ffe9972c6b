/*
 * Binds the activity's RecyclerView through ButterKnife and clears the reference again on unbind.
 */
package com.selleno.aventon.modules.car.about;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class AboutCarActivity_ViewBinding implements Unbinder {
    private AboutCarActivity target;

    @UiThread
    public AboutCarActivity_ViewBinding(AboutCarActivity target) {
        // With no source view given, the window's decor view is the root searched for the
        // RecyclerView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutCarActivity_ViewBinding(AboutCarActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutCarActivity target = this.target;
        // A second unbind fails because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
