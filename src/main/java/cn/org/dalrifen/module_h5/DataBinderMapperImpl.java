/*
 * Resolves Android data-binding classes for this module's four layouts. A layout resource id is
 * first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local index. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. Reverse lookups from a tag string to a resource id go through InnerLayoutIdLookup.sKeys,
 * and collectDependencies lists the mappers of the other modules this one depends on.
 */
package cn.org.dalrifen.module_h5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ConcatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.h5.databinding.ContainerBindingImpl;
import module.h5.databinding.JournalDetailBindingImpl;
import module.h5.databinding.PhotoPickerBindingImpl;
import module.h5.databinding.ProgressLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_H5ACTIVITYJOURNALDETAIL = 1;

  private static final int LAYOUT_H5ACTIVITYMAIN = 2;

  private static final int LAYOUT_H5DIALOGFRAGMENTCHOOSERFILE = 3;

  private static final int LAYOUT_H5FRAGMENTMAIN = 4;

  // Maps layout resource ids to the module's local binding indices
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_activity_journal_detail, LAYOUT_H5ACTIVITYJOURNALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_activity_main, LAYOUT_H5ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_dialog_fragment_chooser_file, LAYOUT_H5DIALOGFRAGMENTCHOOSERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_fragment_main, LAYOUT_H5FRAGMENTMAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.org.dalrifen.bridge.DataBinderMapperImpl());
    result.add(new cn.org.dalrifen.lib_base.DataBinderMapperImpl());
    result.add(new cn.org.dalrifen.lib_common.DataBinderMapperImpl());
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
    // A layout id outside this module gives 0, skips the whole block and reaches the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout requires a tagged root view, so a missing tag fails here before the
      // switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_H5ACTIVITYJOURNALDETAIL: {
          // Each case accepts only its own tag; for example, layout id h5_activity_main maps to
          // index 2, and tag "layout/h5_activity_main_0" builds a ProgressLayoutBindingImpl, while
          // any other tag value throws.
          if("layout/h5_activity_journal_detail_0".equals(tag)) {
            return new JournalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for h5_activity_journal_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_H5ACTIVITYMAIN: {
          if("layout/h5_activity_main_0".equals(tag)) {
            return new ProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for h5_activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_H5DIALOGFRAGMENTCHOOSERFILE: {
          if("layout/h5_dialog_fragment_chooser_file_0".equals(tag)) {
            return new PhotoPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for h5_dialog_fragment_chooser_file is invalid. Received: ", tag));
        }
        case  LAYOUT_H5FRAGMENTMAIN: {
          if("layout/h5_fragment_main_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for h5_fragment_main is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this overload only checks that the first view has a tag; it builds no
    // binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call to this overload that does not throw ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in sKeys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, whatever value is passed.
    return null;
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder, mapping each expected tag string to its
   * layout resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/h5_activity_journal_detail_0", R.layout.h5_activity_journal_detail);
      sKeys.put("layout/h5_activity_main_0", R.layout.h5_activity_main);
      sKeys.put("layout/h5_dialog_fragment_chooser_file_0", R.layout.h5_dialog_fragment_chooser_file);
      sKeys.put("layout/h5_fragment_main_0", R.layout.h5_fragment_main);
    }
  }
}
