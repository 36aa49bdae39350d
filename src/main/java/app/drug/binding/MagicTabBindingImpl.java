package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.lib_ui.view.BaseTitleView;
import cn.org.dalrifen.module_drug.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding with no variables or observables. It only holds the three views, so executeBindings() has nothing to
 * write.
 */
public class MagicTabBindingImpl extends MagicTabBindingBase  {

    public static final SparseIntArray sIdToViewIndex = new SparseIntArray();

    static {
        sIdToViewIndex.put(R.id.layout_title_bar, 1); // 标题栏布局
        sIdToViewIndex.put(R.id.miIndicator, 2);     // 指示器视图
        sIdToViewIndex.put(R.id.view_pager, 3);      // 视图分页器
    }

    public long mDirtyFlags = -1L;

    public MagicTabBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 4 covers slot 0, the root, plus the three mapped slots 1 to 3.
        this(component, view, mapBindings(component, view, 4, null, sIdToViewIndex));
    }
    private MagicTabBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object[] os) {
        super(component, view, 0
                , (BaseTitleView) os[1]
                , (MagicIndicator) os[2]
                , (ViewPager2) os[3]
        );
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only clears the pending bits, because no view depends on data.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // A single bit so that hasPendingBindings() reports a pending pass once after construction.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
