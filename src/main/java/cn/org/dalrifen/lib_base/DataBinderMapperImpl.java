/*
 * Builds data-binding objects for this module's two bound layouts and maps their view tags back to
 * layout resource ids. getDataBinder looks up a layout resource id in layoutIds to get a local
 * index of 1 or 2. It then requires the view's tag to equal that layout's "layout/<name>_0" string
 * before it constructs the matching binding class. LayoutTags.tagToLayoutId holds the reverse
 * table that getLayoutId reads. Both static tables are filled once, when their class loads, and
 * every instance shares them.
 */
package cn.org.dalrifen.lib_base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import basebinding.BaseDialogCenterBinding;
import basebinding.BaseFragmentLayoutListBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local index used by getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(2);
    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and
        // getDataBinder reads 0 as "not a layout of this module".
        layoutIds.put(R.layout.base_dialog_center, 1);
        layoutIds.put(R.layout.base_fragment_layout_list, 2);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call. Its capacity of 8 equals the number of mappers added
        // below, in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.org.dalrifen.bridge.DataBinderMapperImpl());
        result.add(new cn.org.dalrifen.lib_imageloader.DataBinderMapperImpl());
        result.add(new cn.org.dalrifen.lib_net.DataBinderMapperImpl());
        result.add(new cn.org.dalrifen.lib_ui.DataBinderMapperImpl());
        result.add(new cn.org.dalrifen.utils.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.tyf.download.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id that is not in layoutIds this gives 0, so the block is skipped and the
        // method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The null-tag check runs before any case, so a known layout inflated without a tag
            // throws RuntimeException, not IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                // The tag must match the exact string. For example, "layout/base_dialog_center_1"
                // fails here and reaches the throw below.
                if ("layout/base_dialog_center_0".equals(tag)) {
                    return new BaseDialogCenterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_center is invalid. Received: " + tag);
            }
                case  2: {
                if ("layout/base_fragment_layout_list_0".equals(tag)) {
                    return new BaseFragmentLayoutListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for base_fragment_layout_list is invalid. Received: " + tag);
            }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before layoutIds or any tag is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no cases. So for a known layout whose first view has a tag, the
            // method still returns null. Only views[0] is read.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
    /**
     * No BR name is looked up through this module's mapper.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        // A tag that is absent from the map also gives 0, so 0 is the one "unknown" result. The
        // ternary keeps a null Integer from being unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutTags {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            // These keys are the same strings that getDataBinder compares against, so every tag
            // found here maps to a layout that getDataBinder accepts.
            tagToLayoutId.put("layout/base_dialog_center_0", R.layout.base_dialog_center);
            tagToLayoutId.put("layout/base_fragment_layout_list_0", R.layout.base_fragment_layout_list);
        }
    }
}
