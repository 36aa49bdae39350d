/*
 * Turns Android layout resource ids into data-binding objects for the sixteen layouts of this
 * package. The static `INTERNAL_LAYOUT_ID_LOOKUP` table translates each `R.layout` id into a small
 * internal constant from 1 to 16. `getDataBinder` switches on that constant, checks the root
 * view's tag against the one string accepted for that layout, and constructs the matching binding
 * class. `getLayoutId` runs the other way, from a tag string to an `R.layout` id, through the
 * nested `InnerLayoutIdLookup` map. `collectDependencies` lists the mappers of the other packages
 * and libraries for the data-binding runtime to consult as well.
 */
package cn.org.dalrifen.module_guide;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import guide.databinding.CatalogueItemBindingImpl;
import guide.databinding.DepartmentFilterBindingImpl;
import guide.databinding.DepartmentItemBindingImpl;
import guide.databinding.DepartmentListBinding;
import guide.databinding.GuideDetailBindingImpl;
import guide.databinding.GuideDetailBindingImpl2;
import guide.databinding.GuideIntroductionBindingImpl;
import guide.databinding.GuideItemBindingImpl;
import guide.databinding.GuideListBinding;
import guide.databinding.GuideListBindingImpl;
import guide.databinding.GuideMainBindingImpl;
import guide.databinding.MakeItemBindingImpl;
import guide.databinding.RefreshListBindingImpl;
import guide.databinding.SortItemBinding;
import guide.databinding.TitleContainerBindingImpl;
import guide.databinding.TitleContainerBindingImplAlt;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1 because `SparseIntArray.get` returns 0 for a missing key. The `>
   * 0` test in `getDataBinder` relies on this to tell "not one of these layouts" apart from a real
   * entry, so none of these constants may be 0.
   */
  private static final int LAYOUT_GUIDEACTIVITYDEPARTMENTFILTER = 1;

  private static final int LAYOUT_GUIDEACTIVITYGUIDEDETAIL = 2;

  private static final int LAYOUT_GUIDEACTIVITYGUIDEINTRODUCTION = 3;

  private static final int LAYOUT_GUIDEACTIVITYGUIDEMAIN = 4;

  private static final int LAYOUT_GUIDEACTIVITYMAKEFILTER = 5;

  private static final int LAYOUT_GUIDEACTIVITYMAKEGUIDELIST = 6;

  private static final int LAYOUT_GUIDEACTIVITYNEWESTLIST = 7;

  private static final int LAYOUT_GUIDEFRAGMENTGUIDELIST = 8;

  private static final int LAYOUT_GUIDEITEMDEPARTMENT = 9;

  private static final int LAYOUT_GUIDEITEMDETAILPDFCATALOGUE = 10;

  private static final int LAYOUT_GUIDEITEMGUIDELIST = 11;

  private static final int LAYOUT_GUIDEITEMGUIDELIST2 = 12;

  private static final int LAYOUT_GUIDEITEMMAKE = 13;

  private static final int LAYOUT_GUIDEITEMSORT = 14;

  private static final int LAYOUT_GUIDEWINDOWDEPARTMENTSORT = 15;

  private static final int LAYOUT_GUIDEWINDOWSORT = 16;

  /**
   * Keyed by `R.layout` id, with values from the constants above. It is filled once during class
   * initialisation, and its capacity of 16 matches the number of entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Example: `R.layout.guide_item_make` is stored with value 13, so a `getDataBinder` call for
    // that id reaches the `LAYOUT_GUIDEITEMMAKE` case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_activity_department_filter, LAYOUT_GUIDEACTIVITYDEPARTMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_activity_guide_detail, LAYOUT_GUIDEACTIVITYGUIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_activity_guide_introduction, LAYOUT_GUIDEACTIVITYGUIDEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_activity_guide_main, LAYOUT_GUIDEACTIVITYGUIDEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_activity_make_filter, LAYOUT_GUIDEACTIVITYMAKEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_activity_make_guide_list, LAYOUT_GUIDEACTIVITYMAKEGUIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_activity_newest_list, LAYOUT_GUIDEACTIVITYNEWESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_fragment_guide_list, LAYOUT_GUIDEFRAGMENTGUIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_item_department, LAYOUT_GUIDEITEMDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_item_detail_pdf_catalogue, LAYOUT_GUIDEITEMDETAILPDFCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_item_guide_list, LAYOUT_GUIDEITEMGUIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_item_guide_list_2, LAYOUT_GUIDEITEMGUIDELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_item_make, LAYOUT_GUIDEITEMMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_item_sort, LAYOUT_GUIDEITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_window_department_sort, LAYOUT_GUIDEWINDOWDEPARTMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_window_sort, LAYOUT_GUIDEWINDOWSORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id missing from the table, `get` yields 0, the `if` below is skipped, and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a known layout needs its tag. A view without a tag cannot be matched to any case, so
      // this throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout's name prefixed with "layout/" and suffixed
      // with "_0". Any other tag throws `IllegalArgumentException` naming the layout and the tag
      // received. Example: layout `guide_item_sort` with tag "layout/guide_item_sort_0" yields a
      // `SortItemBinding`. With tag "layout/guide_item_make_0" it throws, even though that tag is
      // valid for another layout.
      switch(localizedLayoutId) {
        case  LAYOUT_GUIDEACTIVITYDEPARTMENTFILTER: {
          if("layout/guide_activity_department_filter_0".equals(tag)) {
            return new DepartmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_activity_department_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEACTIVITYGUIDEDETAIL: {
          if("layout/guide_activity_guide_detail_0".equals(tag)) {
            return new GuideDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_activity_guide_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEACTIVITYGUIDEINTRODUCTION: {
          if("layout/guide_activity_guide_introduction_0".equals(tag)) {
            return new GuideIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_activity_guide_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEACTIVITYGUIDEMAIN: {
          if("layout/guide_activity_guide_main_0".equals(tag)) {
            return new GuideMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_activity_guide_main is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEACTIVITYMAKEFILTER: {
          if("layout/guide_activity_make_filter_0".equals(tag)) {
            return new GuideListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_activity_make_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEACTIVITYMAKEGUIDELIST: {
          if("layout/guide_activity_make_guide_list_0".equals(tag)) {
            return new TitleContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_activity_make_guide_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEACTIVITYNEWESTLIST: {
          if("layout/guide_activity_newest_list_0".equals(tag)) {
            return new TitleContainerBindingImplAlt(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_activity_newest_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEFRAGMENTGUIDELIST: {
          if("layout/guide_fragment_guide_list_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_fragment_guide_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEITEMDEPARTMENT: {
          if("layout/guide_item_department_0".equals(tag)) {
            return new DepartmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_item_department is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEITEMDETAILPDFCATALOGUE: {
          if("layout/guide_item_detail_pdf_catalogue_0".equals(tag)) {
            return new CatalogueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_item_detail_pdf_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEITEMGUIDELIST: {
          if("layout/guide_item_guide_list_0".equals(tag)) {
            return new GuideDetailBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_item_guide_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEITEMGUIDELIST2: {
          if("layout/guide_item_guide_list_2_0".equals(tag)) {
            return new GuideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_item_guide_list_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEITEMMAKE: {
          if("layout/guide_item_make_0".equals(tag)) {
            return new MakeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_item_make is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEITEMSORT: {
          if("layout/guide_item_sort_0".equals(tag)) {
            return new SortItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_item_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEWINDOWDEPARTMENTSORT: {
          if("layout/guide_window_department_sort_0".equals(tag)) {
            return new DepartmentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_window_department_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEWINDOWSORT: {
          if("layout/guide_window_sort_0".equals(tag)) {
            return new GuideListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_window_sort is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the lookup table, since all sixteen internal constants have a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading `sKeys` here is what first initialises `InnerLayoutIdLookup`, so its map is built
    // only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The `Integer` is unboxed only after the null check, which keeps a missing key from throwing
    // `NullPointerException`.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 equals the number of mappers added below. A fresh instance of
    // each is created on every call.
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

  /**
   * Reverse of `INTERNAL_LAYOUT_ID_LOOKUP`, keyed by tag string. Its keys must stay identical to
   * the tag literals checked in `getDataBinder`, or `getLayoutId` and `getDataBinder` will
   * disagree about which tags are valid.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 16, one entry per layout, filled once in the static block below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/guide_activity_department_filter_0", R.layout.guide_activity_department_filter);
      sKeys.put("layout/guide_activity_guide_detail_0", R.layout.guide_activity_guide_detail);
      sKeys.put("layout/guide_activity_guide_introduction_0", R.layout.guide_activity_guide_introduction);
      sKeys.put("layout/guide_activity_guide_main_0", R.layout.guide_activity_guide_main);
      sKeys.put("layout/guide_activity_make_filter_0", R.layout.guide_activity_make_filter);
      sKeys.put("layout/guide_activity_make_guide_list_0", R.layout.guide_activity_make_guide_list);
      sKeys.put("layout/guide_activity_newest_list_0", R.layout.guide_activity_newest_list);
      sKeys.put("layout/guide_fragment_guide_list_0", R.layout.guide_fragment_guide_list);
      sKeys.put("layout/guide_item_department_0", R.layout.guide_item_department);
      sKeys.put("layout/guide_item_detail_pdf_catalogue_0", R.layout.guide_item_detail_pdf_catalogue);
      sKeys.put("layout/guide_item_guide_list_0", R.layout.guide_item_guide_list);
      sKeys.put("layout/guide_item_guide_list_2_0", R.layout.guide_item_guide_list_2);
      sKeys.put("layout/guide_item_make_0", R.layout.guide_item_make);
      sKeys.put("layout/guide_item_sort_0", R.layout.guide_item_sort);
      sKeys.put("layout/guide_window_department_sort_0", R.layout.guide_window_department_sort);
      sKeys.put("layout/guide_window_sort_0", R.layout.guide_window_sort);
    }
  }
}
