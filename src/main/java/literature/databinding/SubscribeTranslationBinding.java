/*
 * Concrete binding for the subscribe screen with a title bar and translation views. It has no
 * variables and no observed fields, so setVariable and onFieldChange report nothing handled or
 * changed. The constructor maps seven slots, the root plus six id-mapped views, and hands them to
 * TitleTranslationBinding with zero observable slots. executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package literature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_literature.R;

public class SubscribeTranslationBinding extends TitleTranslationBinding {

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unknown because this layout declares none.
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        // With zero observable slots registered, no field change ever needs a rebind.
        return false;
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 0 is the root; slots 1 to 6 are looked up by these ids.
        viewIdMap.put(R.id.layoutTitleBar, 1);
        viewIdMap.put(R.id.flContain, 2);
        viewIdMap.put(R.id.tvSubscribe, 3);
        viewIdMap.put(R.id.ivTranslationBg, 4);
        viewIdMap.put(R.id.ivTranslation, 5);
        viewIdMap.put(R.id.groupTranslation, 6);
    }

    public SubscribeTranslationBinding(DataBindingComponent dataBindingComponent, View view) {
        // 7 is the size of the bindings array, slots 0 through 6.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    // Views found by mapBindings, at the indexes given in viewIdMap
    private SubscribeTranslationBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes the container, 6 the group, 5 and 4 the two images, 1 the title bar and 3
        // the subscribe button.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[2], (Group) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (BaseTitleView) bindings[1], (RoundTextView) bindings[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The root is tagged with this binding so the binding can later be looked up from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass only marks the binding as up to date.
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
            // Bit 1 keeps hasPendingBindings true until the requested pass runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
