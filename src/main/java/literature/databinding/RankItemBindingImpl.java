/*
 * Fills RankItemBinding from a rank row layout. The views are looked up by id into six slots and
 * passed to the base constructor, and a first bind is scheduled. No variables are bound, so a
 * rebind only resets the dirty flag.
 */
package literature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_literature.R;

public class RankItemBindingImpl extends RankItemBinding {
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Values are array slots, not layout order; slot 0 is the root.
        VIEW_IDS.put(R.id.ivBg, 1);
        VIEW_IDS.put(R.id.ivPoster, 2);
        VIEW_IDS.put(R.id.tvNumber, 3);
        VIEW_IDS.put(R.id.tvName, 4);
        VIEW_IDS.put(R.id.tvSubscribe, 5);
    }

    public long mDirtyFlags = -1L;

    public RankItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
            , null, VIEW_IDS));
    }

    private RankItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Name sits in slot 4 and number in slot 3, but the base constructor takes name before
        // number, hence the out-of-order indices.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (RoundTextView) bindings[3]
            , (RoundTextView) bindings[5]
            );
        // The root is stored in the field root, so its layout tag is cleared through that field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
