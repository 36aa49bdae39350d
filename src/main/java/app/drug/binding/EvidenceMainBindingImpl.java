/*
 * Looks up every view of the evidence main layout by id, passes the typed views to the base
 * constructor and registers itself on the root. No variables or expressions are bound, so the
 * dirty flag only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.SideBarView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_drug.R;

import com.google.android.material.appbar.AppBarLayout;

public class EvidenceMainBindingImpl extends EvidenceMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array. For example, R.id.rtv1 maps
        // to 7, and bindings[7] is what the constructor passes as rtv1. Slot 0 holds the root
        // FrameLayout.
        sViewsWithIds.put(R.id.iv_top_bg2, 1);

        sViewsWithIds.put(R.id.btvTitle, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.ablHeader, 4);
        sViewsWithIds.put(R.id.iv_evidence_title, 5);
        sViewsWithIds.put(R.id.tv_evidence_explain, 6);
        sViewsWithIds.put(R.id.rtv1, 7);
        sViewsWithIds.put(R.id.rtv2, 8);
        sViewsWithIds.put(R.id.rtvInquire, 9);
        sViewsWithIds.put(R.id.rvInteraction, 10);
        sViewsWithIds.put(R.id.sidebar, 11);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public EvidenceMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must exceed the largest index in the table. Here it is 12, for slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                null, sViewsWithIds));
    }
    private EvidenceMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by the base constructor's parameters, not by slot, so ablHeader comes
        // from slot 4 and btvTitle from slot 2. If the layout changes a view's type, the matching
        // cast throws ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (BaseTitleView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (CoordinatorLayout) bindings[3]
            , (RoundTextView) bindings[7]
            , (RoundTextView) bindings[8]
            , (RoundTextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (SideBarView) bindings[11]
            , (TextView) bindings[6]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Registering the binding on the root view lets the library return this object later when
        // given only that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x1 leaves a pending flag that hasPendingBindings reports until
                // the next executeBindings clears it.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
