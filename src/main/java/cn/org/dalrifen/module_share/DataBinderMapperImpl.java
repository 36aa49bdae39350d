/*
 * Resolves data-binding objects for the share module's three layouts, mapping each layout id to a
 * local code, checking the root view's tag and building the one binding class tied to that code. A
 * tag-to-layout table answers the reverse lookup, and collectDependencies returns the mappers of
 * ten other modules and libraries for layouts not handled here. Adding a layout means a code, a
 * switch case and a tag entry that agree.
 */
package cn.org.dalrifen.module_share;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.share.binding.PlatformListBindingImpl;
import app.share.binding.ShareTitleBindingImpl;
import app.share.binding.SharePlatformItemBindingImpl;

import app.util.ConcatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables, which are filled once when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(R.layout.share_dialog_item, 1);
    layoutCodes.put(R.layout.share_dialog_share, 2);
    layoutCodes.put(R.layout.share_test_activity, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
    // SparseIntArray.get returns 0 for a layout of another module, which skips the block and ends
    // in null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes 1 to 3 each return a binding or throw; for example R.layout.share_dialog_share gives
      // code 2 and, with tag "layout/share_dialog_share_0", a PlatformListBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/share_dialog_item_0".equals(tag)) {
            return new SharePlatformItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for share_dialog_item is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/share_dialog_share_0".equals(tag)) {
            return new PlatformListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for share_dialog_share is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/share_test_activity_0".equals(tag)) {
            return new ShareTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for share_test_activity is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids absent from layoutCodes, telling the caller to try another
    // mapper.
    return null;
  }

  /**
   * Returns null for every input; it throws only when the layout is known and the first view
   * carries no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Gives 0 for a null tag or one not in the table, otherwise the R.layout id stored for it.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = ShareTagToLayoutMap.tagToLayoutId.get(tag);
    // The Integer is auto-unboxed here, which is reached only after the null check.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Always returns null; no binding variable ids are converted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  public static class ShareTagToLayoutMap {

    /**
     * Each key must equal the tag literal its switch case compares against, or getLayoutId and
     * getDataBinder would disagree.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put("layout/share_dialog_item_0", R.layout.share_dialog_item);
      tagToLayoutId.put("layout/share_dialog_share_0", R.layout.share_dialog_share);
      tagToLayoutId.put("layout/share_test_activity_0", R.layout.share_test_activity);
    }
  }
}
