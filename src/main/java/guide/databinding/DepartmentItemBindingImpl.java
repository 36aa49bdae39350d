/*
 * Shows a DepartmentBean in a row: an image source built from the bean's select image and cover
 * URL, a title colored by selection, and a gradient background on the root ConstraintLayout.
 * setDepartment and invalidateAll record dirty bits and request a rebind. executeBindings reads
 * the bean once, derives every value from it, and applies them together when bit 0x1 or 0x2 was
 * pending.
 */
package guide.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.AnalyticsTracker;
import app.databinding.BindingAdapters;
import app.databinding.TextFormatter;

import binding.TextViewBindings;

import cn.org.dalrifen.module_guide.R;
import cn.org.dalrifen.module_guide.department.DepartmentBean;

import app.util3.ResourceUtils;

public class DepartmentItemBindingImpl extends DepartmentItemBinding  {

    /**
     * Begins with every bit set; the constructor's invalidateAll replaces this with 0x2, so the
     * first pass binds.
     */
    public long mDirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: index 0 becomes the root ConstraintLayout, 1 the image
        // and 2 the title, and the private constructor casts and stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Attaches this binding to the root view's dataBinding tag so it can be found from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDepartment(DepartmentBean department) {
        this.department = department;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 bit; requestRebind schedules executeBindings
            // rather than binding immediately.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter call made during this pass
            // mark new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepartmentBean departmentDepartment = this.department;
        boolean departmentSelectCount = false;
        String departmentImage = null;
        String departmentTitle = null;
        boolean departmentSelect = false;
        String departmentParameter = null;
        int color_2;
        String v_22String;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean gives false selection and null image, title and cover URL, and these
            // defaults still reach the views below.
            departmentSelectCount      = (departmentDepartment != null)
                ? departmentDepartment.isSelect()
                : false;
            departmentImage            = (departmentDepartment != null)
                ? departmentDepartment.getSelectImage()
                : null;
            departmentTitle            = (departmentDepartment != null)
                ? departmentDepartment.getTitle()
                : null;
            departmentSelect           = (departmentDepartment != null)
                ? departmentDepartment.isSelect()
                : false;
            departmentParameter        = (departmentDepartment != null)
                ? departmentDepartment.getCoverImageUrl()
                : null;
            // Both resource colors are read on every dirty pass and passed with the selection flag
            // to TextFormatter.chooseColor.
            color_2 = TextFormatter.chooseColor(departmentSelectCount, getColorFromResource(titleView, R.color.color_003A6F), getColorFromResource(titleView, R.color.color22));
            // The selection flag, the select image and the cover URL go to
            // TextFormatter.chooseText to produce the image source handed to loadImage.
            v_22String = TextFormatter.chooseText(departmentSelectCount, departmentImage, departmentParameter);
        } else {
            // These defaults apply only when neither bit 0x1 nor 0x2 is set, and the apply block
            // below has the same guard.
            v_22String = null;
            color_2 = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ResourceUtils.loadImage(imageView, v_22String, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0.0f, true, false);
            BindingAdapters.applyGradientBackground(rootLayout, AnalyticsTracker.isTrue(departmentSelect));
            TextViewBindings.setTextIfChanged(this.titleView, departmentTitle);
            this.titleView.setTextColor(color_2);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set by id; callers use the typed setters.
        return false;
    }
}
