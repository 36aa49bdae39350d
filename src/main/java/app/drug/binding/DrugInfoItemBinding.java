/*
 * Binding for a drug information item layout that has no data variables: it only looks up its
 * eleven id-carrying views and hands them to AbstractFlexBoxBinding. It still runs the usual flag
 * cycle, where invalidateAll sets one bit and requests a rebind, but executeBindings just clears
 * that bit, because no view takes a bound value.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AbstractFlexBoxBinding;

import cn.org.dalrifen.module_drug.R;

public class DrugInfoItemBinding extends AbstractFlexBoxBinding {

    /**
     * Slot numbers 1 to 11 in the mapBindings array; slot 0 is the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.drug_treat_disease, 2);
        sViewsWithIds.put(R.id.tv_treat_disease_content, 3);
        sViewsWithIds.put(R.id.drug_department, 4);
        sViewsWithIds.put(R.id.tv_department_name, 5);
        sViewsWithIds.put(R.id.drug_medicine_name, 6);
        sViewsWithIds.put(R.id.tv_medicine_name_content, 7);
        sViewsWithIds.put(R.id.drug_company, 8);
        sViewsWithIds.put(R.id.tv_company_name, 9);
        sViewsWithIds.put(R.id.v_bottom_line, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
    }

    // dirty flag
    public long dirtyFlags = -1;

    public DrugInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DrugInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The views are passed in the order the
        // superclass constructor takes them, not in slot order, starting with slot 8,
        // drug_company.
        super(bindingComponent, root, 0, (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[8], (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[4], (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[6], (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[2], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.view.View) bindings[10]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves a pending rebind, so hasPendingBindings returns true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Nothing is ever registered for observation, so no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all the binding needs, and it stops hasPendingBindings from
        // reporting true.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
