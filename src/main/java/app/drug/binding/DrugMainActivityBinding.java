/*
 * Ties three views of the drug main screen to the click handling of a
 * DrugMainActivity.BindingHolder. setPresenter stores the holder, marks it dirty and requests a
 * rebind. executeBindings then points one cached ClickHandler at the holder and installs it on
 * lookupView, tipView and lookupBgView. Each click reaches the holder's onClick before the
 * analytics helper records it. The other views are only looked up and passed to
 * DrugMainBindingBase.
 */
package app.drug.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 药品主页
 *
 * @see DrugMainActivity
 */
public class DrugMainActivityBinding extends DrugMainBindingBase {

    /**
     * Slots 4 to 12 are found by id; slots 1 to 3 are tagged views and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.iv_top_bg2, 4);
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.layout_title_bar, 5);
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.layout_content, 6);
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.layout_app_bar, 7);
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.iv_evidence_title, 8);
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.tv_evidence_explain, 9);
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.tv_hot_sort, 10);
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.rv_sort_list, 11);
        sViewsWithIds.put(cn.org.dalrifen.module_drug.R.id.rv_update_list, 12);
    }

    // listeners
    public ClickHandler clickHandler;

    // dirty flag
    public long dirtyFlags = -1;

    public DrugMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus one slot for each view the private constructor passes on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DrugMainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, because the presenter is a plain variable rather than an observable.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[4], (com.google.android.material.appbar.AppBarLayout) bindings[7], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6], (cn.org.dalrifen.lib_ui.view.BaseTitleView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[12], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[2], (cn.org.dalrifen.lib_ui.view.round.RoundTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.lookupView.setTag(null);
        this.tipView.setTag(null);
        this.lookupBgView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit; executeBindings tests 0x3, so this bit rewires the
            // listeners just as a presenter change does.
            dirtyFlags = 0x2L;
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
    public void setPresenter(@Nullable DrugMainActivity.BindingHolder Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 0x1 marks the presenter as changed.
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The presenter is read once into a local after the flags are taken, so a single pass uses
        // one presenter value.
        DrugMainActivity.BindingHolder Presenter = this.mPresenter;

        ClickHandler handler = null;

        // With a null presenter the handler stays null, so the step below removes the click
        // listeners from all three views instead of leaving a handler with no target.
        if ((dirtyFlags & 0x3L) != 0 && Presenter != null) {
            // the listener instance is cached and reused across rebinds
            handler = this.clickHandler;
            // The handler is created on the first bind that has a presenter and reused afterwards;
            // only its presenter field is overwritten.
            if (handler == null) {
                handler = new ClickHandler();
                this.clickHandler = handler;
            }
            handler.presenter = Presenter;
        }
        // Runs whether or not a presenter exists; the three views always receive the same handler
        // instance or null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lookupView.setOnClickListener(handler);
            this.tipView.setOnClickListener(handler);
            this.lookupBgView.setOnClickListener(handler);
        }
    }

    public static class ClickHandler implements View.OnClickListener {
        public DrugMainActivity.BindingHolder presenter;

        public ClickHandler() {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The presenter is called first, then the analytics helper records the click on the
            // same view. The presenter is set whenever this handler is attached, because
            // executeBindings installs it only after assigning a non-null presenter.
            this.presenter.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
