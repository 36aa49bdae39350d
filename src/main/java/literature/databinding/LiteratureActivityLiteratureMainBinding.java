package literature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_literature.R;
import cn.org.dalrifen.module_literature.literature.ui.activity.LiteratureMainActivity;

/**
 * Binding of literature_activity_literature_main, the literature tracking home
 * (LiteratureMainActivity): the top bar (vTopBg, ivTopBg, clTitle with the title bar and ivSearch),
 * the tab pages' container layoutContain, the bottom tabs and the edit bar of the collect tab. Its
 * one variable is the page's handler.
 */
public class LiteratureActivityLiteratureMainBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vTopBg, 1);
        viewIdMap.put(R.id.ivTopBg, 2);
        viewIdMap.put(R.id.clTitle, 3);
        viewIdMap.put(R.id.layoutTitleBar, 4);
        viewIdMap.put(R.id.ivSearch, 5);
        viewIdMap.put(R.id.tvEdit, 6);
        viewIdMap.put(R.id.layoutContain, 7);
        viewIdMap.put(R.id.tableLayout, 8);
        viewIdMap.put(R.id.layoutBottom, 9);
        viewIdMap.put(R.id.tvSelectAll, 10);
        viewIdMap.put(R.id.tvDelete, 11);
    }

    /** Background of the top bar; transparent while the page sits under the status bar. */
    public final View vTopBg;
    public final ImageView ivTopIcon;
    /** The title row, hidden with the icon in state 2 of TopBarScrollListener. */
    public final View topContent;
    public final BaseTitleView titleView;
    /** Shown in state 2 only, while no list is loading. */
    public final View topBarExtra;
    public final TextView editButton;
    public final FrameLayout layoutContain;
    public final TabLayout tableLayout;
    public final View bottomLayout;
    public final TextView selectAllButton;
    public final TextView deleteButton;

    public LiteratureMainActivity.BindingHandler mHandler;

    public long dirtyFlags = -1L;

    public LiteratureActivityLiteratureMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private LiteratureActivityLiteratureMainBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.vTopBg = (View) bindings[1];
        this.ivTopIcon = (ImageView) bindings[2];
        this.topContent = (View) bindings[3];
        this.titleView = (BaseTitleView) bindings[4];
        this.topBarExtra = (View) bindings[5];
        this.editButton = (TextView) bindings[6];
        this.layoutContain = (FrameLayout) bindings[7];
        this.tableLayout = (TabLayout) bindings[8];
        this.bottomLayout = (View) bindings[9];
        this.selectAllButton = (TextView) bindings[10];
        this.deleteButton = (TextView) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public LiteratureMainActivity.BindingHandler getHandler() {
        return mHandler;
    }

    public void setHandler(LiteratureMainActivity.BindingHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // handler is the layout's only variable, id 1 (the id setHandler notifies).
        if (variableId == 1) {
            setHandler((LiteratureMainActivity.BindingHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LiteratureMainActivity.BindingHandler handler = mHandler;
        // The edit, select-all and delete buttons call the page's handler.
        if ((flags & 0x3L) != 0) {
            editButton.setOnClickListener(handler == null ? null : v -> handler.onEditClick());
            selectAllButton.setOnClickListener(handler == null ? null : v -> handler.onSelectAllClick());
            deleteButton.setOnClickListener(handler == null ? null : v -> handler.onDeleteClick());
        }
    }
}
