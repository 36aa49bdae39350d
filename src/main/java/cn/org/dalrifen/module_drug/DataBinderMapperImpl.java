/*
 * Turns an inflated view of one of this module's 36 layouts into its data-binding object. A layout
 * resource id is first mapped through layoutIds to a local id from 1 to 36. The view's tag must
 * then equal the one string expected for that layout, and the binding class fixed for that local
 * id is built. getLayoutId goes the other way, from a tag string to a layout resource id, through
 * the LayoutTagHolder map. collectDependencies lists mappers from other packages, and layouts this
 * mapper does not know get null here. The constants, both maps and the switch must list the same
 * layouts in step.
 */
package cn.org.dalrifen.module_drug;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.ConcatUtil;
import app.drug.binding.AnchorBindingImpl;
import app.drug.binding.CatalogItemBinding;
import app.drug.binding.CategoryItemBinding;
import app.drug.binding.CompositionNameBindingImpl;
import app.drug.binding.DrugBreadBindingImpl;
import app.drug.binding.DrugDateRefreshBinding;
import app.drug.binding.DrugElementItemBinding;
import app.drug.binding.DrugImageBindingImpl;
import app.drug.binding.DrugInfoItemBinding;
import app.drug.binding.DrugInstructionBindingImpl;
import app.drug.binding.DrugListBinding;
import app.drug.binding.DrugMainActivityBinding;
import app.drug.binding.GardaTraMainBinding;
import app.drug.binding.EvidenceCatalogBinding;
import app.drug.binding.EvidenceCatalogItemBindingImpl;
import app.drug.binding.EvidenceDetailBindingImpl;
import app.drug.binding.EvidenceInfoBinding;
import app.drug.binding.EvidenceUpdateItemBindingImpl2;
import app.drug.binding.EvidenceMainBinding2;
import app.drug.binding.EvidenceMainBindingImpl;
import app.drug.binding.EvidenceSortItemBinding;
import app.drug.binding.EvidenceUpdateItemBindingImpl;
import app.drug.binding.FlexHotBinding;
import app.drug.binding.TitleFrameBinding;
import app.drug.binding.GradeListBinding;
import app.drug.binding.HotSortItemBinding;
import binding.InteractionMainItemBinding;
import app.drug.binding.MagicTabBindingImpl;
import app.drug.binding.NewDrugMainBinding;
import app.drug.binding.RecyclerListBinding;
import app.drug.binding.RefreshListBinding;
import app.drug.binding.SearchAssociateBindingImpl;
import app.drug.binding.TitleContainerBinding;
import app.drug.binding.TitleListBinding;
import app.drug.binding.TitleNavBinding;
import app.drug.binding.UpdateItemBinding;

