/*
 * Keeps the two filter headers of the catalog list in step with four observables of
 * AllPeriodicalViewModel, and sends taps on the headers and the top background to the fragment's
 * two FilterPopups. All state is the dirtyFlags bit set. Bits 1, 2, 4 and 8 are set by
 * onFieldChange for timeNameText, isLoading, organNameText and isFailed. Bit 16 is set by
 * setListener, 32 by setViewModel and 64 by invalidateAll. executeBindings copies and clears the
 * bits under the lock, then reapplies only the blocks whose mask meets them.
 */
package literature.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.literature.subscribe.AllPeriodicalFragment;
import app.literature.viewmodel.AllPeriodicalViewModel;
import app.util.views.ViewUtils;
import cn.org.dalrifen.lib_ui.view.SideBarView;
import cn.org.dalrifen.module_literature.R;
import feature.filter.FilterPopup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class CatalogListBindingImpl extends CatalogListBinding {

    /**
     * One instance is created lazily in executeBindings and reused; only its listener reference is
     * replaced when the listener variable changes.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public AllPeriodicalFragment.PlaceholderHolder listener;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            AllPeriodicalFragment.PlaceholderHolder holder = listener;
            // Throws if the handler was attached before any listener was assigned; executeBindings
            // assigns one only when the listener variable is non-null.
            Objects.requireNonNull(holder);
            Intrinsics.checkNotNullParameter(view, "view");
            // The fragment's own binding is cast to CatalogListBinding so that the tapped view's
            // id can be compared with the header and background ids.
            androidx.databinding.ViewDataBinding binding = holder.fragment.getMBinding();
            Intrinsics.checkNotNull(binding);
            final AllPeriodicalFragment allPeriodicalFragment = holder.fragment;
            final CatalogListBinding catalogListBinding = (CatalogListBinding) binding;
            if (view.getId() == catalogListBinding.impactFactorText.getId()) {
                final AllPeriodicalViewModel vm = allPeriodicalFragment.getViewModel();
                // The new state is the negation of isLoading, so each tap on the impact factor
                // header toggles it.
                boolean checked = !allPeriodicalFragment.getViewModel().isLoading.get();
                // Clearing isFailed first keeps at most one header selected. For example,
                // isLoading false and isFailed true become isLoading true and isFailed false. Bits
                // 2 and 8 then redraw the impact factor arrow as selected and the subject arrow as
                // unselected.
                vm.isFailed.set(false);
                final ObservableBoolean impactFactorCheckedObj = vm.isLoading;
                if(checked != impactFactorCheckedObj.get()) {
                    impactFactorCheckedObj.set(checked);
                }
                // The other popup is hidden and the background shown before this popup toggles, so
                // two popups are never open at once.
                allPeriodicalFragment.getTimeAdapter().hide();
                ViewUtils.setVisible(catalogListBinding.topBackground);
                FilterPopup organPopup = allPeriodicalFragment.getOrganAdapter();
                TextView impactFactorTextView = catalogListBinding.impactFactorText;
                Intrinsics.checkNotNullExpressionValue(impactFactorTextView, "tvImpactFactor");
                // The popup is anchored to the tapped header.
                organPopup.toggle(impactFactorTextView);
            }else if(view.getId() == catalogListBinding.subjectText.getId()){
                AllPeriodicalViewModel vm = allPeriodicalFragment.getViewModel();
                // Mirror of the impact factor branch: it toggles isFailed, clears isLoading, hides
                // the organ popup and toggles the time popup.
                boolean checked = !allPeriodicalFragment.getViewModel().isFailed.get();
                vm.isLoading.set(false);
                final ObservableBoolean subjectSectionCheckedObj = vm.isFailed;
                if(checked != subjectSectionCheckedObj.get()) {
                    subjectSectionCheckedObj.set(checked);
                }
                allPeriodicalFragment.getOrganAdapter().hide();
                ViewUtils.setVisible(catalogListBinding.topBackground);
                FilterPopup placeholderPopup = allPeriodicalFragment.getTimeAdapter();
                TextView textView = catalogListBinding.subjectText;
                Intrinsics.checkNotNullExpressionValue(textView, "tvSubject");
                placeholderPopup.toggle(textView);
            }else if(view.getId() == catalogListBinding.topBackground.getId()){
                // A tap on the background closes both popups.
                allPeriodicalFragment.getOrganAdapter().hide();
                allPeriodicalFragment.getTimeAdapter().hide();
            }
            // The click is reported to Sensors analytics for every tapped view, including ids that
            // match no branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        boolean changed = false;
        final boolean bindingChanged = true;
        switch (index) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return bindingChanged;
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return bindingChanged;
                }
                return changed;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return bindingChanged;
                }
                return changed;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return bindingChanged;
                }
                return changed;
            }
            default:return false;
        }
    }

    /**
     * Maps layout ids of views without expressions to their slots in the bindings array. Slots 0
     * to 3 are the root and the three views that get click or text expressions.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public ClickHandler clickHandler;
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.vTopBg, 4);
        viewIdMap.put(R.id.vLine, 5);
        viewIdMap.put(R.id.rvList, 6);
        viewIdMap.put(R.id.flContain, 7);
        viewIdMap.put(R.id.sidebar, 8);
    }

    public CatalogListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 9 is the size of the bindings array, slots 0 through 8.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, CatalogListBindingImpl.viewIdMap));
    }

    // Views found by mapBindings, at the indexes given in viewIdMap
    private CatalogListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 4 matches the four observable slots handled in onFieldChange. Slot 2 becomes
        // impactFactorText, slot 1 subjectText and slot 3 topBackground.
        super(dataBindingComponent, view, 4, (FrameLayout) bindings[7], (RecyclerView) (bindings[6]), (SideBarView) (bindings[8]), (TextView) (bindings[2]), (TextView) (bindings[1]), (View) (bindings[5]), (View) (bindings[3]), (View) (bindings[4]));
        // invalidateAll below overwrites this with 64, so the first pass runs every block whose
        // mask includes 64.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.impactFactorText).setTag((Object) null);
        (this.subjectText).setTag((Object) null);
        (this.topBackground).setTag((Object) null);
        // The root is tagged with this binding so the binding can later be looked up from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AllPeriodicalFragment.PlaceholderHolder integerPlaceholderClickListener = listener;
        AllPeriodicalViewModel subscribeFilterViewModel = viewModel;
        CatalogListBindingImpl.ClickHandler objectListener = null;
        Drawable timeTextCompoundDrawables = null;
        int timeTextTextColor = 0;
        Drawable organCompoundDrawables = null;
        String timeTextPlureText = null;
        int organTextTextColor = 0;
        String organTextPlureText = null;
        // Mask 80 is the listener bit 16 plus the full-rebind bit 64. If the listener is null,
        // objectListener stays null and the views' click listeners are cleared below.
        if ((dirtyFlagsLocal & 80) != 0 && integerPlaceholderClickListener != null) {
            objectListener = clickHandler;
            if (objectListener == null) {
                objectListener = new CatalogListBindingImpl.ClickHandler();
                clickHandler = objectListener;
            }
            objectListener.listener = integerPlaceholderClickListener;
        }
        // 111 covers bits 1, 2, 4, 8, 32 and 64, so a change to the listener alone skips all model
        // work.
        if ((dirtyFlagsLocal & 111) != 0) {
            // 97 is timeNameText (1) plus viewModel (32) plus full rebind (64).
            if ((dirtyFlagsLocal & 97) != 0) {
                ObservableField timeNameField = null;
                if (subscribeFilterViewModel != null) {
                    timeNameField = subscribeFilterViewModel.timeNameText;
                }
                // Re-registering moves the slot 0 observer to the current model's field. A null
                // model unregisters it and leaves the text null.
                updateRegistration(0, timeNameField);
                if (timeNameField != null) {
                    timeTextPlureText = (String) timeNameField.get();
                }
            }
            int timeTextTextColor2 = 0;
            Drawable timeTextCompoundDrawables2 = null;
            // 98 is isLoading (2) plus bits 32 and 64.
            if ((dirtyFlagsLocal & 98) != 0) {
                ObservableBoolean loadingField = null;
                if (subscribeFilterViewModel != null) {
                    loadingField = subscribeFilterViewModel.isLoading;
                }
                updateRegistration(1, loadingField);
                boolean loadingChecked = false;
                if (loadingField != null) {
                    loadingChecked = loadingField.get();
                }
                if ((dirtyFlagsLocal & 98) != 0) {
                    if (loadingChecked) {
                        dirtyFlagsLocal |= 4096;
                        dirtyFlagsLocal |= 16384;
                    } else {
                        dirtyFlagsLocal |= 2048;
                        dirtyFlagsLocal |= 8192;
                    }
                }
                // isLoading true gives the select arrow and color_003A6F. False, or no model,
                // gives unselect2 and color22.
                timeTextCompoundDrawables2 = AppCompatResources.getDrawable((this.impactFactorText).getContext(), loadingChecked ?
                        R.drawable.common_ic_arrow_group_select : R.drawable.common_ic_arrow_group_unselect2);
                timeTextTextColor2 = ViewDataBinding.getColorFromResource((this.impactFactorText), loadingChecked ? R.color.color_003A6F : R.color.color22);
            }
            // 100 is organNameText (4) plus bits 32 and 64.
            if ((dirtyFlagsLocal & 100) != 0) {
                ObservableField organNameField = null;
                if (subscribeFilterViewModel != null) {
                    organNameField = subscribeFilterViewModel.organNameText;
                }
                updateRegistration(2, organNameField);
                if (organNameField != null) {
                    organTextPlureText = (String) organNameField.get();
                }
            }
            int organTextTextColor2 = 0;
            Drawable organCompoundDrawables2 = null;
            // 104 is isFailed (8) plus bits 32 and 64; this block drives the subject header's
            // arrow and color.
            if ((dirtyFlagsLocal & 104) != 0) {
                ObservableBoolean failedField = null;
                if (subscribeFilterViewModel != null) {
                    failedField = subscribeFilterViewModel.isFailed;
                }
                updateRegistration(3, failedField);
                boolean organTextChecked = false;
                if (failedField != null) {
                    organTextChecked = failedField.get();
                }

                if ((dirtyFlagsLocal & 104) != 0) {
                    if (organTextChecked) {
                        dirtyFlagsLocal |= 256;
                        dirtyFlagsLocal |= 1024;
                    } else {
                        dirtyFlagsLocal |= 128;
                        dirtyFlagsLocal |= 512;
                    }
                }
                organCompoundDrawables2 = AppCompatResources.getDrawable((this.subjectText).getContext(), organTextChecked ? R.drawable
                        .common_ic_arrow_group_select : R.drawable.common_ic_arrow_group_unselect2);
                organTextTextColor2 = ViewDataBinding.getColorFromResource((this.subjectText), organTextChecked ? R.color.color_003A6F : R.color.color22);
            }
            // These values are copied out after the block so the apply steps below see defaults
            // when the block was skipped.
            timeTextTextColor = timeTextTextColor2;
            timeTextCompoundDrawables = timeTextCompoundDrawables2;
            organTextTextColor = organTextTextColor2;
            organCompoundDrawables = organCompoundDrawables2;
        }
        if ((dirtyFlagsLocal & 98) != 0) {
            // The impact factor header takes its arrow and color from isLoading and, at mask 100,
            // its text from organNameText.
            TextViewBindingAdapter.setDrawableEnd(this.impactFactorText, timeTextCompoundDrawables);
            (this.impactFactorText).setTextColor(timeTextTextColor);
        }
        // All three views share the one handler, which tells them apart by view id.
        if ((dirtyFlagsLocal & 80) != 0) {
            (this.impactFactorText).setOnClickListener(objectListener);
            (this.subjectText).setOnClickListener(objectListener);
            (this.topBackground).setOnClickListener(objectListener);
        }
        if ((dirtyFlagsLocal & 100) != 0) {
            TextViewBindingAdapter.setText(this.impactFactorText, organTextPlureText);
        }
        if ((dirtyFlagsLocal & 104) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.subjectText, organCompoundDrawables);
            (this.subjectText).setTextColor(organTextTextColor);
        }
        if ((dirtyFlagsLocal & 97) != 0) {
            // The subject header shows timeNameText and takes its arrow and color from isFailed.
            TextViewBindingAdapter.setText(this.subjectText, timeTextPlureText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setter or invalidateAll until executeBindings clears the bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is included in every mask in executeBindings, so the next pass recomputes and
            // reapplies everything.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the listener variable and 5 the viewModel, the ids their setters notify.
        if (variableId == 4) {
            setListener((AllPeriodicalFragment.PlaceholderHolder) variable);
        } else if (variableId == 5) {
            setViewModel((AllPeriodicalViewModel) variable);
        } else {
            // Any other id is reported as not belonging to this binding.
            return false;
        }
        return true;
    }

    @Override
    public void setListener(AllPeriodicalFragment.PlaceholderHolder placeholderClickListener) {
        this.listener = placeholderClickListener;
        synchronized (this) {
            // Bit 16 reruns only the click-listener block (mask 80).
            this.dirtyFlags |= 16;
        }
        // Notifies observers of this binding that variable 4 changed, then schedules the pass.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setViewModel(AllPeriodicalViewModel subscribeFilterViewModel) {
        this.viewModel = subscribeFilterViewModel;
        synchronized (this) {
            // Bit 32 is in masks 97, 98, 100 and 104, so all four observables are re-registered
            // against the new model on the next pass; the click listeners are left alone.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
