/*
 * Forwards a click to an optional two-argument callback, passing the root view of the bound layout
 * and the owning update dialog, then reports the click to analytics.
 */
package app.listener2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ListDialogBindingBase;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function2;

public final class BindingClickListener implements View.OnClickListener {
    public final Function2 handler;
    public final ListDialogBindingBase binding;
    public final UpdateDialog owner;

    @Override
    public final void onClick(View v) {
        Function2 handler = this.handler;
        ViewDataBinding binding = this.binding;
        UpdateDialog owner = this.owner;
        // With no handler, the binding's root is never fetched, but the click is still tracked
        // below.
        if (handler != null) {
            View root = binding.getRoot();
            handler.invoke(root, owner);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public BindingClickListener(Function2 handler, ListDialogBindingBase binding, UpdateDialog owner) {
        this.handler = handler;
        this.binding = binding;
        this.owner = owner;
    }
}
