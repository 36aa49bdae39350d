/*
 * Builds a RecommendNoticeBinding for the notice layout, whose root is a FrameLayout. Views are
 * found by id into six slots and handed to the base constructor, then a first bind is requested.
 * The binding has no variables or observed fields, so each rebind just clears the dirty flag.
 */
package literature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.module_literature.R;

public class RecommendNoticeBindingImpl extends RecommendNoticeBinding{
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot numbers index the array mapBindings returns. tvOpenNotice takes slot 5 and is the
        // only view the base class keeps.
        VIEW_IDS.put(R.id.clRecommend, 1);
        VIEW_IDS.put(R.id.tvContent, 2);
        VIEW_IDS.put(R.id.tvTip1, 3);
        VIEW_IDS.put(R.id.tvTip2, 4);
        VIEW_IDS.put(R.id.tvOpenNotice, 5);
    }

    public long mDirtyFlags = -1L;

    public RecommendNoticeBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
            , null, VIEW_IDS));
    }

    private RecommendNoticeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order follows the base constructor: container, content, open notice, tip 1, tip
        // 2. That puts slot 5 third.
        super(bindingComponent, root, 0
            , (RoundConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ((FrameLayout) bindings[0]).setTag(null);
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
