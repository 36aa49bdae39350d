/*
 * Logs each focus change of a view with its id and, when focus is gained, calls
 * updateSuggestions(null) on the search activity; losing focus only logs.
 */
package app.interaction.ui;

import android.view.View;

import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionSearchActivity;

import app.util2.ToolLog;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final InteractionSearchActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        InteractionSearchActivity activity = this.activity;
        int defaultIndex = InteractionSearchActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ToolLog.logDebug("setOnFocusChangeListener: " + view.getId() + "--->focus=" + hasFocus);
        // This is the same updateSuggestions(null) call the Enter key listener makes after every
        // search.
        if (hasFocus) {
            activity.updateSuggestions(null);
        }
    }

    public SearchFocusListener(InteractionSearchActivity interactionSearchActivity) {
        this.activity = interactionSearchActivity;
    }
}
