/*
 * Binds the guide main layout: it maps views by id, attaches one click listener to the search,
 * department filter, make filter and newest buttons, and routes each click to a screen through
 * ServiceRouter. setActivityHandler stores the handler and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the bits and refreshes the listener when
 * either is set. The listener reads the activity's binding at click time to tell which button was
 * pressed.
 */
package guide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_api.guide.IGuideService;
import cn.org.dalrifen.module_api.search.ISearchService;
import cn.org.dalrifen.module_api.search.param.SearchParam;
import cn.org.dalrifen.module_guide.main.GuideMainActivity;
import router.ServiceRouter;
import kotlin.jvm.internal.Intrinsics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideMainBindingImpl extends GuideMainBinding {

    /**
     * Maps view ids to slots of the array that mapBindings fills. Slots 0 to 4 are absent here;
     * the constructor reads them as the root and the four buttons and clears their tags.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.iv_top_bg2, 5);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.layout_title_bar, 6);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.layout_content, 7);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.layout_app_bar, 8);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.iv_guide_title, 9);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.tv_evidence_explain, 10);
        VIEWS_WITH_IDS.put(cn.org.dalrifen.module_guide.R.id.layout_contain, 11);
    }
    /**
     * Kept across rebinds so the same listener object is reused and only its handler is replaced.
     */
    public GuideMainClickListener clickHandler;

    public GuideMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }
    private GuideMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[6]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.btnDepartmentFilter.setTag(null);
        this.btnMakeFilter.setTag(null);
        this.btnNewest.setTag(null);
        this.btnSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, which executeBindings treats like a handler change
                // through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivityHandler(cn.org.dalrifen.module_guide.main.GuideMainActivity.GuideMainHandler ActivityHandler) {
        this.mActivityHandler = ActivityHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a bit set by a setter during the
            // binding pass is kept for the next pass rather than erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.org.dalrifen.module_guide.main.GuideMainActivity.GuideMainHandler activityHandler = mActivityHandler;
        GuideMainClickListener activityHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local listener stays null, so the four
                // setOnClickListener calls below remove any listener set earlier.
                if (activityHandler != null) {
                    activityHandlerOnClickAndroidViewViewOnClickListener = (clickHandler == null) ? (clickHandler = new GuideMainClickListener()) : clickHandler;
                    activityHandlerOnClickAndroidViewViewOnClickListener.activityHandler = activityHandler;
                }
            this.btnDepartmentFilter.setOnClickListener(activityHandlerOnClickAndroidViewViewOnClickListener);
            this.btnMakeFilter.setOnClickListener(activityHandlerOnClickAndroidViewViewOnClickListener);
            this.btnNewest.setOnClickListener(activityHandlerOnClickAndroidViewViewOnClickListener);
            this.btnSearch.setOnClickListener(activityHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes clicks on the search and filter buttons of the guide main page.
     */
    public static class GuideMainClickListener implements android.view.View.OnClickListener{
        public cn.org.dalrifen.module_guide.main.GuideMainActivity.GuideMainHandler activityHandler;

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            GuideMainActivity.GuideMainHandler handler = activityHandler;
            // The button ids come from the activity's current binding, which must be non-null or
            // checkNotNull throws. An id that matches none of the four buttons leads only to the
            // tracking call.
            ViewDataBinding activityBinding = handler.getActivity().binding;
            Intrinsics.checkNotNull(activityBinding);
            // The cast assumes the activity's binding is a GuideMainBinding; any other binding
            // type throws ClassCastException.
            GuideMainBinding binding = (GuideMainBinding) activityBinding;
            int clickedId = view.getId();
            if (clickedId == binding.btnSearch.getId()) {
                // Opens the search child screen with a fixed guide scope and a source label.
                SearchParam param = new SearchParam("guide", "\u6307\u5357\u4e3b\u9875");
                ServiceRouter.getInstance().getService(ISearchService.class).startActivity("/search/search_child", param);
            } else if (clickedId == binding.btnDepartmentFilter.getId()) {
                // The three filter and list screens are opened by route path with no parameters.
                ServiceRouter.getInstance().getService(IGuideService.class).startActivity("/guide/guide_department_filter", null);
            } else if (clickedId == binding.btnMakeFilter.getId()) {
                ServiceRouter.getInstance().getService(IGuideService.class).startActivity("/guide/guide_make_filter", null);
            } else if (clickedId == binding.btnNewest.getId()) {
                ServiceRouter.getInstance().getService(IGuideService.class).startActivity("/guide/guide_newest", null);
            }
            // Runs after every branch, including a click that matched no button.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
