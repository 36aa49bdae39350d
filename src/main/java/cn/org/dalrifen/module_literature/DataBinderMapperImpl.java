/*
 * Resolves data-binding classes for the literature module's layouts. layoutIdMap turns a layout
 * resource id into a local id from 1 to 11. getDataBinder requires the root view's tag to equal
 * the single string expected for that local id, then constructs the binding class chosen by the
 * switch, throwing on a missing or different tag. getLayoutId looks a tag up through
 * LiteratureLayoutTagLookup to get the resource id back. Resource ids and tags that are not listed
 * give null or 0.
 */
package cn.org.dalrifen.module_literature;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ConcatUtil;

import literature.databinding.CatalogListBindingImpl;
import literature.databinding.JournalItemBindingImpl;
import literaturebinding.LatelyPeriodicalLiteratureBindingImpl;
import literature.databinding.LiteratureActivityLiteratureDetailBinding;
import literature.databinding.LiteratureActivityLiteratureMainBinding;
import literature.databinding.LiteratureRecommendBindingImpl;
import literature.databinding.RankItemBindingImpl;
import literature.databinding.RecommendNoticeBindingImpl;
import literature.databinding.SubscribeTranslationBinding;
import literature.databinding.TabPagerBindingImpl;
import literature.databinding.TranslationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource ids to dense local ids 1 to 11. A missing key reads back as 0, which is why
   * numbering starts at 1 and why a value of 0 or less means the layout is not handled here. The
   * 11 keys must stay in step with the 11 tags below and the 11 switch cases.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(11);

  static {
    // For example, R.layout.literature_activity_periodical_literature_list is given local id 4.
    layoutIdMap.put(R.layout.literature_activity_lately_periodical_literature, 1);
    layoutIdMap.put(R.layout.literature_activity_literature_detail, 2);
    layoutIdMap.put(R.layout.literature_activity_literature_main, 3);
    layoutIdMap.put(R.layout.literature_activity_periodical_literature_list, 4);
    layoutIdMap.put(R.layout.literature_fragment_all_periodical, 5);
    layoutIdMap.put(R.layout.literature_fragment_collect, 6);
    layoutIdMap.put(R.layout.literature_fragment_recommend, 7);
    layoutIdMap.put(R.layout.literature_fragment_subscribe, 8);
    layoutIdMap.put(R.layout.literature_item_all_periodical, 9);
    layoutIdMap.put(R.layout.literature_item_periodical, 10);
    layoutIdMap.put(R.layout.literature_window_recommend_tip, 11);
  }

  /**
   * Returns a fresh list of the ten dependency mappers on each call; the capacity of 10 matches
   * the number of adds.
   */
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

  /**
   * Single-root binding lookup. An unlisted resource id returns null before the view is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag proves the view came from the expected layout, so it is checked before any
      // binding is constructed.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here for any listed layout, before the switch runs.
        throw new RuntimeException("view must have a tag");
      }
      // Each case takes one exact tag. For example, local id 4 with
      // "layout/literature_activity_periodical_literature_list_0" returns a new
      // SubscribeTranslationBinding. The class comes from the case, not from the layout name.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/literature_activity_lately_periodical_literature_0".equals(tag)) {
            return new LatelyPeriodicalLiteratureBindingImpl(component, view);
          }
          // A mismatched tag throws IllegalArgumentException that carries the received tag.
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_activity_lately_periodical_literature is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/literature_activity_literature_detail_0".equals(tag)) {
            return new LiteratureActivityLiteratureDetailBinding(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_activity_literature_detail is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/literature_activity_literature_main_0".equals(tag)) {
            return new LiteratureActivityLiteratureMainBinding(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_activity_literature_main is invalid. Received: ", tag));
        }
        case  4: {
          if("layout/literature_activity_periodical_literature_list_0".equals(tag)) {
            return new SubscribeTranslationBinding(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_activity_periodical_literature_list is invalid. Received: ", tag));
        }
        case  5: {
          if("layout/literature_fragment_all_periodical_0".equals(tag)) {
            return new CatalogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_fragment_all_periodical is invalid. Received: ", tag));
        }
        case  6: {
          if("layout/literature_fragment_collect_0".equals(tag)) {
            return new TranslationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_fragment_collect is invalid. Received: ", tag));
        }
        case  7: {
          if("layout/literature_fragment_recommend_0".equals(tag)) {
            return new LiteratureRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_fragment_recommend is invalid. Received: ", tag));
        }
        case  8: {
          if("layout/literature_fragment_subscribe_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_fragment_subscribe is invalid. Received: ", tag));
        }
        case  9: {
          if("layout/literature_item_all_periodical_0".equals(tag)) {
            return new JournalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_item_all_periodical is invalid. Received: ", tag));
        }
        case  10: {
          if("layout/literature_item_periodical_0".equals(tag)) {
            return new RankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_item_periodical is invalid. Received: ", tag));
        }
        case  11: {
          if("layout/literature_window_recommend_tip_0".equals(tag)) {
            return new RecommendNoticeBindingImpl(component, view);
          }
          // Cases 1 to 11 each return or throw, so a listed layout never reaches the final return.
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for literature_window_recommend_tip is invalid. Received: ", tag));
        }
      }
    }
    // Only reached when layoutId is not in layoutIdMap.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array or an unlisted layout, throws
   * when the first view has no tag, and returns null otherwise as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Short-circuit order keeps views.length and views[0] from being read on a null or empty
    // array.
    if(views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps a root tag back to its resource id; for example, "layout/literature_fragment_collect_0"
   * gives R.layout.literature_fragment_collect. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LiteratureLayoutTagLookup.tagToLayoutId.get(tag);
    // get returns null for an unknown tag, and this check keeps that null from being unboxed into
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id, so this mapper names no binding variables.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * As a nested class, its map is filled on the first access to tagToLayoutId rather than when the
   * outer mapper loads.
   */
  public static class LiteratureLayoutTagLookup {
    /**
     * Holds eleven entries, one per layoutIdMap key, and each matches the tag string getDataBinder
     * accepts for that layout.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(11);

    static {
      tagToLayoutId.put("layout/literature_activity_lately_periodical_literature_0", R.layout.literature_activity_lately_periodical_literature);
      tagToLayoutId.put("layout/literature_activity_literature_detail_0", R.layout.literature_activity_literature_detail);
      tagToLayoutId.put("layout/literature_activity_literature_main_0", R.layout.literature_activity_literature_main);
      tagToLayoutId.put("layout/literature_activity_periodical_literature_list_0", R.layout.literature_activity_periodical_literature_list);
      tagToLayoutId.put("layout/literature_fragment_all_periodical_0", R.layout.literature_fragment_all_periodical);
      tagToLayoutId.put("layout/literature_fragment_collect_0", R.layout.literature_fragment_collect);
      tagToLayoutId.put("layout/literature_fragment_recommend_0", R.layout.literature_fragment_recommend);
      tagToLayoutId.put("layout/literature_fragment_subscribe_0", R.layout.literature_fragment_subscribe);
      tagToLayoutId.put("layout/literature_item_all_periodical_0", R.layout.literature_item_all_periodical);
      tagToLayoutId.put("layout/literature_item_periodical_0", R.layout.literature_item_periodical);
      tagToLayoutId.put("layout/literature_window_recommend_tip_0", R.layout.literature_window_recommend_tip);
    }
  }
}
