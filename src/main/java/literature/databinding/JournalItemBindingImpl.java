/*
 * Binds the journal row layout to ItemTitleRowBaseBinding. The constructor finds the poster,
 * title, impact-factor and subscribe views by id, hands them to the base class and schedules a
 * first bind. No layout variables exist, so each rebind only clears the dirty flag.
 */
package literature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ItemTitleRowBaseBinding;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_literature.R;

public class JournalItemBindingImpl extends ItemTitleRowBaseBinding {
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 holds the root, so
        // the count passed below is five.
        VIEW_IDS.put(R.id.ivPoster, 1);
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.tvImpactFactor, 3);
        VIEW_IDS.put(R.id.tvSubscribe, 4);
    }

    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 0x1 and executeBindings resets
     * it to 0.
     */
    public long mDirtyFlags = -1L;

    public JournalItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
            , null, VIEW_IDS));
    }

    private JournalItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base constructor takes views in its own order, not slot order: poster 1, impact
        // factor 3, subscribe 4, title 2. Swapping these indices would cast the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (RoundTextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
