/*
 * Resolves data-binding objects for the search module's twenty layouts, pairing each layout with
 * one binding class and checking that an inflated view carries the expected tag before building
 * the binding. Two static tables drive it: layoutCodes turns an R.layout id into a local code from
 * 1 to 20 that getDataBinder switches on, and SearchTagToLayoutMap turns a root-view tag string
 * back into an R.layout id for getLayoutId. collectDependencies hands the caller the mappers of
 * ten other modules and libraries, so layouts this class does not know can be resolved there. The
 * tables and the switch cases must stay in step: each layout needs a code, a case and a tag entry.
 */
package cn.org.dalrifen.module_search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.binding.ArticleItemBinding;
import app.search.binding.FilterItemBinding;
import app.search.binding.HistoryBinding;
import app.search.binding.HistoryItemBinding;
import app.search.binding.IndicatorPagerBinding;
import app.search.binding.JournalItemBinding;
import app.search.binding.KeywordAnchorBinding;
import app.search.binding.KeywordContentBinding;
import app.search.binding.ListTipsBinding;
import app.search.binding.PopupFilterBinding;
import app.search.binding.RecyclerBinding;
import app.search.binding.RefreshListBinding;
import app.search.binding.SearchContentBinding;
import app.search.binding.SearchHistoryBinding;
import app.search.binding.SearchInputBinding;
import app.search.binding.SearchTipsBinding;
import app.search.binding.SingleTextBinding;
import app.search.binding.SortDateTitleBinding;
import app.search.binding.TitleNumberBinding;
import app.search.binding.TitleSearchBinding;

