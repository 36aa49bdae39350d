/*
 * Binds the browse screen layout and wires one shared click listener to the two tabs, the edit
 * button and the delete button. setBrowseHandler stores the handler, sets flag 0x1 and requests a
 * rebind. executeBindings then takes and clears the dirty flags under the object lock, prepares
 * the listener and attaches it to the four views. On a click, the listener goes back through the
 * handler to BrowseActivity and its binding to find which view was pressed. It then switches tabs,
 * toggles select-all across the list fragments, or starts a delete job on the view model.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.module_mine.R;
import cn.org.dalrifen.module_mine.browse.BrowseActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import mine.browse.BrowseListFragment;
import mine.browse.BrowseTabsFragment;
import mine.browse.BrowseViewModel;
import mine.browse.DelBrowserHistoryJob;
import mine.browse.DelPushHistoryJob;
import mine.browse.PushHistoryFragment;

public class BrowseBottomBarBinding extends AbstractBrowseBinding {

    /**
     * Maps layout ids to slots of the bindings array. Slot 0 is the root, and slots 1 to 4 are the
     * four tagged views, so each number must match the index cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title_bar, 5);
        sViewsWithIds.put(R.id.v_tab_bg, 6);
        sViewsWithIds.put(R.id.layout_contain, 7);
        sViewsWithIds.put(R.id.v_delete, 8);
        sViewsWithIds.put(R.id.group, 9);
    }
    /**
     * Created lazily in executeBindings() and reused on later passes, so the views keep the same listener
     * instance.
     */
    @Nullable
    public BrowseClickListener mClickListener;

    public BrowseBottomBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 10 views, one for each slot from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BrowseBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 8 feed parameters the base class does not store. A local field count of 0
        // means no observable field is tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[5]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[1]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[4]
            , (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These four views get listeners in executeBindings(). Their mapping tags are cleared here.
        this.tabOne.setTag(null);
        this.deleteButton.setTag(null);
        this.tabTwo.setTag(null);
        this.editButton.setTag(null);
        // Registers this binding under the root view's dataBinding tag, so the library can find it
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, which
        // attaches listeners even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void setBrowseHandler(@Nullable BrowseActivity.BindingHandler browseHandler) {
        this.browseHandler = browseHandler;
        // executeBindings reads and clears the same field under this lock. A set that races with a
        // pass is therefore either seen by that pass or left for the next one.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset happen in one locked step, so a bit set while this pass runs triggers
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrowseActivity.BindingHandler browseHandler = this.browseHandler;
        BrowseClickListener clickListenerAndroidViewViewOnClickListener = null;

        // With a null handler this block is skipped and the listener stays null. The next block
        // then clears the click listeners of all four views.
        if ((dirtyFlags & 0x3L) != 0 && browseHandler != null) {
            // one listener instance is reused across rebinds
            clickListenerAndroidViewViewOnClickListener = mClickListener;
            if (clickListenerAndroidViewViewOnClickListener == null) {
                clickListenerAndroidViewViewOnClickListener = new BrowseClickListener();
                mClickListener = clickListenerAndroidViewViewOnClickListener;
            }
            // Pointing the reused listener at the current handler lets a new handler take effect
            // without replacing the listener on the views.
            clickListenerAndroidViewViewOnClickListener.browseHandler = browseHandler;
        }

        // The 0x3 mask covers bit 0x1 (handler changed) and bit 0x2 (set by invalidateAll()). For example,
        // flags of 0x2 right after construction still trigger this block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tabOne.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tabTwo.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.editButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): browseHandler
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. This is true from construction until the first pass, and
        // again after each setBrowseHandler or invalidateAll call.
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
            // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless, because
            // bit 0x2 alone passes both 0x3 checks in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    /**
     * Dispatches on the clicked view's id. browseHandler must be set before any click arrives.
     */
    public static class BrowseClickListener implements android.view.View.OnClickListener{
        public BrowseActivity.BindingHandler browseHandler;

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            BrowseActivity.BindingHandler browseBindingHandler = browseHandler;
            BrowseActivity activity = browseBindingHandler.getActivity();
            // The activity's binding is cast to AbstractBrowseBinding, and its views are the ones
            // compared by id below.
            AbstractBrowseBinding abstractBrowseBinding = (AbstractBrowseBinding) activity.getBinding();

            // Every branch, including the delete branch and an unmatched view, ends by reporting
            // the click to the analytics tracker. A tab click in edit mode is tracked but does not
            // switch tabs.
            if (view.getId() == abstractBrowseBinding.tabOne.getId()) {
                if (!activity.editMode) {
                    activity.switchTab(0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else if (view.getId() == abstractBrowseBinding.tabTwo.getId()) {
                if (!activity.editMode) {
                    activity.switchTab(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else if (view.getId() == abstractBrowseBinding.editButton.getId()) {
                if (activity.getSelectedCount() > 0) {
                    // The new value is false only when select-all mode is on and everything is
                    // selected. For example, mode on with all selected gives false, and mode off
                    // gives true.
                    boolean selectAll = (activity.getSelectAllMode() && activity.getAllSelected()) ?  false : true;
                    activity.setSelectAllMode(selectAll);
                    activity.setSelectAll(selectAll);
                    activity.getSelectedIds().clear();

                    // 浏览记录标签页
                    BrowseTabsFragment browseFragment = activity.getBrowseFragment();
                    // Only the currently shown browse list fragment is updated. Each fragment
                    // lookup may return null, and that fragment is then skipped.
                    if (browseFragment != null) {
                            BrowseListFragment fragment = browseFragment.getCurrentFragment();
                            if (fragment != null) {
                                fragment.selectAll(activity.getSelectAllMode());
                            }
                    }

                    // 推送记录
                    PushHistoryFragment pushFragment = activity.getPushFragment();
                    if (pushFragment != null) {
                        pushFragment.selectAll(activity.getSelectAllMode());
                    }

                    activity.updateDeleteButton();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                if (view.getId() == abstractBrowseBinding.deleteButton.getId()) {
                    // 删除按钮
                    BrowseViewModel viewModel = activity.getViewModel();
                    int currentTab = activity.getCurrentTab();

                    int selectAllFlag = activity.getSelectAllMode() ? 1 : 0;
                    ArrayList<Long> uuidList = activity.getSelectedIds();
                    // pageSize stays null when there is no browse fragment or current list
                    // fragment. Tab 0 then passes 0.
                    Integer pageSize = null;
                    BrowseTabsFragment browseFragment = activity.getBrowseFragment();
                    if (browseFragment != null) {
                            BrowseListFragment fragment = browseFragment.getCurrentFragment();
                            if (fragment != null) {
                                pageSize = fragment.getPageSize();
                            }
                    }

                    viewModel.getUiState().showLoading();

                    // Loading is shown before either job is launched. Both jobs run inside the
                    // view model's launchUI, and only the tab 0 job receives the pageSize value.
                    if (currentTab == 0) {
                        final int recordType = pageSize != null ? pageSize.intValue() : 0;
                        viewModel.launchUI((scope, continuation) -> new DelBrowserHistoryJob(viewModel, selectAllFlag, recordType, uuidList).run(continuation));
                    } else if (currentTab == 1) {
                        viewModel.launchUI((scope, continuation) -> new DelPushHistoryJob(viewModel, selectAllFlag, uuidList).run(continuation));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
