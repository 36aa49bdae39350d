/*
 * Binds the mailbox editing layout, which has no variables. The constructor maps seven views and
 * passes the edit text, delete icon, title bar, completion button, label and line to the
 * superclass. It then registers the binding on the root. dirtyFlags is the only state:
 * invalidateAll sets it to 1, executeBindings clears it without binding anything, and
 * hasPendingBindings reports it.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;

public class MailboxEditBinding extends AbstractMailboxBinding {

    /**
     * Slot 5, the iv_del view, is what the superclass stores as icon, and slot 2, tv_complete,
     * becomes submitButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first. The constructor's invalidateAll() replaces this with 1 before the
     * constructor returns.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.tv_mail, 3);
        sViewsWithIds.put(R.id.et_mailbox, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
        sViewsWithIds.put(R.id.v_line, 6);
    }

    public MailboxEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0 and the six mapped ids in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MailboxEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.org.dalrifen.lib_ui.view.TwoSizeEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[1]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1 until the next executeBindings().
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
          // Nothing is observed, so no field change is ever reported.
          return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
