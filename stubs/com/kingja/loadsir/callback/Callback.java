/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which no registry serves. A Callback is one
 * state page (loading, empty, error...): its layout comes from onCreateView(), and LoadService
 * shows it in place of a registered target's content.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** Layout id of this state's page. */
    protected abstract int onCreateView();

    /** Called on a click of this page; return true to keep the click from reaching onReload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates this page into parent (not attached); a click on it goes to listener.onReload. */
    public View createView(ViewGroup parent, OnReloadListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
