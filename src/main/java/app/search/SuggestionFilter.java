/*
 * Runs suggestion queries for an owner cast to SuggestionsAdapter and BaseCursorAdapter:
 * performFiltering, which Filter calls on a worker thread, takes the cursor returned by g, and
 * publishResults, called on the UI thread, passes any new non-null cursor to b. FilterOwner
 * declares no methods, so these casts rely on the owner's real class.
 */
package app.search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public class SuggestionFilter extends Filter {

    public interface FilterOwner {
    }

    public FilterOwner owner;

    public SuggestionFilter(FilterOwner owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor)resultValue;
        return ((SuggestionsAdapter)owner).c(cursor);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter self = (SuggestionsAdapter) owner;
        // A null constraint is queried as an empty string.
        String query = (constraint == null) ? "" : constraint.toString();
        Cursor cursor = null;
        // Unless both visibility checks on l report VISIBLE, no query runs and the results are
        // empty.
        if (self.l.getVisibility() == View.VISIBLE
                && self.l.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = self.g(self.m, query, 50);
                if (cursor != null) {
                    // Forces the cursor to load its rows here.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A failing query is logged and treated like no results instead of propagating out
                // of the filter.
                Log.w("SuggestionsAdapter",
                        "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }
        FilterResults flt = new FilterResults();
        if (cursor != null) {
            flt.count = cursor.getCount();
            flt.values = cursor;
        } else {
            flt.count = 0;
            flt.values = null;
        }
        return flt;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        BaseCursorAdapter self = (BaseCursorAdapter)owner;
        Cursor oldCursor = self.cursor;
        Object results_values_obj = results.values;
        if (results_values_obj != null && results_values_obj != oldCursor) {
            Cursor new_cursor = (Cursor)results_values_obj;
            SuggestionsAdapter obj_adapter = (SuggestionsAdapter) owner;
            obj_adapter.b(new_cursor);
        }
    }

}
