/*
 * Binds one home-screen column entry: an icon loaded from a URL, a badge image, a name, and a
 * cover image showing either a remove or an add icon. setColumn (or setVariable with id 1) stores
 * the HomeColumnBean, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings snapshots and clears the flags under the lock. When either bit is set, it reads
 * the bean and pushes its values into the views. Bits 4, 8, 16 and 32 only record, in the local
 * copy, which branch the pass took.
 */
package home.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingAdapters;
import app.util3.ResourceUtils;

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean;
import cn.org.dalrifen.module_home.R;

public class HomeColumnBindingImpl extends HomeColumnBinding  {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Only the two guidelines are looked up by id. Slots 1 to 4 are filled by mapBindings from
        // the views' binding tags, which the constructor then clears with setTag(null).
        viewIndexMap.put(R.id.gll, 5);
        viewIndexMap.put(R.id.gl2, 6);
    }

    public HomeColumnBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexMap));
    }

    private HomeColumnBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order: guidelines from slots 6 and 5, then cover 3, icon 1, badge 2, root
        // layout 0 and name 4.
        super(bindingComponent, view, 0, (Guideline) bindings[6], (Guideline) bindings[5], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        this.ivCover.setTag(null);
        this.ivIcon.setTag(null);
        this.ivBadge.setTag(null);
        this.clContent.setTag(null);
        this.tvName.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the column; any other id returns false and changes nothing.
        if (1 == variableId) {
            setColumn((HomeColumnBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind. executeBindings tests it together with bit 1 through the
            // mask 3, so both cause the same work.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public void setColumn(HomeColumnBean column) {
        this.column = column;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // The field is written before the flag is raised, so the pass that follows reads the new
        // bean.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        HomeColumnBean data;
        long dirty;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setColumn that arrives during
            // this pass raises bit 1 again and leads to another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        data = this.column;
        String angleUrl = null;
        Integer homeIcon = null;
        String iconName = null;
        String iconUrl = null;
        Integer canEdit = null;
        boolean isHomeColumn = false;
        if ((dirty & 3) != 0) {
            if (data != null) {
                // read column.angleUrl
                angleUrl = data.getAngleUrl();
                homeIcon = data.isHomeIcon();
                iconName = data.getIconName();
                iconUrl = data.getIconUrl();
            }
            // safeUnbox turns a null Integer into 0, so a null bean or a null isHomeIcon counts as
            // not a home column.
            isHomeColumn = ViewDataBinding.safeUnbox(homeIcon) == 1;
            if ((dirty & 3) != 0) {
                if (isHomeColumn) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }
        }
        boolean isHomeColumn2 = false;
        // Bit 8 is set just above only when isHomeColumn is true, so canEdit is read only for home
        // columns.
        if ((dirty & 8) != 0) {
            if (data != null) {
                // read column.canEdit
                canEdit = data.isCanEdit();
            }
            // read ViewDataBinding.safeUnbox(column.isCanEdit)
            isHomeColumn2 = ViewDataBinding.safeUnbox(canEdit) == 1;
        }

        Drawable cover = null;

        if ((dirty & 3L) != 0) {
            // the remove icon is only shown for editable columns on the home screen
            if (!isHomeColumn) {
                // Example: isHomeIcon 1 with isCanEdit 1 gives the remove icon. isHomeIcon 0 with
                // isCanEdit 1 leaves isHomeColumn2 false and gives the add icon.
                isHomeColumn2 = false;
            }
            if(!isHomeColumn2){
                dirty |= 16L;
            }else{
                dirty |= 32L;
            }

            // The drawable is resolved from the cover view's own context each pass.
            cover = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(),(isHomeColumn2?R.drawable.home_remove_icon:R.drawable.home_add_icon));

            ivCover.setImageDrawable(cover);
            BindingAdapters.loadImage(ivIcon,iconUrl);

            ImageView imageView = ivBadge;
            // A null bean leaves angleUrl null when the badge is loaded.
            ResourceUtils.loadImage(imageView,angleUrl,0,0,0,0,0,0f,0f,0f,0f,true,false);

            // With a null bean the name written here is null as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvName, iconName);
        }

    }
}
