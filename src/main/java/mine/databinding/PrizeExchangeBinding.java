/*
 * Binds the prize exchange layout: a scroll view holding prize details, consignee, email and
 * address inputs, and an exchange button. The constructor has mapBindings collect 36 views and
 * casts each slot to its view type. It passes them to the superclass in that constructor's
 * parameter order, which differs from slot order. It then clears the root's mapping tag and
 * registers the binding on the root view. After that, invalidateAll and executeBindings only set
 * and clear dirtyFlags, and hasPendingBindings reports whether it is non-zero.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

/**
 * Binding for the prize exchange layout. It has no bindable variables, so the only state it keeps
 * is dirtyFlags, and onFieldChange() never reports a change.
 */
public class PrizeExchangeBinding extends ModifyPhoneBinding {

    /**
     * Maps 35 layout ids to slots 1 to 35, and slot 0 is the root ConstraintLayout. Each slot
     * number must match the index cast in the private constructor. For example, tv_exchange_prize
     * maps to 35, which is cast to TextView and passed as the twenty-ninth view argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L sets every bit. The constructor's call to invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.layout_title_bar, 2);
        sViewsWithIds.put(R.id.layout_contain, 3);
        sViewsWithIds.put(R.id.sv_container, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.iv_prize, 6);
        sViewsWithIds.put(R.id.tv_prize_describe, 7);
        sViewsWithIds.put(R.id.group_prize, 8);
        sViewsWithIds.put(R.id.iv_prize_success, 9);
        sViewsWithIds.put(R.id.tv_exchange_success, 10);
        sViewsWithIds.put(R.id.group_success, 11);
        sViewsWithIds.put(R.id.barrier_top, 12);
        sViewsWithIds.put(R.id.layout_prize_content, 13);
        sViewsWithIds.put(R.id.iv_prize_icon, 14);
        sViewsWithIds.put(R.id.tv_prize_name, 15);
        sViewsWithIds.put(R.id.tv_prize_tips, 16);
        sViewsWithIds.put(R.id.layout_email_info, 17);
        sViewsWithIds.put(R.id.tv_consignee, 18);
        sViewsWithIds.put(R.id.et_consignee, 19);
        sViewsWithIds.put(R.id.tv_email_name, 20);
        sViewsWithIds.put(R.id.et_email_name, 21);
        sViewsWithIds.put(R.id.layout_address_info, 22);
        sViewsWithIds.put(R.id.tv_consignee_2, 23);
        sViewsWithIds.put(R.id.et_consignee_2, 24);
        sViewsWithIds.put(R.id.tv_phone, 25);
        sViewsWithIds.put(R.id.et_phone, 26);
        sViewsWithIds.put(R.id.tv_address, 27);
        sViewsWithIds.put(R.id.et_address, 28);
        sViewsWithIds.put(R.id.tv_detail_address, 29);
        sViewsWithIds.put(R.id.et_detail_address, 30);
        sViewsWithIds.put(R.id.barrier, 31);
        sViewsWithIds.put(R.id.layout_barrier, 32);
        sViewsWithIds.put(R.id.tv_tip, 33);
        sViewsWithIds.put(R.id.v_bottom, 34);
        sViewsWithIds.put(R.id.tv_exchange_prize, 35);
    }

    public PrizeExchangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 36 is the largest slot, 35, plus one. Adding an id to sViewsWithIds needs
        // a larger size here and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    private PrizeExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot numbers. Slot 31, a
        // barrier, comes first, and the root itself, slot 0, is passed as the twenty-first view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[28]
            , (cn.org.dalrifen.lib_ui.view.round.RoundEditText) bindings[19]
            , (cn.org.dalrifen.lib_ui.view.round.RoundEditText) bindings[24]
            , (cn.org.dalrifen.lib_ui.view.round.RoundEditText) bindings[30]
            , (cn.org.dalrifen.lib_ui.view.round.RoundEditText) bindings[21]
            , (cn.org.dalrifen.lib_ui.view.round.RoundEditText) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding under the root's dataBinding tag, so the data binding library can
        // return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This sets dirtyFlags to 1, so hasPendingBindings() reports pending work until executeBindings() runs once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind here. Clearing the flags is all that makes hasPendingBindings() return false
        // afterwards.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings() pass, and again after each
        // invalidateAll() until the next pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // requestRebind schedules the pass that clears the flag; the flag stays 1 until that pass
        // runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
          // The constructor passes 0 as the local field count, so no observable field is
          // registered that could call this.
          return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
