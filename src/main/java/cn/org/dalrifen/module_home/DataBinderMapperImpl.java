/*
 * Resolves data-binding classes for the home module's layouts. A layout resource id is first
 * turned into a small local id through layoutIdMap. getDataBinder then checks the root view's tag
 * against the one string expected for that layout and builds the matching binding class, throwing
 * when the tag is missing or different. getLayoutId goes the other way, from tag string to
 * resource id, through HomeLayoutTagLookup. Layouts outside this module give null or 0, and
 * collectDependencies lists the mappers of the modules this one depends on.
 */
package cn.org.dalrifen.module_home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ConcatUtil;

import home.databinding.ArticleGroupBindingImpl;
import home.databinding.ArticleItemBindingImpl;
import home.databinding.CatalogItemBindingImpl;
import home.databinding.ColumnItemBindingImpl;
import home.databinding.FilterDialogBinding;
import home.databinding.GuideBindingImpl;
import home.databinding.HomeColumnBindingImpl;
import home.databinding.HomeTabBindingImpl;
import home.databinding.HomeTopBinding;
import home.databinding.JournalItemBindingImpl;
import home.databinding.JournalTypeItemBindingImpl;
import home.databinding.NewsListBindingImpl;
import home.databinding.QuestionItemBindingImpl;
import home.databinding.SimpleTextBindingImpl;
import home.databinding.TitleContainerBindingImpl;
import home.databinding.TitleItemBindingImpl;
import home.databinding.TopicDetailBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each resource id to a local id from 1 to 17 for the switch in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so local ids start at 1 and 0 marks a layout
   * this module does not own. Each key here needs a matching tag in HomeLayoutTagLookup and a case
   * in the switch.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(17);

  static {
    // Runs once when the class is initialised; for example, R.layout.home_item_topic becomes local
    // id 16.
    layoutIdMap.put(R.layout.home_activity_all_topic, 1);
    layoutIdMap.put(R.layout.home_activity_daily_news, 2);
    layoutIdMap.put(R.layout.home_activity_journal_main, 3);
    layoutIdMap.put(R.layout.home_activity_menu_edit, 4);
    layoutIdMap.put(R.layout.home_activity_topic_detail, 5);
    layoutIdMap.put(R.layout.home_dialog_journal_filter, 6);
    layoutIdMap.put(R.layout.home_fragment_home, 7);
    layoutIdMap.put(R.layout.home_item_home_column, 8);
    layoutIdMap.put(R.layout.home_item_home_news, 9);
    layoutIdMap.put(R.layout.home_item_home_question_day, 10);
    layoutIdMap.put(R.layout.home_item_journal_filter_sort, 11);
    layoutIdMap.put(R.layout.home_item_journal_filter_title, 12);
    layoutIdMap.put(R.layout.home_item_journal_filter_type, 13);
    layoutIdMap.put(R.layout.home_item_journal_main, 14);
    layoutIdMap.put(R.layout.home_item_menu_edit_title, 15);
    layoutIdMap.put(R.layout.home_item_topic, 16);
    layoutIdMap.put(R.layout.home_item_topic_detail_catalog_indicator, 17);
  }

  /**
   * Builds a new list on every call, with one mapper per dependency module. The capacity of 10
   * matches the ten adds below, so a new dependency means another add here.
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
   * Builds the binding for a single-root layout. An unknown resource id falls through to null
   * without reading the view, while a known one requires a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Zero here means layoutId is not a key in layoutIdMap.
    if(localizedLayoutId > 0) {
      // The tag is the only thing checked before a binding is built. A view inflated from another
      // layout, or one whose tag was replaced, will not match.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before the switch for every known layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, local id 16 with tag
      // "layout/home_item_topic_0" returns a new ArticleGroupBindingImpl. The binding class is
      // fixed per case and does not follow the layout name: case 5 builds TopicDetailBinding2 for
      // home_activity_topic_detail.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/home_activity_all_topic_0".equals(tag)) {
            return new TitleContainerBindingImpl(component, view);
          }
          // Any other tag throws IllegalArgumentException, and the received tag is passed into the
          // message.
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_activity_all_topic is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/home_activity_daily_news_0".equals(tag)) {
            return new NewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_activity_daily_news is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/home_activity_journal_main_0".equals(tag)) {
            return new HomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_activity_journal_main is invalid. Received: ", tag));
        }
        case  4: {
          if("layout/home_activity_menu_edit_0".equals(tag)) {
            return new GuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_activity_menu_edit is invalid. Received: ", tag));
        }
        case  5: {
          if("layout/home_activity_topic_detail_0".equals(tag)) {
            return new TopicDetailBinding2(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_activity_topic_detail is invalid. Received: ", tag));
        }
        case  6: {
          if("layout/home_dialog_journal_filter_0".equals(tag)) {
            return new FilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_dialog_journal_filter is invalid. Received: ", tag));
        }
        case  7: {
          if("layout/home_fragment_home_0".equals(tag)) {
            return new HomeTopBinding(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_fragment_home is invalid. Received: ", tag));
        }
        case  8: {
          if("layout/home_item_home_column_0".equals(tag)) {
            return new HomeColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_home_column is invalid. Received: ", tag));
        }
        case  9: {
          if("layout/home_item_home_news_0".equals(tag)) {
            return new ArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_home_news is invalid. Received: ", tag));
        }
        case  10: {
          if("layout/home_item_home_question_day_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_home_question_day is invalid. Received: ", tag));
        }
        case  11: {
          if("layout/home_item_journal_filter_sort_0".equals(tag)) {
            return new TitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_journal_filter_sort is invalid. Received: ", tag));
        }
        case  12: {
          if("layout/home_item_journal_filter_title_0".equals(tag)) {
            return new SimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_journal_filter_title is invalid. Received: ", tag));
        }
        case  13: {
          if("layout/home_item_journal_filter_type_0".equals(tag)) {
            return new JournalTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_journal_filter_type is invalid. Received: ", tag));
        }
        case  14: {
          if("layout/home_item_journal_main_0".equals(tag)) {
            return new JournalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_journal_main is invalid. Received: ", tag));
        }
        case  15: {
          if("layout/home_item_menu_edit_title_0".equals(tag)) {
            return new ColumnItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_menu_edit_title is invalid. Received: ", tag));
        }
        case  16: {
          if("layout/home_item_topic_0".equals(tag)) {
            return new ArticleGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_topic is invalid. Received: ", tag));
        }
        case  17: {
          if("layout/home_item_topic_detail_catalog_indicator_0".equals(tag)) {
            return new CatalogItemBindingImpl(component, view);
          }
          // All 17 cases share this accept-or-throw shape, so no local id from layoutIdMap leaves
          // the switch without returning or throwing.
          throw new IllegalArgumentException(ConcatUtil.concat("The tag for home_item_topic_detail_catalog_indicator is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId is absent from layoutIdMap.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array or an unknown layout, and throws
   * if the first view has no tag. In every other case it also returns null, so no layout here gets
   * a binding from this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The checks run left to right, so length is read only after the null test, and views[0] is
    // touched only once the array is known to be non-empty.
    if(views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Returns null for every id, so this mapper gives no names for binding variable ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse lookup from root tag to layout resource id; for example, "layout/home_fragment_home_0"
   * yields R.layout.home_fragment_home. A null or unlisted tag gives 0, the same value that marks
   * a layout this module does not own.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = HomeLayoutTagLookup.tagToLayoutId.get(tag);
    // The null check guards the unboxing: get returns null for a missing tag, and unboxing that
    // null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the tag map lives in a nested class, its static block runs on the first access to
   * tagToLayoutId rather than when DataBinderMapperImpl itself is loaded.
   */
  public static class HomeLayoutTagLookup {
    /**
     * Holds 17 entries, one for each key in layoutIdMap. Each tag is the same string getDataBinder
     * compares against for that layout.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(17);

    static {
      tagToLayoutId.put("layout/home_activity_all_topic_0", R.layout.home_activity_all_topic);
      tagToLayoutId.put("layout/home_activity_daily_news_0", R.layout.home_activity_daily_news);
      tagToLayoutId.put("layout/home_activity_journal_main_0", R.layout.home_activity_journal_main);
      tagToLayoutId.put("layout/home_activity_menu_edit_0", R.layout.home_activity_menu_edit);
      tagToLayoutId.put("layout/home_activity_topic_detail_0", R.layout.home_activity_topic_detail);
      tagToLayoutId.put("layout/home_dialog_journal_filter_0", R.layout.home_dialog_journal_filter);
      tagToLayoutId.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
      tagToLayoutId.put("layout/home_item_home_column_0", R.layout.home_item_home_column);
      tagToLayoutId.put("layout/home_item_home_news_0", R.layout.home_item_home_news);
      tagToLayoutId.put("layout/home_item_home_question_day_0", R.layout.home_item_home_question_day);
      tagToLayoutId.put("layout/home_item_journal_filter_sort_0", R.layout.home_item_journal_filter_sort);
      tagToLayoutId.put("layout/home_item_journal_filter_title_0", R.layout.home_item_journal_filter_title);
      tagToLayoutId.put("layout/home_item_journal_filter_type_0", R.layout.home_item_journal_filter_type);
      tagToLayoutId.put("layout/home_item_journal_main_0", R.layout.home_item_journal_main);
      tagToLayoutId.put("layout/home_item_menu_edit_title_0", R.layout.home_item_menu_edit_title);
      tagToLayoutId.put("layout/home_item_topic_0", R.layout.home_item_topic);
      tagToLayoutId.put("layout/home_item_topic_detail_catalog_indicator_0", R.layout.home_item_topic_detail_catalog_indicator);
    }
  }
}
