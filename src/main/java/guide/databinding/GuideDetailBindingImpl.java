/*
 * Binds a guide detail screen's views to three inputs: a callbacks object, a guide bean, and a
 * view model whose observable fields drive the drawer, loading state, translation, page count,
 * collection and current page. Setters and observable change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * the inputs, re-registers listeners on the view model's observables, and pushes new values only
 * into views whose bits are set. invalidateAll sets the 0x200 bit, which every view mask includes,
 * so the constructor's call to it makes the first pass bind everything. Clicks on eleven views go
 * through one shared ClickHandler that forwards to the callbacks object and reports the click to
 * the analytics auto-track helper.
 */
package guide.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.AnalyticsTracker;
import app.databinding.TextFormatter;

import cn.org.dalrifen.module_guide.R;
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity;
import cn.org.dalrifen.module_guide.introduction.GuideDetailBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideDetailBindingImpl extends GuideDetailBinding {

    /**
     * Maps ids of views that carry no binding tag to their slot in the 31-entry bindings array
     * filled by mapBindings. Slots 18 to 30 are found by id; the lower slots come from the
     * layout's binding tags, which the constructor clears afterwards.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pdf, 18);
        sViewsWithIds.put(R.id.v_top, 19);
        sViewsWithIds.put(R.id.sb_pdf_progress, 20);
        sViewsWithIds.put(R.id.drawer_catalogue, 21);
        sViewsWithIds.put(R.id.layout_pdf_catalogue, 22);
        sViewsWithIds.put(R.id.rv_pdf_catalogue, 23);
        sViewsWithIds.put(R.id.v_bottom_line, 24);
        sViewsWithIds.put(R.id.tv_catalogue_tip, 25);
        sViewsWithIds.put(R.id.iv_catalogue_tip_close, 26);
        sViewsWithIds.put(R.id.group_catalogue_tip, 27);
        sViewsWithIds.put(R.id.layout_make, 28);
        sViewsWithIds.put(R.id.tv_make, 29);
        sViewsWithIds.put(R.id.tv_publish_time, 30);
    }
    // listeners
    public GuideDetailBindingImpl.ClickHandler clickListener;
    /**
     * Each bit marks one input as stale: 0x1 drawer open, 0x2 loading state, 0x4 traditional flag,
     * 0x8 page count, 0x10 collected state, 0x20 current page, 0x40 handler, 0x80 guide bean,
     * 0x100 view model, 0x200 full invalidation. It starts as all ones and is replaced by 0x200 in
     * the constructor's invalidateAll call. Access goes through synchronized(this) because setters
     * and observable callbacks write it while executeBindings reads and clears it.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once, filling 31 slots by tag or by the id table, and hands the
     * array to the private constructor.
     */
    public GuideDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    /**
     * Passes 6 as the number of observables this binding can watch, matching field ids 0 to 5 in
     * onFieldChange, then casts each slot to the view type the base class expects.
     */
    private GuideDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (cn.org.dalrifen.lib_ui.view.MyDrawerLayout) bindings[21]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[19]
            );
        // The binding tags were only needed by mapBindings to find these views, so clearing them
        // leaves the views' tags free. setRootTag then ties the root view to this binding so the
        // binding can be looked up from the view.
        this.drawerLayout.setTag(null);
        this.contentGroup.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.pageText.setTag(null);
        this.pageCountText.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.authorText.setTag(null);
        this.actionButton.setTag(null);
        this.tipText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.sizeText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x200 is in every mask tested in executeBindings, so this
        // single bit already forces every view to refresh and any finer bits are redundant.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any input bit is set, that is, between a setter or observable change and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when an observable registered through updateRegistration changes; localFieldId is the
     * slot number given at registration, from 0 for drawer open to 5 for current page. Unknown ids
     * return false, telling the base class nothing needs rebinding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterCatalogueOpen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterStatusVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterTranslated((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenterPageCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangePresenterCollected((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterPageIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what the data binding library sends when a plain observable's whole value
     * changes. Only that case sets bit 0x1 and returns true so the base class schedules a rebind;
     * the five handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangePresenterCatalogueOpen(ObservableBoolean PresenterCatalogueOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterStatusVisible(ObservableBoolean PresenterStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTranslated(ObservableBoolean PresenterTranslated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPageCount(ObservableInt PresenterPageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterCollected(ObservableBoolean PresenterCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPageIndex(ObservableInt PresenterPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the field before setting 0x40 so a rebind that sees the bit also sees the new
     * handler; notifyPropertyChanged informs outer listeners on this binding that the variable
     * changed.
     */
    @Override
    public void setHandler(@Nullable GuideDetailActivity.BindingCallbacks Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is part of the mask of every one of the view model's six observables, so replacing
     * the view model re-reads and re-registers all of them in the next pass.
     */
    @Override
    public void setPresenter(@Nullable guide.detail.GuideDetailViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only reaches the author and publish date texts, through mask 0x280.
     */
    @Override
    public void setGuideDetail(@Nullable GuideDetailBean GuideDetail) {
        this.mGuideDetail = GuideDetail;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied into locals once so the whole pass works on one consistent set of
        // values.
        GuideDetailActivity.BindingCallbacks handler = mHandler;
        GuideDetailBean guideDetail = mGuideDetail;
        guide.detail.GuideDetailViewModel presenter = mPresenter;
        GuideDetailBindingImpl.ClickHandler handlerClick;
        // A listener is built only when the handler or full-invalidation bit is set and a handler
        // is present. One ClickHandler instance is kept in clickListener and reused; only its
        // target is updated.
        if ((dirtyFlags & 0x240L) != 0 && handler != null) {
            handlerClick = clickListener;
            if (handlerClick == null) {
                handlerClick = new GuideDetailBindingImpl.ClickHandler();
                clickListener = handlerClick;
            }
            handlerClick.presenter = handler;
        } else {
            // With no handler, or with neither bit set, this stays null; in the no-handler case
            // the apply step below sets null listeners, clearing earlier click handling.
            handlerClick = null;
        }
        // Resolved under the same mask as the page-count branch that reads it, so inside that
        // branch it is always the real format resource id.
        int totalPageFormat = (dirtyFlags & 0x308L) != 0 ? R.string.guide_pdf_total_page : 0;
        String guideDetailPublishDateText;
        String guideDetailGetAuthors;
        // Example: a null guide bean with bit 0x80 set gives null authors and formats timestamp 0
        // with the fixed date pattern, and the author and time views then receive those values.
        if ((dirtyFlags & 0x280L) != 0) {
            long guideDetailGetPublishDate;
            if (guideDetail != null) {
                guideDetailGetAuthors = guideDetail.getAuthors();
                guideDetailGetPublishDate = guideDetail.getPublishDate();
            } else {
                guideDetailGetPublishDate = 0L;
                guideDetailGetAuthors = null;
            }
            guideDetailPublishDateText = TextFormatter.formatTimestamp(guideDetailGetPublishDate, "yyyy\u5e74MM\u6708dd\u65e5");
        } else {
            guideDetailPublishDateText = null;
            guideDetailGetAuthors = null;
        }
        int catalogueColor;
        Drawable translationTopDrawable;
        Drawable translationImageDrawable;
        Drawable collectDrawable;
        int collectColor;
        String pageIndexText;
        Drawable catalogueDrawable;
        String collectText;
        boolean presenterStatusVisibleGet;
        String totalPageText;
        // 0x33f covers the six observable bits plus the view model and full-invalidation bits.
        // When none are set, every derived value takes its empty default and no registration is
        // touched.
        if ((dirtyFlags & 0x33fL) != 0) {
            long catalogueFlags = dirtyFlags & 0x301L;
            if (catalogueFlags != 0) {
                ObservableBoolean PresenterCatalogueOpen;
                if (presenter != null) {
                    PresenterCatalogueOpen = presenter.drawerOpened;
                } else {
                    PresenterCatalogueOpen = null;
                }
                // Re-registering under slot 0 moves the change listener to the current view
                // model's observable; a null argument drops the old listener, so a removed view
                // model stops triggering rebinds.
                updateRegistration(0, PresenterCatalogueOpen);
                boolean presenterCatalogueOpenGet;
                if (PresenterCatalogueOpen != null) {
                    presenterCatalogueOpenGet = PresenterCatalogueOpen.get();
                } else {
                    presenterCatalogueOpenGet = false;
                }
                if (catalogueFlags != 0) {
                    if (presenterCatalogueOpenGet) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000L;
                    }
                }
                // Example: drawer open gives the open catalogue icon and color_003A6F on pageText;
                // closed, or no view model, gives the plain icon and color22.
                catalogueDrawable = AppCompatResources.getDrawable(pageText.getContext(), presenterCatalogueOpenGet ? R.drawable.common_catalogue_open : R.drawable.common_catalogue);
                catalogueColor = getColorFromResource(pageText, presenterCatalogueOpenGet ? R.color.color_003A6F : R.color.color22);
            } else {
                catalogueDrawable = null;
                catalogueColor = 0;
            }
            // Loading state is read only when its own bit, the view model bit or the invalidation
            // bit is set. Otherwise false is kept, and contentGroup is left alone because its
            // apply step uses the same 0x302 mask.
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean PresenterStatusVisible;
                if (presenter != null) {
                    PresenterStatusVisible = presenter.loadingState;
                } else {
                    PresenterStatusVisible = null;
                }
                updateRegistration(1, PresenterStatusVisible);
                if (PresenterStatusVisible != null) {
                    presenterStatusVisibleGet = PresenterStatusVisible.get();
                } else {
                    presenterStatusVisibleGet = false;
                }
            } else {
                presenterStatusVisibleGet = false;
            }
            long translatedFlags = dirtyFlags & 0x304L;
            if (translatedFlags != 0) {
                ObservableBoolean PresenterTranslated;
                if (presenter != null) {
                    PresenterTranslated = presenter.traditional;
                } else {
                    PresenterTranslated = null;
                }
                updateRegistration(2, PresenterTranslated);
                boolean presenterTranslatedGet;
                if (PresenterTranslated != null) {
                    presenterTranslatedGet = PresenterTranslated.get();
                } else {
                    presenterTranslatedGet = false;
                }
                if (translatedFlags != 0) {
                    if (presenterTranslatedGet) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    }
                }
                // The traditional flag picks one drawable resource, loaded twice with each target
                // view's own context: once as sizeText's top drawable and once as menuIcon's
                // image. True selects the cn icon; false or a missing view model selects the en
                // icon.
                translationTopDrawable = AppCompatResources.getDrawable(sizeText.getContext(),
                        presenterTranslatedGet ? R.drawable.common_ic_translation_cn : R.drawable.common_ic_translation_en);
                translationImageDrawable = AppCompatResources.getDrawable(menuIcon.getContext(),
                        presenterTranslatedGet ? R.drawable.common_ic_translation_cn : R.drawable.common_ic_translation_en);
            } else {
                translationImageDrawable = null;
                translationTopDrawable = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableInt PresenterPageCount;
                if (presenter != null) {
                    PresenterPageCount = presenter.pageCount;
                } else {
                    PresenterPageCount = null;
                }
                updateRegistration(3, PresenterPageCount);
                // With no view model the count is 0, so the total-page format is filled with 0
                // rather than left blank.
                totalPageText = TextFormatter.formatResource(totalPageFormat, PresenterPageCount != null ? PresenterPageCount.get() : 0);
            } else {
                totalPageText = null;
            }
            long collectedFlags = dirtyFlags & 0x310L;
            if (collectedFlags != 0) {
                ObservableBoolean PresenterCollected;
                if (presenter != null) {
                    PresenterCollected = presenter.getCollectedState();
                } else {
                    PresenterCollected = null;
                }
                updateRegistration(4, PresenterCollected);
                boolean presenterCollectedGet;
                if (PresenterCollected != null) {
                    presenterCollectedGet = PresenterCollected.get();
                } else {
                    presenterCollectedGet = false;
                }
                if (collectedFlags != 0) {
                    if (presenterCollectedGet) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000L | 0x400000L;
                    }
                }
                // One collected flag drives three outputs on pageCountText: icon, label string and
                // color, which is color_FF7937 when collected and color22 otherwise, all read
                // through that view's context and resources.
                collectDrawable = AppCompatResources.getDrawable(pageCountText.getContext(), presenterCollectedGet ? R.drawable.common_collection : R.drawable.common_uncollection);
                if (presenterCollectedGet) {
                    collectText = pageCountText.getResources().getString(R.string.common_collected);
                } else {
                    collectText = pageCountText.getResources().getString(R.string.common_collection);
                }
                collectColor = getColorFromResource(pageCountText, presenterCollectedGet ? R.color.color_FF7937 : R.color.color22);
            } else {
                collectText = null;
                collectDrawable = null;
                collectColor = 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableInt PresenterPageIndex;
                if (presenter != null) {
                    PresenterPageIndex = presenter.currentPage;
                } else {
                    PresenterPageIndex = null;
                }
                updateRegistration(5, PresenterPageIndex);
                int presenterPageIndexGet;
                if (PresenterPageIndex != null) {
                    presenterPageIndexGet = PresenterPageIndex.get();
                } else {
                    presenterPageIndexGet = 0;
                }
                // pages are shown starting from 1
                presenterPageIndexGet++;
                // For example, index 4 shows as "5", and a missing presenter or pageIndex shows as
                // "1". The same text goes to both titleText and tipText.
                pageIndexText = String.valueOf(presenterPageIndexGet);
            } else {
                pageIndexText = null;
            }
        } else {
            // Defaults used when no observable-related bit is set. The apply steps are guarded by
            // those same bits and skip these views, so the defaults are never written.
            presenterStatusVisibleGet = false;
            translationImageDrawable = null;
            translationTopDrawable = null;
            catalogueDrawable = null;
            catalogueColor = 0;
            collectText = null;
            collectDrawable = null;
            collectColor = 0;
            pageIndexText = null;
            totalPageText = null;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // AnalyticsTracker.toVisibility turns the loading flag into a View visibility value
            // for the whole content group.
            this.contentGroup.setVisibility(AnalyticsTracker.toVisibility(presenterStatusVisibleGet));
        }
        // All eleven clickable views share the same listener, so the view passed to the callbacks
        // is the only way to tell which one fired.
        if ((dirtyFlags & 0x240L) != 0) {
            this.closeIcon.setOnClickListener(handlerClick);
            this.backIcon.setOnClickListener(handlerClick);
            this.menuIcon.setOnClickListener(handlerClick);
            this.shareIcon.setOnClickListener(handlerClick);
            this.pageText.setOnClickListener(handlerClick);
            this.pageCountText.setOnClickListener(handlerClick);
            this.descText.setOnClickListener(handlerClick);
            this.actionButton.setOnClickListener(handlerClick);
            this.nameText.setOnClickListener(handlerClick);
            this.sizeText.setOnClickListener(handlerClick);
            this.divider.setOnClickListener(handlerClick);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.menuIcon.setImageDrawable(translationImageDrawable);
            TextViewBindingAdapter.setDrawableTop(this.sizeText, translationTopDrawable);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.pageText, catalogueDrawable);
            this.pageText.setTextColor(catalogueColor);
        }
        // Icon, text and color are applied in the same block, so after a pass the collect control
        // never shows a mix of old and new states.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.pageCountText, collectDrawable);
            TextViewBindingAdapter.setText(this.pageCountText, collectText);
            this.pageCountText.setTextColor(collectColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pageIndexText);
            TextViewBindingAdapter.setText(this.tipText, pageIndexText);
        }
        // Guarded by 0x280, so changes to the view model alone never rewrite the author and date.
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, guideDetailGetAuthors);
            TextViewBindingAdapter.setText(this.timeText, guideDetailPublishDateText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, totalPageText);
        }
    }

    /**
     * OnClickListener whose presenter field is set by executeBindings before the instance is
     * attached to any view. It is never attached with a null target, because a null handler yields
     * a null listener instead.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        public GuideDetailActivity.BindingCallbacks presenter;
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Forwards to the callbacks first, then records the click with the analytics
            // auto-track helper; the annotation above marks this method for that helper's
            // instrumentation.
            this.presenter.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
