/*
 * Binds the literature home layout and routes clicks on its nine tagged views to one shared
 * handler. The constructor maps 29 view slots, passes them to LiteratureHomeBinding and forces a
 * first bind. Setting the list handler (variable id 3) marks bit 0x1 dirty and schedules a rebind.
 * executeBindings then attaches a ClickHandler holding that listener, or null when none is set, to
 * every tagged view. On click, the handler matches the view id against the fragment's current
 * binding and switches tabs, changes pages, toggles the tip popup, flips the filter or flips
 * translation.
 */
package literature.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AnalyticsTracker;
import app.listener2.DispatchClickListener;
import app.literature.popup.LiteratureRecommendTipPopup;
import app.literature.subscribe.RecommendFragment;
import app.util.views.ViewUtils;
import app.util2.ToolLog;
import cn.org.dalrifen.lib_ui.view.round.RoundConstraintLayout;
import cn.org.dalrifen.lib_ui.view.round.RoundTextView;
import cn.org.dalrifen.module_literature.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import literature.list.LiteratureListAdapter;
import notification.NotificationChecker;
import app.util3.ResourceUtils;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 文献追踪模块
 */
public class LiteratureRecommendBindingImpl extends LiteratureHomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Slot 0 (root) and slots 1 to 9 do not appear in this table; mapBindings fills those from
        // layout tags. That is why the table starts at 10 and the slot count passed below is 29.
        VIEW_IDS.put(R.id.srlRefresh, 10);
        VIEW_IDS.put(R.id.header, 11);
        VIEW_IDS.put(R.id.layout_open_notice, 12);
        VIEW_IDS.put(R.id.cvSubscribe, 13);
        VIEW_IDS.put(R.id.clSubscribe, 14);
        VIEW_IDS.put(R.id.tvSubscribed, 15);
        VIEW_IDS.put(R.id.rvSubscrbedList, 16);
        VIEW_IDS.put(R.id.tvNoSubscribeTip, 17);
        VIEW_IDS.put(R.id.cbRecommend, 18);
        VIEW_IDS.put(R.id.clRecommend, 19);
        VIEW_IDS.put(R.id.tvRecommend, 20);
        VIEW_IDS.put(R.id.vTabBg, 21);
        VIEW_IDS.put(R.id.group, 22);
        VIEW_IDS.put(R.id.rvRecommendList, 23);
        VIEW_IDS.put(R.id.vLine, 24);
        VIEW_IDS.put(R.id.tvName, 25);
        VIEW_IDS.put(R.id.rvList, 26);
        VIEW_IDS.put(R.id.footer, 27);
        VIEW_IDS.put(R.id.groupTranslation, 28);
    }
    /**
     * Kept between rebinds so executeBindings reuses one listener instance and only replaces the
     * handler it holds.
     */
    @Nullable
    public LiteratureRecommendBindingImpl.ClickHandler clickHandler;

    /**
     * Bit 0x1 marks a new list handler and bit 0x2 a full invalidation. The value -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public LiteratureRecommendBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29,
            null, VIEW_IDS));
    }

    private LiteratureRecommendBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[18]
            , (RoundConstraintLayout) bindings[19]
            , (RoundConstraintLayout) bindings[14]
            , (CardView) bindings[13]
            , (ClassicsFooter) bindings[27]
            , (Group) bindings[22]
            , (Group) bindings[28]
            , (ClassicsHeader) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[16]
            , (SmartRefreshLayout) bindings[10]
            , (RoundTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[24]
            , (View) bindings[6]
            , (View) bindings[21]
            );
        // Clears the layout tags mapBindings used to locate these nine views and the root.
        this.imageTop.setTag(null);
        this.imageBg.setTag(null);
        this.imageBack.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.divider.setTag(null);
        this.textCount.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the list handler, is accepted; any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setListHandler((app.literature.subscribe.RecommendFragment.ViewActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListHandler(@Nullable app.literature.subscribe.RecommendFragment.ViewActionListener ListHandler) {
        this.listHandler = ListHandler;
        synchronized(this) {
            // Marks the handler dirty under the lock, so a concurrent executeBindings either sees
            // the new bit or has already taken the older flags.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets a fresh bit and requests another rebind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.literature.subscribe.RecommendFragment.ViewActionListener listHandler = this.listHandler;
        LiteratureRecommendBindingImpl.ClickHandler clickHandler = null;

        // Mask 0x3 covers both a new handler and invalidateAll. After construction the flags are
        // 0x2, so the first pass always wires the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler, clickHandler stays null and the calls below remove every
                // click listener. Otherwise the cached ClickHandler is reused with only its
                // viewModel replaced.
                if (listHandler != null) {
                    clickHandler = this.clickHandler;
                    if (clickHandler == null) {
                        clickHandler = new LiteratureRecommendBindingImpl.ClickHandler();
                        this.clickHandler = clickHandler;
                        }
                    clickHandler.viewModel = listHandler;
                }
            this.imageTop.setOnClickListener(clickHandler);
            this.imageBg.setOnClickListener(clickHandler);
            this.imageBack.setOnClickListener(clickHandler);
            this.buttonPrimary.setOnClickListener(clickHandler);
            this.buttonSecondary.setOnClickListener(clickHandler);
            this.divider.setOnClickListener(clickHandler);
            this.textCount.setOnClickListener(clickHandler);
            this.textSubtitle.setOnClickListener(clickHandler);
            this.textTitle.setOnClickListener(clickHandler);
        }
    }

    /**
     * Dispatches clicks by comparing the clicked view's id with views from the fragment's current
     * binding, not from this binding instance. viewModel and the fragment's binding must be
     * non-null, or requireNonNull throws NullPointerException. The binding must also be a
     * LiteratureHomeBinding, or the cast fails.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        @Nullable
        public RecommendFragment.ViewActionListener viewModel;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view){
            RecommendFragment.ViewActionListener handler = viewModel;
            Objects.requireNonNull(handler);
            ViewDataBinding mBinding = handler.fragment.getMBinding();
            Objects.requireNonNull(mBinding);
            RecommendFragment fragment = handler.fragment;
            LiteratureHomeBinding binding = (LiteratureHomeBinding) mBinding;
            int id = view.getId();
            int primaryId = binding.buttonPrimary.getId();
            // Stays false if the notification check throws, which leaves the open-notice link
            // visible.
            boolean notificationsEnabled = false;
            // buttonPrimary selects tab 0 and loads subscribed periodicals; textCount selects tab
            // 1 and loads recent ones. Both fill the same subscribed adapter.
            if (id == primaryId) {
                fragment.selectTab(0);
                fragment.getSubscribedAdapter().setItems(fragment.getSubscribedPeriodicals());
            } else if (id == binding.textCount.getId()) {
                fragment.selectTab(1);
                fragment.getSubscribedAdapter().setItems(fragment.getRecentPeriodicals());
            } else if (id == binding.divider.getId()) {
                // divider and textSubtitle both change the outer page through onTabChanged;
                // textSubtitle always asks for page 1.
                Function1<Integer, Unit> navigator = fragment.getOnTabChanged();
                if (navigator != null) {
                    // Navigates to page 1 when the subscribe adapter holds no data, else to page
                    // 0. Nothing happens while onTabChanged is null.
                    navigator.invoke(fragment.getRecentAdapter().getItems().isEmpty() ? 1 : 0);
                }
            } else if (id == binding.textSubtitle.getId()) {
                Function1<Integer, Unit> navigator = fragment.getOnTabChanged();
                if (navigator != null) {
                    navigator.invoke(1);
                }
            } else if (id == binding.imageTop.getId()) {
                // The tip icon toggles the popup. A second tap dismisses it; otherwise it drops
                // down under the icon, and the open-notice link is refreshed each time it opens.
                LiteratureRecommendTipPopup popup = fragment.getMajorAdapter();
                ImageView ivTip = binding.imageTop;
                Objects.requireNonNull(popup);
                PopupWindow popupWindow = popup.popupWindow;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(ivTip);
                    RecommendNoticeBinding noticeBinding = popup.getBinding();
                    if (noticeBinding != null) {
                        TextView tvOpenNotice = noticeBinding.tvOpenNotice;
                        if (tvOpenNotice != null) {
                            Context context = popup.context;
                            try {
                                // Any exception from the check is swallowed and printed only when
                                // ToolLog.enabled is set.
                                notificationsEnabled = new NotificationChecker(context).isEnabled();
                            } catch (Exception e) {
                                if (ToolLog.enabled) {
                                    e.printStackTrace();
                                }
                            }
                            // only offer to open notifications while they are off
                            ViewUtils.setVisibleOrGone(tvOpenNotice, !notificationsEnabled);
                            // setOnClickListener replaces the previous listener, so opening the
                            // popup repeatedly does not stack listeners on the link.
                            tvOpenNotice.setOnClickListener(new DispatchClickListener(popup, 10));
                        }
                    }
                }
            } else if (id == binding.buttonSecondary.getId()) {
                // The compound ^= flips filterEnabled on the fragment first, so updateFilter
                // receives the new value: false becomes true and true becomes false.
                RecommendFragment.updateFilter(fragment, fragment.filterEnabled ^= true);
            } else if (id == binding.imageBg.getId() || id == binding.imageBack.getId()) {
                // imageBg and imageBack both toggle translation. The icon shows the CN drawable
                // when translation is on and the EN drawable when it is off.
                boolean showTranslation = !fragment.showTranslation;
                fragment.showTranslation = showTranslation;
                ViewDataBinding currentBinding = fragment.getMBinding();
                Objects.requireNonNull(currentBinding);
                ImageView ivTranslation = ((LiteratureHomeBinding) currentBinding).imageBg;
                ViewUtils.setImageRes(ivTranslation, showTranslation ? R.drawable.common_ic_translation_cn : R.drawable.common_ic_translation_en);
                AnalyticsTracker.trackListOperate("\u6587\u732e\u8ffd\u8e2a\u63a8\u8350\u9875", "\u8bed\u79cd\u5207\u6362",
                        Arrays.asList(new String[]{showTranslation ? "\u5207\u6362\u4e2d\u6587" : "\u5207\u6362\u539f\u6587"}));
                // The literature adapter takes the new flag and redraws all rows, since any
                // visible item may change language.
                LiteratureListAdapter adapter = fragment.getLiteratureAdapter();
                adapter.showTranslation = fragment.showTranslation;
                adapter.notifyDataSetChanged();
            } else {
                binding.textTitle.getId();
            }
            // Reached after every branch, including unmatched ids, so each click is reported to
            // the analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