/**
 * Has no instance state. Every table is static and is filled once during class initialisation, so
 * all instances share the same mappings and lookups only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Module-local ids for the layouts handled by this mapper
    private static final int LAYOUT_DRUGACTIVITYDRUGCATALOGUE = 1;
    /**
     * Local ids run from 1 with no gaps. 0 is left unused because SparseIntArray.get returns 0 for
     * a missing key, and getDataBinder treats 0 as "not one of this module's layouts". A new
     * layout would take 37 and needs a constant, a put in layoutIds, a case in the switch of
     * getDataBinder and a tag in LayoutTagHolder.
     */
    private static final int LAYOUT_DRUGACTIVITYDRUGINSTRUCTIONDETAIL = 2;
    private static final int LAYOUT_DRUGACTIVITYDRUGMAIN = 3;
    private static final int LAYOUT_DRUGACTIVITYDRUGUPDATELIST = 4;
    private static final int LAYOUT_DRUGACTIVITYDRUGWARNINGMAIN = 5;
    private static final int LAYOUT_DRUGACTIVITYEVIDENCECATALOGUE = 6;
    private static final int LAYOUT_DRUGACTIVITYEVIDENCECENTER = 7;
    private static final int LAYOUT_DRUGACTIVITYEVIDENCEDETAIL = 8;
    private static final int LAYOUT_DRUGACTIVITYEVIDENCEMAIN = 9;
    private static final int LAYOUT_DRUGACTIVITYEVIDENCEUPDATELIST = 10;
    private static final int LAYOUT_DRUGACTIVITYGLOBALNEWDRUGDETAIL = 11;
    private static final int LAYOUT_DRUGACTIVITYGLOBALNEWDRUGMAIN = 12;
    private static final int LAYOUT_DRUGACTIVITYINTERACTIONDETAIL = 13;
    private static final int LAYOUT_DRUGACTIVITYINTERACTIONMAIN = 14;
    private static final int LAYOUT_DRUGACTIVITYINTERACTIONSEARCH = 15;
    private static final int LAYOUT_DRUGACTIVITYSINGLEUSELIST = 16;
    private static final int LAYOUT_DRUGFRAGMENTCOMPOSTITIONDETAIL = 17;
    private static final int LAYOUT_DRUGFRAGMENTDRUGCATALOGUE = 18;
    private static final int LAYOUT_DRUGFRAGMENTEVIDENCECATALOGUE = 19;
    private static final int LAYOUT_DRUGITEMCATALOGUE = 20;
    private static final int LAYOUT_DRUGITEMDEGREELIST = 21;
    private static final int LAYOUT_DRUGITEMDRUGELEMENT = 22;
    private static final int LAYOUT_DRUGITEMDRUGHOTSORT = 23;
    private static final int LAYOUT_DRUGITEMDRUGLASTELYUPDATE = 24;
    private static final int LAYOUT_DRUGITEMDRUGWARN = 25;
    private static final int LAYOUT_DRUGITEMEVIDENCECATALOGUE = 26;
    private static final int LAYOUT_DRUGITEMEVIDENCECENTER = 27;
    private static final int LAYOUT_DRUGITEMEVIDENCEDETAILCATALOGUE = 28;
    private static final int LAYOUT_DRUGITEMEVIDENCELASTELYUPDATE = 29;
    private static final int LAYOUT_DRUGITEMEVIDENCESORT = 30;
    private static final int LAYOUT_DRUGITEMGLOBALNEWDRUG = 31;
    private static final int LAYOUT_DRUGITEMINSTRUCTIONDETAILCATALOGUE = 32;
    private static final int LAYOUT_DRUGITEMINTERACTIONMAIN = 33;
    private static final int LAYOUT_DRUGITEMINTERACTIONMAINLISTHEADER = 34;
    private static final int LAYOUT_DRUGITEMINTERACTIONSEARCH = 35;
    /**
     * The highest local id equals the number of layouts, 36, which is also the initial capacity
     * given to both layoutIds and layoutTags.
     */
    private static final int LAYOUT_DRUGITEMSIGLEUSEELEMENT = 36;

    /**
     * Keys are R.layout resource ids and values are the local ids above. The array is public and
     * mutable. A value added with no matching case in getDataBinder makes that method leave the
     * switch and return null, after first requiring the view to have a tag.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(36);

    static {
        // Runs once when the class is initialised. Each put pairs one layout with its local id.
        // Putting the same key twice would silently keep only the later value, so each layout
        // appears exactly once.
        layoutIds.put(R.layout.drug_activity_drug_catalogue, LAYOUT_DRUGACTIVITYDRUGCATALOGUE);
        layoutIds.put(R.layout.drug_activity_drug_instruction_detail, LAYOUT_DRUGACTIVITYDRUGINSTRUCTIONDETAIL);
        layoutIds.put(R.layout.drug_activity_drug_main, LAYOUT_DRUGACTIVITYDRUGMAIN);
        layoutIds.put(R.layout.drug_activity_drug_update_list, LAYOUT_DRUGACTIVITYDRUGUPDATELIST);
        layoutIds.put(R.layout.drug_activity_drug_warning_main, LAYOUT_DRUGACTIVITYDRUGWARNINGMAIN);
        layoutIds.put(R.layout.drug_activity_evidence_catalogue, LAYOUT_DRUGACTIVITYEVIDENCECATALOGUE);
        layoutIds.put(R.layout.drug_activity_evidence_center, LAYOUT_DRUGACTIVITYEVIDENCECENTER);
        layoutIds.put(R.layout.drug_activity_evidence_detail, LAYOUT_DRUGACTIVITYEVIDENCEDETAIL);
        layoutIds.put(R.layout.drug_activity_evidence_main, LAYOUT_DRUGACTIVITYEVIDENCEMAIN);
        layoutIds.put(R.layout.drug_activity_evidence_update_list, LAYOUT_DRUGACTIVITYEVIDENCEUPDATELIST);
        layoutIds.put(R.layout.drug_activity_global_new_drug_detail, LAYOUT_DRUGACTIVITYGLOBALNEWDRUGDETAIL);
        layoutIds.put(R.layout.drug_activity_global_new_drug_main, LAYOUT_DRUGACTIVITYGLOBALNEWDRUGMAIN);
        layoutIds.put(R.layout.drug_activity_interaction_detail, LAYOUT_DRUGACTIVITYINTERACTIONDETAIL);
        layoutIds.put(R.layout.drug_activity_interaction_main, LAYOUT_DRUGACTIVITYINTERACTIONMAIN);
        layoutIds.put(R.layout.drug_activity_interaction_search, LAYOUT_DRUGACTIVITYINTERACTIONSEARCH);
        layoutIds.put(R.layout.drug_activity_single_use_list, LAYOUT_DRUGACTIVITYSINGLEUSELIST);
        layoutIds.put(R.layout.drug_fragment_compostition_detail, LAYOUT_DRUGFRAGMENTCOMPOSTITIONDETAIL);
        layoutIds.put(R.layout.drug_fragment_drug_catalogue, LAYOUT_DRUGFRAGMENTDRUGCATALOGUE);
        layoutIds.put(R.layout.drug_fragment_evidence_catalogue, LAYOUT_DRUGFRAGMENTEVIDENCECATALOGUE);
        // Local ids 20 to 36 belong to the drug_item_* layouts, 17 to 19 to the fragment layouts
        // and 1 to 16 to the activity layouts. Lookups treat all groups the same way; the grouping
        // only follows the order of the entries.
        layoutIds.put(R.layout.drug_item_catalogue, LAYOUT_DRUGITEMCATALOGUE);
        layoutIds.put(R.layout.drug_item_degree_list, LAYOUT_DRUGITEMDEGREELIST);
        layoutIds.put(R.layout.drug_item_drug_element, LAYOUT_DRUGITEMDRUGELEMENT);
        layoutIds.put(R.layout.drug_item_drug_hot_sort, LAYOUT_DRUGITEMDRUGHOTSORT);
        layoutIds.put(R.layout.drug_item_drug_lastely_update, LAYOUT_DRUGITEMDRUGLASTELYUPDATE);
        layoutIds.put(R.layout.drug_item_drug_warn, LAYOUT_DRUGITEMDRUGWARN);
        layoutIds.put(R.layout.drug_item_evidence_catalogue, LAYOUT_DRUGITEMEVIDENCECATALOGUE);
        layoutIds.put(R.layout.drug_item_evidence_center, LAYOUT_DRUGITEMEVIDENCECENTER);
        layoutIds.put(R.layout.drug_item_evidence_detail_catalogue, LAYOUT_DRUGITEMEVIDENCEDETAILCATALOGUE);
        layoutIds.put(R.layout.drug_item_evidence_lastely_update, LAYOUT_DRUGITEMEVIDENCELASTELYUPDATE);
        layoutIds.put(R.layout.drug_item_evidence_sort, LAYOUT_DRUGITEMEVIDENCESORT);
        layoutIds.put(R.layout.drug_item_global_new_drug, LAYOUT_DRUGITEMGLOBALNEWDRUG);
        layoutIds.put(R.layout.drug_item_instruction_detail_catalogue, LAYOUT_DRUGITEMINSTRUCTIONDETAILCATALOGUE);
        layoutIds.put(R.layout.drug_item_interaction_main, LAYOUT_DRUGITEMINTERACTIONMAIN);
        layoutIds.put(R.layout.drug_item_interaction_main_list_header, LAYOUT_DRUGITEMINTERACTIONMAINLISTHEADER);
        layoutIds.put(R.layout.drug_item_interaction_search, LAYOUT_DRUGITEMINTERACTIONSEARCH);
        layoutIds.put(R.layout.drug_item_sigle_use_element, LAYOUT_DRUGITEMSIGLEUSEELEMENT);
    }

    /**
     * Builds a new list on every call with ten fresh mapper instances: one from androidx, seven
     * from other cn.org.dalrifen packages and two from other packages. The capacity of 10 equals
     * the number of adds, so the list never has to grow. Nothing is cached between calls.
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
     * Looks up the local id, requires the root view to carry a tag, then returns the binding fixed
     * for that layout if the tag matches. Example: R.layout.drug_item_catalogue gives local id 20.
     * A tag of "layout/drug_item_catalogue_0" then yields a new CategoryItemBinding, and any other
     * non-null tag throws IllegalArgumentException. A layout id absent from layoutIds gives 0, and
     * the method returns null without reading the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this module, so views of
            // other layouts never need one. For this module's layouts a missing tag throws
            // RuntimeException rather than producing null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so no case falls through. The final
            // return null is therefore reached only when the local id is 0 or has no case. The
            // class built is fixed by the case, not by any naming rule. For example,
            // drug_activity_drug_catalogue builds DrugBreadBindingImpl.
            switch (localizedLayoutId) {
                case LAYOUT_DRUGACTIVITYDRUGCATALOGUE: {
                    // equals is called on the string literal, so a tag of another type simply
                    // fails the comparison and reaches the throw instead of raising
                    // ClassCastException. Each expected string is the same key stored for this
                    // layout in LayoutTagHolder.
                    if ("layout/drug_activity_drug_catalogue_0".equals(tag)) {
                        return new DrugBreadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_drug_catalogue is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYDRUGINSTRUCTIONDETAIL: {
                    if ("layout/drug_activity_drug_instruction_detail_0".equals(tag)) {
                        return new DrugInstructionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_drug_instruction_detail is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYDRUGMAIN: {
                    if ("layout/drug_activity_drug_main_0".equals(tag)) {
                        // Every case returns the result as ViewDataBinding. A caller that needs
                        // the concrete class, here DrugMainActivityBinding, has to cast it.
                        return new DrugMainActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_drug_main is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYDRUGUPDATELIST: {
                    if ("layout/drug_activity_drug_update_list_0".equals(tag)) {
                        return new DrugDateRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_drug_update_list is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYDRUGWARNINGMAIN: {
                    if ("layout/drug_activity_drug_warning_main_0".equals(tag)) {
                        return new GardaTraMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_drug_warning_main is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYEVIDENCECATALOGUE: {
                    if ("layout/drug_activity_evidence_catalogue_0".equals(tag)) {
                        return new TitleNavBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_evidence_catalogue is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYEVIDENCECENTER: {
                    if ("layout/drug_activity_evidence_center_0".equals(tag)) {
                        return new TitleListBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_evidence_center is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYEVIDENCEDETAIL: {
                    if ("layout/drug_activity_evidence_detail_0".equals(tag)) {
                        return new EvidenceDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_evidence_detail is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYEVIDENCEMAIN: {
                    if ("layout/drug_activity_evidence_main_0".equals(tag)) {
                        // Note the pairing here: drug_activity_evidence_main builds
                        // EvidenceMainBinding2, while drug_activity_interaction_main further down
                        // builds EvidenceMainBindingImpl. The choice follows the case label, not
                        // the similar class names.
                        return new EvidenceMainBinding2(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_evidence_main is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYEVIDENCEUPDATELIST: {
                    if ("layout/drug_activity_evidence_update_list_0".equals(tag)) {
                        return new RefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_evidence_update_list is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYGLOBALNEWDRUGDETAIL: {
                    if ("layout/drug_activity_global_new_drug_detail_0".equals(tag)) {
                        // The global new drug detail layout is bound with TitleFrameBinding. A
                        // view from this layout cast to any other binding type by the caller would
                        // fail at run time.
                        return new TitleFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_global_new_drug_detail is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYGLOBALNEWDRUGMAIN: {
                    if ("layout/drug_activity_global_new_drug_main_0".equals(tag)) {
                        return new NewDrugMainBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_global_new_drug_main is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYINTERACTIONDETAIL: {
                    if ("layout/drug_activity_interaction_detail_0".equals(tag)) {
                        return new TitleContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_interaction_detail is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYINTERACTIONMAIN: {
                    if ("layout/drug_activity_interaction_main_0".equals(tag)) {
                        return new EvidenceMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_interaction_main is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYINTERACTIONSEARCH: {
                    if ("layout/drug_activity_interaction_search_0".equals(tag)) {
                        return new SearchAssociateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_interaction_search is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGACTIVITYSINGLEUSELIST: {
                    if ("layout/drug_activity_single_use_list_0".equals(tag)) {
                        return new MagicTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_activity_single_use_list is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGFRAGMENTCOMPOSTITIONDETAIL: {
                    if ("layout/drug_fragment_compostition_detail_0".equals(tag)) {
                        // The fragment layouts go through the same tag check and construction as
                        // the activity and item layouts. Nothing in the lookup depends on which
                        // group a local id falls in.
                        return new GradeListBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_fragment_compostition_detail is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGFRAGMENTDRUGCATALOGUE: {
                    if ("layout/drug_fragment_drug_catalogue_0".equals(tag)) {
                        return new DrugListBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_fragment_drug_catalogue is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGFRAGMENTEVIDENCECATALOGUE: {
                    if ("layout/drug_fragment_evidence_catalogue_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_fragment_evidence_catalogue is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMCATALOGUE: {
                    if ("layout/drug_item_catalogue_0".equals(tag)) {
                        return new CategoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_catalogue is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMDEGREELIST: {
                    if ("layout/drug_item_degree_list_0".equals(tag)) {
                        return new DrugImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_degree_list is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMDRUGELEMENT: {
                    if ("layout/drug_item_drug_element_0".equals(tag)) {
                        return new DrugElementItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_drug_element is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMDRUGHOTSORT: {
                    if ("layout/drug_item_drug_hot_sort_0".equals(tag)) {
                        return new HotSortItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_drug_hot_sort is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMDRUGLASTELYUPDATE: {
                    if ("layout/drug_item_drug_lastely_update_0".equals(tag)) {
                        return new UpdateItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_drug_lastely_update is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMDRUGWARN: {
                    if ("layout/drug_item_drug_warn_0".equals(tag)) {
                        return new EvidenceInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_drug_warn is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMEVIDENCECATALOGUE: {
                    if ("layout/drug_item_evidence_catalogue_0".equals(tag)) {
                        return new EvidenceCatalogBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_evidence_catalogue is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMEVIDENCECENTER: {
                    if ("layout/drug_item_evidence_center_0".equals(tag)) {
                        // drug_item_evidence_center builds EvidenceUpdateItemBindingImpl, and
                        // drug_item_evidence_lastely_update builds EvidenceUpdateItemBindingImpl2.
                        // Swapping the two cases would attach each layout's view to the other
                        // layout's binding class.
                        return new EvidenceUpdateItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_evidence_center is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMEVIDENCEDETAILCATALOGUE: {
                    if ("layout/drug_item_evidence_detail_catalogue_0".equals(tag)) {
                        return new EvidenceCatalogItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_evidence_detail_catalogue is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMEVIDENCELASTELYUPDATE: {
                    if ("layout/drug_item_evidence_lastely_update_0".equals(tag)) {
                        return new EvidenceUpdateItemBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_evidence_lastely_update is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMEVIDENCESORT: {
                    if ("layout/drug_item_evidence_sort_0".equals(tag)) {
                        return new EvidenceSortItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_evidence_sort is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMGLOBALNEWDRUG: {
                    if ("layout/drug_item_global_new_drug_0".equals(tag)) {
                        return new DrugInfoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_global_new_drug is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMINSTRUCTIONDETAILCATALOGUE: {
                    if ("layout/drug_item_instruction_detail_catalogue_0".equals(tag)) {
                        return new CatalogItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_instruction_detail_catalogue is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMINTERACTIONMAIN: {
                    if ("layout/drug_item_interaction_main_0".equals(tag)) {
                        // InteractionMainItemBinding is the only binding here imported from the
                        // binding package; every other class comes from app.drug.binding.
                        return new InteractionMainItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_interaction_main is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMINTERACTIONMAINLISTHEADER: {
                    if ("layout/drug_item_interaction_main_list_header_0".equals(tag)) {
                        return new FlexHotBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_interaction_main_list_header is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMINTERACTIONSEARCH: {
                    if ("layout/drug_item_interaction_search_0".equals(tag)) {
                        return new AnchorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_interaction_search is invalid. Received: ", tag));
                }
                case LAYOUT_DRUGITEMSIGLEUSEELEMENT: {
                    if ("layout/drug_item_sigle_use_element_0".equals(tag)) {
                        return new CompositionNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for drug_item_sigle_use_element is invalid. Received: ", tag));
                }
            }
        }
        // Null means this mapper has no binding for the given layout id. The mappers listed by
        // collectDependencies cover other layouts.
        return null;
    }

    /**
     * Variant for a layout with several root views. A null or empty array returns null before any
     * lookup. For this module's layouts the first view must carry a tag, or RuntimeException is
     * thrown. After that check the method returns null in every case, so no binding is ever built
     * from a view array here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined; the tags of the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns null for every id; this mapper resolves no BR ids to names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout id, with 0 meaning unknown. Example:
     * "layout/drug_item_drug_warn_0" returns R.layout.drug_item_drug_warn, while
     * "layout/drug_item_drug_warn_1", an unlisted tag or null all return 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early for null also avoids touching LayoutTagHolder, so that class is not
        // initialised just to look up nothing.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagHolder.layoutTags.get(tag);
        // get returns null for a missing key. It is mapped to 0 here because unboxing that null
        // directly would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * As a nested class, its map is built only when the class is first used, normally by the first
     * getLayoutId call with a non-null tag. Loading DataBinderMapperImpl alone does not build it.
     */
    public static class LayoutTagHolder {
        /**
         * Holds 36 entries. With HashMap's default load factor of 0.75, the requested capacity of
         * 36 is rounded up to a table of 64 with a resize threshold of 48, so filling it never
         * rehashes. The map is public, static and mutable, so entries put by other code change
         * what getLayoutId returns.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(36);

        static {
            // Each key is the same string that getDataBinder compares against for that layout. If
            // one side changes without the other, getLayoutId would still find the layout while
            // getDataBinder rejects the tag.
            layoutTags.put("layout/drug_activity_drug_catalogue_0", R.layout.drug_activity_drug_catalogue);
            layoutTags.put("layout/drug_activity_drug_instruction_detail_0", R.layout.drug_activity_drug_instruction_detail);
            layoutTags.put("layout/drug_activity_drug_main_0", R.layout.drug_activity_drug_main);
            layoutTags.put("layout/drug_activity_drug_update_list_0", R.layout.drug_activity_drug_update_list);
            layoutTags.put("layout/drug_activity_drug_warning_main_0", R.layout.drug_activity_drug_warning_main);
            layoutTags.put("layout/drug_activity_evidence_catalogue_0", R.layout.drug_activity_evidence_catalogue);
            layoutTags.put("layout/drug_activity_evidence_center_0", R.layout.drug_activity_evidence_center);
            layoutTags.put("layout/drug_activity_evidence_detail_0", R.layout.drug_activity_evidence_detail);
            layoutTags.put("layout/drug_activity_evidence_main_0", R.layout.drug_activity_evidence_main);
            layoutTags.put("layout/drug_activity_evidence_update_list_0", R.layout.drug_activity_evidence_update_list);
            layoutTags.put("layout/drug_activity_global_new_drug_detail_0", R.layout.drug_activity_global_new_drug_detail);
            layoutTags.put("layout/drug_activity_global_new_drug_main_0", R.layout.drug_activity_global_new_drug_main);
            layoutTags.put("layout/drug_activity_interaction_detail_0", R.layout.drug_activity_interaction_detail);
            layoutTags.put("layout/drug_activity_interaction_main_0", R.layout.drug_activity_interaction_main);
            layoutTags.put("layout/drug_activity_interaction_search_0", R.layout.drug_activity_interaction_search);
            layoutTags.put("layout/drug_activity_single_use_list_0", R.layout.drug_activity_single_use_list);
            layoutTags.put("layout/drug_fragment_compostition_detail_0", R.layout.drug_fragment_compostition_detail);
            layoutTags.put("layout/drug_fragment_drug_catalogue_0", R.layout.drug_fragment_drug_catalogue);
            layoutTags.put("layout/drug_fragment_evidence_catalogue_0", R.layout.drug_fragment_evidence_catalogue);
            layoutTags.put("layout/drug_item_catalogue_0", R.layout.drug_item_catalogue);
            layoutTags.put("layout/drug_item_degree_list_0", R.layout.drug_item_degree_list);
            layoutTags.put("layout/drug_item_drug_element_0", R.layout.drug_item_drug_element);
            layoutTags.put("layout/drug_item_drug_hot_sort_0", R.layout.drug_item_drug_hot_sort);
            layoutTags.put("layout/drug_item_drug_lastely_update_0", R.layout.drug_item_drug_lastely_update);
            layoutTags.put("layout/drug_item_drug_warn_0", R.layout.drug_item_drug_warn);
            layoutTags.put("layout/drug_item_evidence_catalogue_0", R.layout.drug_item_evidence_catalogue);
            layoutTags.put("layout/drug_item_evidence_center_0", R.layout.drug_item_evidence_center);
            layoutTags.put("layout/drug_item_evidence_detail_catalogue_0", R.layout.drug_item_evidence_detail_catalogue);
            layoutTags.put("layout/drug_item_evidence_lastely_update_0", R.layout.drug_item_evidence_lastely_update);
            layoutTags.put("layout/drug_item_evidence_sort_0", R.layout.drug_item_evidence_sort);
            layoutTags.put("layout/drug_item_global_new_drug_0", R.layout.drug_item_global_new_drug);
            layoutTags.put("layout/drug_item_instruction_detail_catalogue_0", R.layout.drug_item_instruction_detail_catalogue);
            layoutTags.put("layout/drug_item_interaction_main_0", R.layout.drug_item_interaction_main);
            layoutTags.put("layout/drug_item_interaction_main_list_header_0", R.layout.drug_item_interaction_main_list_header);
            layoutTags.put("layout/drug_item_interaction_search_0", R.layout.drug_item_interaction_search);
            // This is the last of 36 entries, one for each layout in layoutIds, so every layout
            // this mapper binds can also be found by its tag.
            layoutTags.put("layout/drug_item_sigle_use_element_0", R.layout.drug_item_sigle_use_element);
        }
    }
}
