/*
 * Maps the formula module's four data-binding layouts to their binding classes. layoutIds turns a
 * layout resource id into a local code from 1 to 4. getDataBinder switches on that code and checks
 * the root view's tag string before constructing the binding, while TagLookup maps the same tag
 * strings back to layout ids for getLayoutId. collectDependencies lists the other modules' mappers
 * so layouts outside this module can be resolved there.
 */
package cn.org.dalrifen.module_formula;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.formula.binding.FormulaMainItemBindingImpl;
import app.formula.binding.TitleRoundBindingImpl;
import app.formula.binding.SecondFormulaItemBindingImpl;
import app.formula.binding.SideBarListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_FORMULAACTIVITYMAIN = 1;

  private static final int LAYOUT_FORMULAACTIVITYSECONDFORMULA = 2;

  private static final int LAYOUT_FORMULAITEMMAIN = 3;

  private static final int LAYOUT_FORMULAITEMSECOND = 4;

  /**
   * The static block fills this with exactly four entries, one per layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.formula_activity_main, LAYOUT_FORMULAACTIVITYMAIN);
    layoutIds.put(R.layout.formula_activity_second_formula, LAYOUT_FORMULAACTIVITYSECONDFORMULA);
    layoutIds.put(R.layout.formula_item_main, LAYOUT_FORMULAITEMMAIN);
    layoutIds.put(R.layout.formula_item_second, LAYOUT_FORMULAITEMSECOND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added, matching the initial capacity. Each handles the layouts of its own
    // library or module.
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
    // For example, a layout id from another module is absent, yields 0, skips the switch, and the
    // method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view with no tag cannot be matched, so this fails loudly instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FORMULAACTIVITYMAIN: {
          // The tag must equal the exact string, including the _0 suffix. formula_activity_main is
          // bound with TitleRoundBindingImpl, and a wrong tag throws rather than falling through
          // to null.
          if ("layout/formula_activity_main_0".equals(tag)) {
            return new TitleRoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for formula_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMULAACTIVITYSECONDFORMULA: {
          if ("layout/formula_activity_second_formula_0".equals(tag)) {
            // formula_activity_second_formula is bound with SideBarListBinding.
            return new SideBarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for formula_activity_second_formula is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMULAITEMMAIN: {
          if ("layout/formula_item_main_0".equals(tag)) {
            return new FormulaMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for formula_item_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMULAITEMSECOND: {
          if ("layout/formula_item_second_0".equals(tag)) {
            return new SecondFormulaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for formula_item_second is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The multi-root variant returns null for a null or empty array. For a known layout it checks
    // only that the first view has a tag, then still returns null because none of the four layouts
    // is handled here.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null, so this mapper supplies no names for binding ids.
    return null;
  }

  public static class TagLookup {
    /**
     * The keys must be exactly the tag strings checked in getDataBinder(). Otherwise getLayoutId()
     * and getDataBinder() disagree about which tags belong to this module.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

    static {
      tagToLayoutId.put("layout/formula_activity_main_0", R.layout.formula_activity_main);
      tagToLayoutId.put("layout/formula_activity_second_formula_0", R.layout.formula_activity_second_formula);
      tagToLayoutId.put("layout/formula_item_main_0", R.layout.formula_item_main);
      tagToLayoutId.put("layout/formula_item_second_0", R.layout.formula_item_second);
    }
  }
}
