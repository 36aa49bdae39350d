/*
 * Binds a refresh-list layout to a DrugMainViewModel, showing its searchText in nameView and its
 * sortText in dateView. Setting the view model, or a change in either observable field, sets a bit
 * in dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the text views whose inputs changed. Observers on the two
 * ObservableFields are registered as local fields 0 and 1 during executeBindings, and those
 * registrations route later changes back through onFieldChange.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_drug.R;

import drug.model.DrugMainViewModel;

public class DrugDateRefreshBinding extends RefreshBaseBinding {

    /**
     * Maps each looked-up view id to its slot in the array that mapBindings fills; slot 0 is the
     * root, and slots 1 and 2, which have no entry here, end up as nameView and dateView.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_title_bar, 3);
        sViewsWithIds.put(R.id.layout_refresh, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.layout_date_data, 6);
    }

    // dirty flag
    public long dirtyFlags = -1;

    public DrugDateRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, one slot for each view the private constructor
        // hands on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DrugDateRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are for sortText and searchText; rootLayout receives slot 6, the
        // layout_date_data view, and not the root held in slot 0.
        super(bindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4], (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        // Registering this binding on the root lets the data-binding library find the binding
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with every input marked dirty, so the first executeBindings fills both text
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all-inputs bit, and it is included in both masks that executeBindings
            // tests, so both text views get refreshed.
            dirtyFlags = 0x8L;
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

    @Override
    public void setViewModel(@Nullable DrugMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 marks the view model itself as replaced; it is in both masks, so both fields
            // are re-read and their observers are re-registered on the new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for sortText and 1 for
        // searchText. A true result reports that a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelSortText((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelSearchText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortText(ObservableField<String> ViewModelSortText, int fieldId) {
        // ObservableField reports a new value with field id 0; any other id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(ObservableField<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelSortText = null;
        String viewModelSortTextGet = null;
        DrugMainViewModel viewModel = this.mViewModel;
        String viewModelSearchTextGet = null;
        ObservableField<String> viewModelSearchText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1 together: a full invalidate, a new view model or a sortText
            // change. For example, a sortText change alone gives flags 0x1, which passes this test
            // but fails the 0xe test below, so only dateView is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                // With no view model the field stays null, so updateRegistration drops any earlier
                // observer and the text passed on is null.
                if (viewModel != null) {
                    viewModelSortText = viewModel.sortText;
                }
                updateRegistration(0, viewModelSortText);

                if (viewModelSortText != null) {
                    viewModelSortTextGet = viewModelSortText.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelSearchText = viewModel.searchText;
                }
                updateRegistration(1, viewModelSearchText);

                if (viewModelSearchText != null) {
                    viewModelSearchTextGet = viewModelSearchText.get();
                }
            }
        }
        // searchText feeds nameView and sortText feeds dateView, each guarded by the same mask
        // that decided whether its value was re-read.
        if ((dirtyFlags & 0xeL) != 0) {
            binding.TextViewBindings.setTextIfChanged(this.nameView, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            binding.TextViewBindings.setTextIfChanged(this.dateView, viewModelSortTextGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.sortText
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
