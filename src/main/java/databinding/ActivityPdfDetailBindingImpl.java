/*
 * Fills the binding's view fields from the inflated tree by id and tracks pending work in a bit
 * mask of dirty flags; since no view reads the handler, a binding pass only resets that mask.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.tool.R;
import cn.org.dalrifen.tool.pdf.PdfDetailActivity;

public class ActivityPdfDetailBindingImpl extends ActivityPdfDetailBinding {

    /**
     * Maps view ids to slots 1 to 8 of the 9-entry array given to mapBindings. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_success, 1);
        sViewsWithIds.put(R.id.pdf_view, 2);
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.tv_page_index_top, 4);
        sViewsWithIds.put(R.id.bottom_bar, 5);
        sViewsWithIds.put(R.id.tv_page_index, 6);
        sViewsWithIds.put(R.id.tv_pdf_pages, 7);
        sViewsWithIds.put(R.id.seek_bar, 8);
    }

    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation; the all-ones start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPdfDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root and puts each view whose id is in sViewsWithIds
        // into that slot of a 9-entry array, with the root at slot 0; the null argument means
        // there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityPdfDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is watched; array slots are matched to the
        // superclass's parameter order, so bottomBar comes from slot 5 and clSuccess from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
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
            // Any set bit, including the start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The handler is set through its typed setter only.
        return false;
    }

    @Override
    public void setHandler(@Nullable PdfDetailActivity.PdfPageHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The handler carries no expression the views read, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
