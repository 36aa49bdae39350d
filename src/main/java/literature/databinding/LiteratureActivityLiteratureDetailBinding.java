/*
 * Binding for the literature detail layout, which has no variables or expressions. The constructor
 * finds the title bar and content frame by id, tags the root with this binding and marks it dirty.
 * A binding pass then only clears that pending state.
 */
package literature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_literature.R;

/**
 * Binding of literature_activity_literature_detail (LiteratureDetailActivity): the title bar over
 * layout_contain, which holds the H5 module's web fragment.
 */
public class LiteratureActivityLiteratureDetailBinding extends ViewDataBinding {

    /**
     * Layout ids to slots 1 and 2 of the bindings array; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layoutTitleBar, 1);
        viewIdMap.put(R.id.layout_contain, 2);
    }

    public final BaseTitleView titleView;
    public final FrameLayout layoutContain;

    /**
     * Starts at -1, every bit set, so the binding counts as pending until a pass clears it.
     */
    public long dirtyFlags = -1L;

    public LiteratureActivityLiteratureDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LiteratureActivityLiteratureDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (BaseTitleView) bindings[1];
        this.layoutContain = (FrameLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root under the dataBinding id lets the data binding library find this
        // binding from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since no variable or field needs its own flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a pass just marks the binding clean, so hasPendingBindings
            // turns false.
            dirtyFlags = 0;
        }
    }
}