import app.util.ConcatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so one instance behaves the
 * same as any other and may be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** 搜索模块 各个layout的code map*/
    public static final SparseIntArray layoutCodes = new SparseIntArray(20);
    static {
        // Codes start at 1 because SparseIntArray.get yields 0 for a missing key, and
        // getDataBinder treats 0 as "not a search layout"; a new layout needs the next free code,
        // here 21, plus a matching switch case and tag entry.
        layoutCodes.put(R.layout.search_activity_child_search, 1);
        layoutCodes.put(R.layout.search_activity_journal_search, 2);
        layoutCodes.put(R.layout.search_activity_search,3);
        layoutCodes.put(R.layout.search_frag_search_input,4);
        layoutCodes.put(R.layout.search_fragment_base_search_list,5);
        layoutCodes.put(R.layout.search_fragment_child_search_history,6);
        layoutCodes.put(R.layout.search_fragment_journal_history,7);
        layoutCodes.put(R.layout.search_fragment_main_search_child_history,8);
        layoutCodes.put(R.layout.search_fragment_result_guide_filter,9);
        layoutCodes.put(R.layout.search_item_evidence_search_result,10);
        layoutCodes.put(R.layout.search_item_gongshi_keyword,11);
        layoutCodes.put(R.layout.search_item_guide_keyword,12);
        layoutCodes.put(R.layout.search_item_journal_result,13);
        layoutCodes.put(R.layout.search_item_main_search_child_history_tips,14);
        layoutCodes.put(R.layout.search_item_main_search_history_browse_title,15);
        layoutCodes.put(R.layout.search_item_main_search_keyword,16);
        layoutCodes.put(R.layout.search_item_search_all_result_title,17);
        layoutCodes.put(R.layout.search_item_search_history_browse_record,18);
        layoutCodes.put(R.layout.search_item_window_filter,19);
        layoutCodes.put(R.layout.search_main_fragment_search_child_result,20);
    }

    /**
     * Each call builds ten fresh mapper instances, one per dependent module or library, so that a
     * layout this mapper returns null for can still be looked up among them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 10 equals the number of mappers added below, so the list never
        // grows.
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
     * Builds the binding for a single root view: the layout id picks a local code, the code picks
     * a case, and the case checks the view's tag before constructing that case's binding class.
     * For example, R.layout.search_item_journal_result gives code 13, and a view tagged
     * "layout/search_item_journal_result_0" yields a JournalItemBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module is absent from the table, so this returns 0 and the
        // method falls through to null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is only read once the layout is known to belong here, so views of other
            // modules are never checked by this mapper.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to any case, so this
            // fails fast rather than returning null, which would send the caller on to other
            // mappers.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every code from 1 to 20 has a case that either returns or throws, so once a code is
            // found this switch never falls out to the final return.
            switch(localizedLayoutId) {
                case  1: {
                    // Only the "_0" tag for the layout is accepted; equals on the literal also
                    // copes with a tag that is not a String, which simply fails the match.
                    if("layout/search_activity_child_search_0".equals(tag)) {
                        return new SearchInputBinding(component, view);
                    }
                    // The layout is known but the tag differs, so the received tag is passed into
                    // the message to show what the view actually carried.
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_activity_child_search is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/search_activity_journal_search_0".equals(tag)) {
                        return new TitleSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_activity_journal_search is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/search_activity_search_0".equals(tag)) {
                        return new SearchContentBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_activity_search is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/search_frag_search_input_0".equals(tag)) {
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_frag_search_input is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/search_fragment_base_search_list_0".equals(tag)) {
                        return new RefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_fragment_base_search_list is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/search_fragment_child_search_history_0".equals(tag)) {
                        return new ListTipsBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_fragment_child_search_history is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/search_fragment_journal_history_0".equals(tag)) {
                        return new HistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_fragment_journal_history is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/search_fragment_main_search_child_history_0".equals(tag)) {
                        return new SearchTipsBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_fragment_main_search_child_history is invalid. Received: ", tag));
                }
                case  9: {
                    if("layout/search_fragment_result_guide_filter_0".equals(tag)) {
                        return new PopupFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_fragment_result_guide_filter is invalid. Received: ", tag));
                }
                case  10: {
                    if("layout/search_item_evidence_search_result_0".equals(tag)) {
                        return new SortDateTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_evidence_search_result is invalid. Received: ", tag));
                }
                case  11: {
                    if("layout/search_item_gongshi_keyword_0".equals(tag)) {
                        return new KeywordContentBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_gongshi_keyword is invalid. Received: ", tag));
                }
                case  12: {
                    if("layout/search_item_guide_keyword_0".equals(tag)) {
                        return new ArticleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_guide_keyword is invalid. Received: ", tag));
                }
                case  13: {
                    if("layout/search_item_journal_result_0".equals(tag)) {
                        return new JournalItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_journal_result is invalid. Received: ", tag));
                }
                case  14: {
                    if("layout/search_item_main_search_child_history_tips_0".equals(tag)) {
                        return new SingleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_main_search_child_history_tips is invalid. Received: ", tag));
                }
                case  15: {
                    if("layout/search_item_main_search_history_browse_title_0".equals(tag)) {
                        return new HistoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_main_search_history_browse_title is invalid. Received: ", tag));
                }
                case  16: {
                    if("layout/search_item_main_search_keyword_0".equals(tag)) {
                        return new KeywordAnchorBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_main_search_keyword is invalid. Received: ", tag));
                }
                case  17: {
                    if("layout/search_item_search_all_result_title_0".equals(tag)) {
                        return new TitleNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_search_all_result_title is invalid. Received: ", tag));
                }
                case  18: {
                    if("layout/search_item_search_history_browse_record_0".equals(tag)) {
                        return new SearchHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_search_history_browse_record is invalid. Received: ", tag));
                }
                case  19: {
                    if("layout/search_item_window_filter_0".equals(tag)) {
                        return new FilterItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_item_window_filter is invalid. Received: ", tag));
                }
                // The last code; a layout added with code 21 would need its own case here, or it
                // would reach the null return despite having a code.
                case  20: {
                    if("layout/search_main_fragment_search_child_result_0".equals(tag)) {
                        return new IndicatorPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for search_main_fragment_search_child_result is invalid. Received: ", tag));
                }
            }
        }
        // Null is returned only for layout ids missing from layoutCodes, signalling to the caller
        // that this mapper does not own the layout.
        return null;
    }

    /**
     * Variant for a layout whose root is several views; here it returns null for every input, and
     * throws only when the layout is known and the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before the table is consulted, so views[0] below is
        // never read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view variant: 0 means the layout belongs to another mapper.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its R.layout id, returning 0 for a null tag or one
     * that no search layout uses.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, so the explicit check is what makes a null tag map to 0.
        if (tag == null) {
            return 0;
        }
        // For "layout/search_item_window_filter_0" this gives R.layout.search_item_window_filter,
        // which layoutCodes then turns into code 19.
        final Integer tmpVal = SearchTagToLayoutMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * No binding variable ids are converted here; every call returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Inverse of layoutCodes keyed by tag string; each tag here must be the same literal that the
     * matching switch case in getDataBinder compares against.
     */
    public static class SearchTagToLayoutMap {
        /**
         * Sized for the twenty tags put in below.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(20);
        static {
            tagToLayoutId.put("layout/search_activity_child_search_0", R.layout.search_activity_child_search);
            tagToLayoutId.put("layout/search_activity_journal_search_0", R.layout.search_activity_journal_search);
            tagToLayoutId.put("layout/search_activity_search_0", R.layout.search_activity_search);
            tagToLayoutId.put("layout/search_frag_search_input_0", R.layout.search_frag_search_input);
            tagToLayoutId.put("layout/search_fragment_base_search_list_0", R.layout.search_fragment_base_search_list);
            tagToLayoutId.put("layout/search_fragment_child_search_history_0", R.layout.search_fragment_child_search_history);
            tagToLayoutId.put("layout/search_fragment_journal_history_0", R.layout.search_fragment_journal_history);
            tagToLayoutId.put("layout/search_fragment_main_search_child_history_0", R.layout.search_fragment_main_search_child_history);
            tagToLayoutId.put("layout/search_fragment_result_guide_filter_0", R.layout.search_fragment_result_guide_filter);
            tagToLayoutId.put("layout/search_item_evidence_search_result_0", R.layout.search_item_evidence_search_result);
            tagToLayoutId.put("layout/search_item_gongshi_keyword_0", R.layout.search_item_gongshi_keyword);
            tagToLayoutId.put("layout/search_item_guide_keyword_0", R.layout.search_item_guide_keyword);
            tagToLayoutId.put("layout/search_item_journal_result_0", R.layout.search_item_journal_result);
            tagToLayoutId.put("layout/search_item_main_search_child_history_tips_0", R.layout.search_item_main_search_child_history_tips);
            tagToLayoutId.put("layout/search_item_main_search_history_browse_title_0", R.layout.search_item_main_search_history_browse_title);
            tagToLayoutId.put("layout/search_item_main_search_keyword_0", R.layout.search_item_main_search_keyword);
            tagToLayoutId.put("layout/search_item_search_all_result_title_0", R.layout.search_item_search_all_result_title);
            tagToLayoutId.put("layout/search_item_search_history_browse_record_0", R.layout.search_item_search_history_browse_record);
            tagToLayoutId.put("layout/search_item_window_filter_0", R.layout.search_item_window_filter);
            tagToLayoutId.put("layout/search_main_fragment_search_child_result_0", R.layout.search_main_fragment_search_child_result);
        }
    }
}
