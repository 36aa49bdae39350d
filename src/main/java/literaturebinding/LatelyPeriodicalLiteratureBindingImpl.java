package literaturebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_literature.R;

/**
 * Binding with no bound expressions for literature_activity_lately_periodical_literature: it only
 * locates views and tracks whether a rebind is pending.
 */
public class LatelyPeriodicalLiteratureBindingImpl extends LatelyTranslationBinding {

    /**
     * Maps layout ids to slots 1-8 of the bindings array. Slot 0 is the root layout, so
     * mapBindings gets 9 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.layoutTitleBar, 1);
        viewIdMap.put(R.id.layoutCount, 2);
        viewIdMap.put(R.id.tvDate, 3);
        viewIdMap.put(R.id.tvNumber, 4);
        viewIdMap.put(R.id.flContain, 5);
        viewIdMap.put(R.id.layoutBottom, 6);
        viewIdMap.put(R.id.tvAction, 7);
        viewIdMap.put(R.id.ivTranslation, 8);
    }

    public LatelyPeriodicalLiteratureBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, viewIdMap));
    }

    private LatelyPeriodicalLiteratureBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RoundTextView) bindings[7], (ConstraintLayout) bindings[6],
                (LinearLayout) bindings[2], (TextView) bindings[3], (BaseTitleView) bindings[1],
                (ImageView) bindings[8], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so a field change never calls for a rebind.
        return false;
    }
}
