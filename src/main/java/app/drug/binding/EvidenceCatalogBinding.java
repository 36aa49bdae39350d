/*
 * Binds one catalog item to a row layout. setItem stores the item and sets a dirty bit, and a
 * later executeBindings pass reads the item's Chinese and English names and writes text and
 * visibility to the two text views. A long bit mask records what changed, so a pass touches the
 * views only when the item bit or the full-invalidation bit is pending.
 */
package app.drug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.TextViewBindings;
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean;
import cn.org.dalrifen.module_drug.R;
import app.databinding.AnalyticsTracker;

public class EvidenceCatalogBinding extends EvidenceCatalogBaseBinding  {

    /**
     * Maps the arrow's id to slot 3 of the array that mapBindings fills. Slots 1 and 2 hold the
     * tagged text views and slot 0 holds the root layout.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_arrow, 3);
    }

    /**
     * Starts with every bit set, so a pass is pending even before the constructor's invalidateAll
     * narrows the mask to 0x2.
     */
    public long dirtyFlags = -1L;
    public EvidenceCatalogBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: the root, the two text views and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private EvidenceCatalogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the layout left on the bound views; setRootTag then records this binding
        // on the root view.
        this.cnNameView.setTag(null);
        this.enNameView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, so the views are written even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void setItem(EvidenceCatalogBean Item) {
        this.mItem = Item;
        // The flag update is locked because executeBindings reads and clears the mask under the
        // same monitor.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 1 to listeners; requestRebind then schedules executeBindings
        // instead of updating the views at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Copies and clears the mask under the lock, so a setItem that arrives while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EvidenceCatalogBean item = this.mItem;
        java.lang.String itemCnName = null;
        int itemEnNameLength = 0;
        java.lang.String itemEnName = null;
        boolean itemEnNameNotNull = false;
        boolean itemEnNameNotEmpty = false;
        boolean itemEnNameVisible = false;

        // 0x3 is the item bit or the invalidate-all bit; with neither set, the views keep their
        // last values. A null item leaves both names null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemCnName = item.getCnName();
                    itemEnName = item.getEnName();
                }
                itemEnNameNotNull = (itemEnName) != (null);
            // Records in local bits 0x4 or 0x8 which side of the enName null test applies; only
            // the 0x8 side measures the length below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEnNameNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: an enName of "" gives length 0, so itemEnNameNotEmpty stays false; a null
        // enName skips this block and leaves it false as well.
        if ((dirtyFlags & 0x8L) != 0) {
                if (itemEnName != null) {
                    itemEnNameLength = itemEnName.length();
                }
            itemEnNameNotEmpty = (itemEnNameLength) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the English name view is shown only for a non-empty English name
            itemEnNameVisible = itemEnNameNotNull ? itemEnNameNotEmpty : false;

            TextViewBindings.setTextIfChanged(this.cnNameView, itemEnName);
            this.cnNameView.setVisibility(AnalyticsTracker.toVisibility(itemEnNameVisible));
            TextViewBindings.setTextIfChanged(this.enNameView, itemCnName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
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
            // Assigns rather than ORs, which is enough because 0x2 on its own already passes the
            // 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Registers no observable fields (local field count 0), so no field change reaches this
        // binding.
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): item.enName == null
        flag 3 (0x8L): item.enName != null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
