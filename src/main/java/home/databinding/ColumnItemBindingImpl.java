package home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ColumnItemBindingImpl extends ColumnItemBinding {

    public ColumnItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no id map, the only slot is bindings[0], which is cast to
        // titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ColumnItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1. The 0x3L mask in executeBindings() covers it, so a full refresh rewrites the
                // title even before setColumn is called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setColumn((cn.org.dalrifen.module_api.home.bean.HomeColumnBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, until the next executeBindings() pass clears them.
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
    public void setColumn(@Nullable cn.org.dalrifen.module_api.home.bean.HomeColumnBean Column) {
        this.mColumn = Column;
        synchronized(this) {
            // Bit 0x1L records that column changed, and executeBindings() then re-reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a setColumn that arrives mid-pass sets its bit again
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null column leaves columnIconListName null, which clears the title text.
        cn.org.dalrifen.module_api.home.bean.HomeColumnBean column = mColumn;
        java.lang.String columnIconListName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (column != null) {
                // read column.iconListName
                columnIconListName = column.getIconListName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            binding.TextViewBindings.setTextIfChanged(this.titleText, columnIconListName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): column
        flag 1 (0x2L): null
    flag mapping end*/
}
