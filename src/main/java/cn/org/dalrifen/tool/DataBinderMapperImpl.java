/*
 * Turns the app module's layouts into their generated bindings and turns a binding tag back into
 * its layout id. getDataBinder first maps the resource id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then accepts the view only if its root tag matches that layout's
 * expected tag string. getLayoutId does the reverse using the tag alone.
 */
package cn.org.dalrifen.tool;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityPdfDetailBindingImpl;
import h9.MainBindingImpl;
import toolbinding.VersionUpdateBindingImpl;

/**
 * Resolves the app module's own layouts, home_activity_main, version_update and pdf_detail, to their bindings;
 * the modules' layouts are resolved by their own mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not one of these.
     */
    private static final int LAYOUT_HOMEACTIVITYMAIN = 1;
    private static final int LAYOUT_VERSIONUPDATE = 2;
    private static final int LAYOUT_PDFDETAIL = 3;

    /**
     * Sized for the three entries that the static block adds.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_main, LAYOUT_HOMEACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.version_update, LAYOUT_VERSIONUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_detail, LAYOUT_PDFDETAIL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.version_update gives 2, while any other layout gives 0 and falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what ties the view to a binding class, so a view without one cannot be
            // matched.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_HOMEACTIVITYMAIN) {
                // Only the exact tag is accepted; a different tag throws rather than binding the
                // view to the wrong class.
                if ("layout/home_activity_main_0".equals(tag)) {
                    return new MainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_activity_main is invalid. Received: " + tag);
            }
            if (localizedLayoutId == LAYOUT_VERSIONUPDATE) {
                if ("layout/version_update_0".equals(tag)) {
                    return new VersionUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for version_update is invalid. Received: " + tag);
            }
            if (localizedLayoutId == LAYOUT_PDFDETAIL) {
                if ("layout/pdf_detail_0".equals(tag)) {
                    return new ActivityPdfDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pdf_detail is invalid. Received: " + tag);
            }
        }
        // A null result means the layout belongs to none of the three.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form binds nothing here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/home_activity_main_0".equals(tag)) {
            return R.layout.home_activity_main;
        }
        if ("layout/pdf_detail_0".equals(tag)) {
            return R.layout.pdf_detail;
        }
        // Any other tag, null included, gives 0.
        return "layout/version_update_0".equals(tag) ? R.layout.version_update : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list: this mapper adds no other mappers.
        return new ArrayList<DataBinderMapper>(0);
    }
}
