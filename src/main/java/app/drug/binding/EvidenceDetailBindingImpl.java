/*
 * Keeps the evidence detail screen in step with its view model and click handler. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes the bits under the lock and reads each flag whose own bit or a variable bit is set. It
 * re-registers that flag so later changes return through onFieldChange, and updates only the views
 * that depend on a dirty bit. One reusable EvidenceClickListener forwards clicks to the handler
 * and reports them to SensorsDataAutoTrackHelper.
 */
package app.drug.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.org.dalrifen.module_drug.R;
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity;
import app.databinding.TextFormatter;
import drug.evidence.EvidenceDetailViewModel;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EvidenceDetailBindingImpl extends EvidenceDetailBinding {

    /**
     * Maps layout ids to slots 11 to 32 of the array that mapBindings fills; slot 0 is the root
     * and slots 1 to 10 hold the views with bound expressions.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_drawer, 11);
        sViewsWithIds.put(R.id.layout_content, 12);
        sViewsWithIds.put(R.id.layout_title_bar, 13);
        sViewsWithIds.put(R.id.layout_contain, 14);
        sViewsWithIds.put(R.id.tv_evidence_name, 15);
        sViewsWithIds.put(R.id.tv_evidence_ename, 16);
        sViewsWithIds.put(R.id.rv_catalog_list, 17);
        sViewsWithIds.put(R.id.v_line, 18);
        sViewsWithIds.put(R.id.v_bottom, 19);
        sViewsWithIds.put(R.id.v_collection, 20);
        sViewsWithIds.put(R.id.group_menu, 21);
        sViewsWithIds.put(R.id.v_find, 22);
        sViewsWithIds.put(R.id.tv_lookup_bg, 23);
        sViewsWithIds.put(R.id.et_lookup, 24);
        sViewsWithIds.put(R.id.tv_search_number, 25);
        sViewsWithIds.put(R.id.group_lookup, 26);
        sViewsWithIds.put(R.id.tv_catalogue_tip, 27);
        sViewsWithIds.put(R.id.iv_catalogue_tip_close, 28);
        sViewsWithIds.put(R.id.group_catalogue_tip, 29);
        sViewsWithIds.put(R.id.tv_lookup_tip, 30);
        sViewsWithIds.put(R.id.iv_lookup_tip_close, 31);
        sViewsWithIds.put(R.id.group_lookup_tip, 32);
    }

    /**
     * Cached and reused across rebinds; only its value field is replaced, so the views keep the
     * same listener object when the handler changes.
     */
    public EvidenceClickListener mHandlerOnClickAndroidViewViewOnClick;
    // dirty bits: 0x1-0x8 observed view model fields, 0x10 click handler, 0x20 view model
    public long mDirtyFlags = 0xffffffffffffffffL;

    public EvidenceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 33 slots: the root at 0, the bound views at 1 to 10 and the 22 id-mapped views at 11 to
        // 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private EvidenceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, 0 to 3, hold the watched ObservableBooleans for catalogue-open, page
        // flag, loading flag and collected, matching the onFieldChange switch.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[24]
                , (androidx.constraintlayout.widget.Group) bindings[29]
                , (androidx.constraintlayout.widget.Group) bindings[26]
                , (androidx.constraintlayout.widget.Group) bindings[32]
                , (androidx.constraintlayout.widget.Group) bindings[21]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (cn.org.dalrifen.lib_ui.view.MyDrawerLayout) bindings[11]
                , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[23]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[18]
        );
        // Removes the binding tags the layout put on the views that carry bound expressions.
        this.ivCatalogueTab.setTag(null);
        this.ivCloseLookup.setTag(null);
        this.ivClearLookup.setTag(null);
        this.ivLookupTab.setTag(null);
        this.ivPrevPage.setTag(null);
        this.ivNextPage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvCatalogue.setTag(null);
        this.tvCollect.setTag(null);
        this.tvSearch.setTag(null);
        this.tvShare.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone forces every block of executeBindings to run, because each mask
            // tested there includes it; it also replaces the all-ones start value.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x10 resets the listener of every clickable view: the eight set under mask 0x50
            // and the two page arrows under 0x72 and 0x74.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EvidenceDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 makes every observable be read again from the new model; updateRegistration
            // then drops the old model's flags and registers the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // sets the bit of the flag registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCatalogueOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPageFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelCollected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCatalogueOpen(androidx.databinding.ObservableBoolean ViewModelCatalogueOpen, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0. Any other id leaves the flags
        // alone and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCollected(androidx.databinding.ObservableBoolean ViewModelCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingFlag(androidx.databinding.ObservableBoolean ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageFlag(androidx.databinding.ObservableBoolean ViewModelPageFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvidenceDetailActivity.ClickHandler clickHandler = mClickHandler;
        EvidenceDetailViewModel viewModel = mViewModel;
        EvidenceClickListener clickListener;
        // The listener is prepared when the handler, the view model, the page or loading flag, or
        // a full rebind is dirty. With no handler it stays null, and the views it is applied to
        // lose their click listener.
        if ((dirtyFlags & 0x76L) != 0 && clickHandler != null) {
            clickListener = mHandlerOnClickAndroidViewViewOnClick;
            if (clickListener == null) {
                clickListener = new EvidenceClickListener();
                mHandlerOnClickAndroidViewViewOnClick = clickListener;
            }
            clickListener.value = clickHandler;
        } else {
            clickListener = null;
        }
        int catalogueTextColor;
        boolean loadingFlag;
        int nextPageTint;
        Drawable collectDrawable;
        String collectText;
        int collectTextColor;
        boolean pageFlag;
        Drawable catalogueDrawable;
        int prevPageTint;
        // 0x7f covers all seven input bits. When none is set, every value falls to its default and
        // no view block below matches.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: after the catalogue-open observable changes, dirtyFlags is 0x1, so only
            // this block and the tvCatalogue block under mask 0x61 do any work.
            long catalogueDirty = dirtyFlags & 0x61L;
            if (catalogueDirty != 0) {
                // The catalogue state comes from the observable returned by isLoading(); a null
                // view model or observable counts as false.
                ObservableBoolean viewModelCatalogueOpen = viewModel != null ? viewModel.isLoading() : null;
                // Registering slot 0 routes later set calls on this observable to
                // onChangeViewModelCatalogueOpen; passing null drops the previous registration.
                updateRegistration(0, viewModelCatalogueOpen);
                boolean catalogueOpen = viewModelCatalogueOpen != null ? viewModelCatalogueOpen.get() : false;
                if (catalogueDirty != 0) {
                    if (catalogueOpen) {
                        dirtyFlags |= 0x100L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x2000L;
                    }
                }
                // An open catalogue shows common_catalogue_open in color_003A6F; otherwise the
                // view shows common_catalogue in color22.
                catalogueDrawable = AppCompatResources.getDrawable(tvCatalogue.getContext(),
                        catalogueOpen ? R.drawable.common_catalogue_open : R.drawable.common_catalogue);
                catalogueTextColor = getColorFromResource(tvCatalogue, catalogueOpen ? R.color.color_003A6F : R.color.color22);
            } else {
                catalogueDrawable = null;
                catalogueTextColor = 0;
            }
            // Mask 0x72 includes the handler bit because ivPrevPage's listener and clickable state
            // are applied under that same mask, so pageFlag must be read even when only the
            // handler changed.
            if ((dirtyFlags & 0x72L) != 0) {
                ObservableBoolean viewModelPageFlag = viewModel != null ? viewModel.getPageFlag() : null;
                updateRegistration(1, viewModelPageFlag);
                pageFlag = viewModelPageFlag != null ? viewModelPageFlag.get() : false;
                // The tint depends only on the flag, the view model and a full rebind. A
                // handler-only change skips the color lookup and leaves prevPageTint at 0, which
                // no later block applies.
                if ((dirtyFlags & 0x62L) != 0) {
                    // TextFormatter.chooseColor picks between color66 and colorCC according to
                    // pageFlag.
                    prevPageTint = TextFormatter.chooseColor(pageFlag, getColorFromResource(ivPrevPage, R.color.color66),
                            getColorFromResource(ivPrevPage, R.color.colorCC));
                } else {
                    prevPageTint = 0;
                }
            } else {
                pageFlag = false;
                prevPageTint = 0;
            }
            // Same pattern for the next arrow, driven by the loading flag in slot 2 and its 0x4
            // bit.
            if ((dirtyFlags & 0x74L) != 0) {
                ObservableBoolean viewModelLoadingFlag = viewModel != null ? viewModel.getLoadingFlag() : null;
                updateRegistration(2, viewModelLoadingFlag);
                loadingFlag = viewModelLoadingFlag != null ? viewModelLoadingFlag.get() : false;
                if ((dirtyFlags & 0x64L) != 0) {
                    nextPageTint = TextFormatter.chooseColor(loadingFlag, getColorFromResource(ivNextPage, R.color.color66),
                            getColorFromResource(ivNextPage, R.color.colorCC));
                } else {
                    nextPageTint = 0;
                }
            } else {
                loadingFlag = false;
                nextPageTint = 0;
            }
            // Collected state picks the drawable, label and color together; for example, true
            // gives common_collection, common_collected and color_FF7937.
            long collectDirty = dirtyFlags & 0x68L;
            if (collectDirty != 0) {
                ObservableBoolean viewModelCollected = viewModel != null ? viewModel.getCollected() : null;
                updateRegistration(3, viewModelCollected);
                boolean collected = viewModelCollected != null ? viewModelCollected.get() : false;
                if (collectDirty != 0) {
                    if (collected) {
                        dirtyFlags |= 0x400L | 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L | 0x8000L;
                    }
                }
                collectDrawable = AppCompatResources.getDrawable(tvCollect.getContext(),
                        collected ? R.drawable.common_collection : R.drawable.common_uncollection);
                collectText = tvCollect.getResources().getString(collected ? R.string.common_collected
                    : R.string.common_collection);
                collectTextColor = getColorFromResource(tvCollect, collected ? R.color.color_FF7937 : R.color.color22);
            } else {
                collectTextColor = 0;
                collectDrawable = null;
                collectText = null;
            }
        } else {
            // None of the inputs is dirty. These defaults are never applied, because every view
            // block below is gated by a mask inside 0x7f.
            prevPageTint = 0;
            pageFlag = false;
            catalogueDrawable = null;
            collectTextColor = 0;
            catalogueTextColor = 0;
            loadingFlag = false;
            nextPageTint = 0;
            collectDrawable = null;
            collectText = null;
        }
        // Mask 0x50: only a new handler or a full rebind resets these eight listeners, and a new
        // view model alone leaves them in place.
        if ((dirtyFlags & 0x50L) != 0) {
            this.ivCatalogueTab.setOnClickListener(clickListener);
            this.ivCloseLookup.setOnClickListener(clickListener);
            this.ivClearLookup.setOnClickListener(clickListener);
            this.ivLookupTab.setOnClickListener(clickListener);
            this.tvCatalogue.setOnClickListener(clickListener);
            this.tvCollect.setOnClickListener(clickListener);
            this.tvSearch.setOnClickListener(clickListener);
            this.tvShare.setOnClickListener(clickListener);
        }
        // setImageTintList exists only from API 21, so older platforms keep the arrow's own tint.
        if ((dirtyFlags & 0x62L) != 0 && getBuildSdkInt() >= 21) {
            this.ivPrevPage.setImageTintList(ColorStateList.valueOf(prevPageTint));
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.ivPrevPage.setOnClickListener(clickListener);
            // setOnClickListener makes a view clickable, so setClickable must come after it for a
            // false pageFlag to stick; the next arrow below follows the loading flag in the same
            // order.
            this.ivPrevPage.setClickable(pageFlag);
        }
        if ((dirtyFlags & 0x64L) != 0 && getBuildSdkInt() >= 21) {
            this.ivNextPage.setImageTintList(ColorStateList.valueOf(nextPageTint));
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.ivNextPage.setOnClickListener(clickListener);
            this.ivNextPage.setClickable(loadingFlag);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.tvCatalogue, catalogueDrawable);
            this.tvCatalogue.setTextColor(catalogueTextColor);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.tvCollect, collectDrawable);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // repeated rebinds do not reset the view.
            TextViewBindingAdapter.setText(this.tvCollect, collectText);
            this.tvCollect.setTextColor(collectTextColor);
        }
    }

    /**
     * One listener shared by all clickable views. Its value must be set before it is attached, and
     * executeBindings sets it each time it hands the listener out.
     */
    public static class EvidenceClickListener implements View.OnClickListener {
        public cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity.ClickHandler value;

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Forwards to the handler first, then reports the click; if the handler throws, the
            // tracking call is skipped.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
