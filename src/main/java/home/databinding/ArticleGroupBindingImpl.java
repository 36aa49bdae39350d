/*
 * Builds the article-group binding from an inflated view tree and keeps the dirty-flag state for a
 * layout with no variables. The public constructor maps view ids to array slots through
 * sViewsWithIds. The private one casts each slot into the parent constructor, tags the root with
 * this binding and calls invalidateAll, which sets one dirty bit and requests a rebind.
 * executeBindings only clears that bit, so hasPendingBindings stays true until the next binding
 * pass.
 */
package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArticleGroupBindingImpl extends ArticleGroupBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings, and slot 0 is the root, so ids
     * use 1 to 11. For example groupOne goes to slot 7, which the private constructor passes as
     * the first view argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.vTop, 1);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.ivIcTopic, 2);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.tvTitle, 3);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.ivBack, 4);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.ivOne, 5);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.tvArticleNameOne, 6);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.groupOne, 7);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.ivTwo, 8);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.tvArticleNameTwo, 9);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.groupTwo, 10);
        sViewsWithIds.put(cn.org.dalrifen.module_home.R.id.tvScan, 11);
    }

    public ArticleGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus the eleven id entries. A new id needs a new entry, a
        // larger count and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ArticleGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the library's dataBinding tag key on the root, where the
        // library looks it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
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
    public boolean onFieldChange(int fieldIndex, Object source, int propertyId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
