/*
 * Builds data-binding objects for this module's 27 bound layouts and maps their view tags back to
 * layout resource ids. getDataBinder looks up the resource id in layoutIds to get a local index
 * from 1 to 27. It then requires the view's tag to equal that layout's "layout/<name>_0" string
 * before it constructs the one binding class tied to that index. LayoutTags.tagToLayoutId is the
 * reverse table that getLayoutId reads. Both static tables are filled once, when their class
 * loads, and every instance shares them.
 */
package cn.org.dalrifen.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SubscribeDialogBinding;
import app.databinding.ItemKeywordBinding;
import app.databinding.TextSizeDialogBinding;
import app.databinding.CropDialogBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.ImageViewerBinding;
import app.databinding.ItemSelectBinding;
import app.databinding.PhotoDialogBinding;
import app.databinding.ItemRecordBinding;
import app.databinding.ListBinding;
import app.databinding.EditableCardBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemTitleRowBinding;
import app.databinding.DialogBinding;
import app.databinding.ItemImageBinding;
import app.databinding.InputDialogBinding;
import app.databinding.ItemArticleBinding;
import app.databinding.EditFolderDialogBinding;
import app.databinding.ItemFilterBinding;
import app.databinding.CollectFolderBinding;
import app.databinding.TopRightWindowBinding;
import app.databinding.FolderListBinding;
import app.databinding.UpdateContentBinding;
import app.databinding.OpenNoticeBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.TitleDescBinding;
import app.databinding.ListBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local index used by getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(27);
    static {
        // Local indexes run from 1 to 27 in layout-name order. 0 is left unused because
        // SparseIntArray.get returns 0 for an absent key, which getDataBinder reads as "not a
        // layout of this module".
        layoutIds.put(R.layout.common_activity_crop_image, 1);
        layoutIds.put(R.layout.common_activity_image_preview, 2);
        layoutIds.put(R.layout.common_activity_take_photo_dialog, 3);
        layoutIds.put(R.layout.common_base_list, 4);
        layoutIds.put(R.layout.common_browse_item_evidence, 5);
        layoutIds.put(R.layout.common_dialog_app_policy, 6);
        layoutIds.put(R.layout.common_dialog_center_mail, 7);
        layoutIds.put(R.layout.common_dialog_change_folder, 8);
        layoutIds.put(R.layout.common_dialog_collect_folder, 9);
        layoutIds.put(R.layout.common_dialog_join_folder, 10);
        layoutIds.put(R.layout.common_dialog_open_notice, 11);
        layoutIds.put(R.layout.common_dialog_permission_info, 12);
        layoutIds.put(R.layout.common_dialog_subscribe, 13);
        layoutIds.put(R.layout.common_dialog_text_size_zoom, 14);
        layoutIds.put(R.layout.common_dialog_version_update, 15);
        layoutIds.put(R.layout.common_item_create_folder, 16);
        layoutIds.put(R.layout.common_item_guide_list_2, 17);
        layoutIds.put(R.layout.common_item_home_news, 18);
        layoutIds.put(R.layout.common_item_home_question_day, 19);
        layoutIds.put(R.layout.common_item_image_preview, 20);
        layoutIds.put(R.layout.common_item_literature_list, 21);
        layoutIds.put(R.layout.common_item_window_filter, 22);
        layoutIds.put(R.layout.common_item_window_top_right, 23);
        layoutIds.put(R.layout.common_version_update_content, 24);
        layoutIds.put(R.layout.common_window_filter, 25);
        layoutIds.put(R.layout.common_window_top_right_list, 26);
        // Each index here needs a case with the same number in getDataBinder. An index without a
        // case falls out of the switch, and the method returns null.
        layoutIds.put(R.layout.commone_browse_item_drug, 27);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, with capacity 9 for the nine mappers added. Unlike
        // the lib_base list, this one includes the cn.org.dalrifen.lib_base mapper, which holds
        // the base_dialog_center and base_fragment_layout_list entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.org.dalrifen.bridge.DataBinderMapperImpl());
        result.add(new cn.org.dalrifen.lib_base.DataBinderMapperImpl());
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
        // An id that is not in layoutIds yields 0 here, so the block is skipped and the method
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The null-tag check runs before any case, so any of the 27 layouts inflated without a
            // tag throws RuntimeException, not IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag by exact string equality. A tag for the right layout with
            // a different suffix, such as "layout/common_base_list_1", does not match and throws
            // IllegalArgumentException naming the layout and the received tag.
            switch(localizedLayoutId) {
                // Most binding class names here differ from their layout names. This table is the
                // only link between them, so a renamed layout or class must be matched by hand
                // here.
                case  1: {
                if ("layout/common_activity_crop_image_0".equals(tag)) {
                    return new CropDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_activity_crop_image is invalid. Received: " + tag);
            }
                // common_activity_image_preview is bound with ImageViewerBinding. Case 20's item
                // layout uses the separate ItemImageBinding.
                case  2: {
                if ("layout/common_activity_image_preview_0".equals(tag)) {
                    return new ImageViewerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_activity_image_preview is invalid. Received: " + tag);
            }
                // To rename common_activity_take_photo_dialog, the layoutIds entry, this tag
                // string and the LayoutTags key must all change together.
                case  3: {
                if ("layout/common_activity_take_photo_dialog_0".equals(tag)) {
                    return new PhotoDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_activity_take_photo_dialog is invalid. Received: " + tag);
            }
                // common_base_list gives ListBinding, and case 26 gives the distinct class
                // ListBinding2, so each case must keep its own class.
                case  4: {
                if ("layout/common_base_list_0".equals(tag)) {
                    return new ListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_base_list is invalid. Received: " + tag);
            }
                // common_browse_item_evidence is bound with ItemCardBinding.
                case  5: {
                if ("layout/common_browse_item_evidence_0".equals(tag)) {
                    return new ItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_browse_item_evidence is invalid. Received: " + tag);
            }
                // common_dialog_app_policy is bound with DialogBinding.
                case  6: {
                if ("layout/common_dialog_app_policy_0".equals(tag)) {
                    return new DialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_app_policy is invalid. Received: " + tag);
            }
                // A view tagged "layout/common_dialog_center_mail_0" gets a new InputDialogBinding
                // on every call, built on the given component and view. Nothing is kept between
                // calls.
                case  7: {
                if ("layout/common_dialog_center_mail_0".equals(tag)) {
                    return new InputDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_center_mail is invalid. Received: " + tag);
            }
                // common_dialog_change_folder is bound with EditFolderDialogBinding.
                case  8: {
                if ("layout/common_dialog_change_folder_0".equals(tag)) {
                    return new EditFolderDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_change_folder is invalid. Received: " + tag);
            }
                // common_dialog_collect_folder is bound with CollectFolderBinding.
                case  9: {
                if ("layout/common_dialog_collect_folder_0".equals(tag)) {
                    return new CollectFolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_collect_folder is invalid. Received: " + tag);
            }
                // Index 10, common_dialog_join_folder, builds FolderListBinding. Index 9 uses
                // CollectFolderBinding, so the neighbouring folder dialogs use separate classes.
                case  10: {
                if ("layout/common_dialog_join_folder_0".equals(tag)) {
                    return new FolderListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_join_folder is invalid. Received: " + tag);
            }
                // common_dialog_open_notice is bound with OpenNoticeBinding.
                case  11: {
                if ("layout/common_dialog_open_notice_0".equals(tag)) {
                    return new OpenNoticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_open_notice is invalid. Received: " + tag);
            }
                // common_dialog_permission_info is bound with TitleDescBinding.
                case  12: {
                if ("layout/common_dialog_permission_info_0".equals(tag)) {
                    return new TitleDescBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_permission_info is invalid. Received: " + tag);
            }
                // common_dialog_subscribe is bound with SubscribeDialogBinding.
                case  13: {
                if ("layout/common_dialog_subscribe_0".equals(tag)) {
                    return new SubscribeDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_subscribe is invalid. Received: " + tag);
            }
                // common_dialog_text_size_zoom is bound with TextSizeDialogBinding.
                case  14: {
                if ("layout/common_dialog_text_size_zoom_0".equals(tag)) {
                    return new TextSizeDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_text_size_zoom is invalid. Received: " + tag);
            }
                // common_dialog_version_update gives UpdateDialogBinding. Its content layout at
                // case 24 gives UpdateContentBinding.
                case  15: {
                if ("layout/common_dialog_version_update_0".equals(tag)) {
                    return new UpdateDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_dialog_version_update is invalid. Received: " + tag);
            }
                // common_item_create_folder is bound with ItemSelectBinding.
                case  16: {
                if ("layout/common_item_create_folder_0".equals(tag)) {
                    return new ItemSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_item_create_folder is invalid. Received: " + tag);
            }
                // This layout name already ends in "_2", so its tag is the name plus "_0", giving
                // "layout/common_item_guide_list_2_0". The binding class is ItemRecordBinding.
                case  17: {
                if ("layout/common_item_guide_list_2_0".equals(tag)) {
                    return new ItemRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_item_guide_list_2 is invalid. Received: " + tag);
            }
                // common_item_home_news is bound with EditableCardBinding.
                case  18: {
                if ("layout/common_item_home_news_0".equals(tag)) {
                    return new EditableCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_item_home_news is invalid. Received: " + tag);
            }
                // common_item_home_question_day is bound with ItemTitleRowBinding.
                case  19: {
                if ("layout/common_item_home_question_day_0".equals(tag)) {
                    return new ItemTitleRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_item_home_question_day is invalid. Received: " + tag);
            }
                // common_item_image_preview is bound with ItemImageBinding.
                case  20: {
                if ("layout/common_item_image_preview_0".equals(tag)) {
                    return new ItemImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_item_image_preview is invalid. Received: " + tag);
            }
                // common_item_literature_list is bound with ItemArticleBinding.
                case  21: {
                if ("layout/common_item_literature_list_0".equals(tag)) {
                    return new ItemArticleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_item_literature_list is invalid. Received: " + tag);
            }
                // common_item_window_filter gives ItemFilterBinding. Case 25,
                // common_window_filter, gives RecyclerViewBinding.
                case  22: {
                if ("layout/common_item_window_filter_0".equals(tag)) {
                    return new ItemFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_item_window_filter is invalid. Received: " + tag);
            }
                // common_item_window_top_right is bound with TopRightWindowBinding.
                case  23: {
                if ("layout/common_item_window_top_right_0".equals(tag)) {
                    return new TopRightWindowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_item_window_top_right is invalid. Received: " + tag);
            }
                // common_version_update_content is bound with UpdateContentBinding.
                case  24: {
                if ("layout/common_version_update_content_0".equals(tag)) {
                    return new UpdateContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_version_update_content is invalid. Received: " + tag);
            }
                // common_window_filter is bound with RecyclerViewBinding.
                case  25: {
                if ("layout/common_window_filter_0".equals(tag)) {
                    return new RecyclerViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_window_filter is invalid. Received: " + tag);
            }
                // common_window_top_right_list is bound with ListBinding2.
                case  26: {
                if ("layout/common_window_top_right_list_0".equals(tag)) {
                    return new ListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for common_window_top_right_list is invalid. Received: " + tag);
            }
                // The layout is spelled commone_browse_item_drug, and the tag string and error
                // text use the same spelling. The case returns ItemKeywordBinding.
                case  27: {
                if ("layout/commone_browse_item_drug_0".equals(tag)) {
                    return new ItemKeywordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for commone_browse_item_drug is invalid. Received: " + tag);
            }
            }
        }
        // This is reached only when layoutId is not in layoutIds, because each case from 1 to 27
        // either returns or throws.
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
            // Only the first view's tag is checked. The other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no cases, so for any of the 27 layouts a tagged first view still
            // ends in null. The null-tag throw above is the only other outcome.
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
        // A null tag returns 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        // A tag that is absent from the map also gives 0, so 0 is the one "unknown" result. The
        // ternary keeps a null Integer from being unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutTags {
        /**
         * The initial capacity of 27 equals the number of entries. Each key is one of the exact
         * strings getDataBinder compares, mapped back to its R.layout id.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(27);

        static {
            // Each key is the layout name wrapped as "layout/<name>_0". For example,
            // common_activity_crop_image becomes "layout/common_activity_crop_image_0".
            tagToLayoutId.put("layout/common_activity_crop_image_0", R.layout.common_activity_crop_image);
            tagToLayoutId.put("layout/common_activity_image_preview_0", R.layout.common_activity_image_preview);
            tagToLayoutId.put("layout/common_activity_take_photo_dialog_0", R.layout.common_activity_take_photo_dialog);
            tagToLayoutId.put("layout/common_base_list_0", R.layout.common_base_list);
            tagToLayoutId.put("layout/common_browse_item_evidence_0", R.layout.common_browse_item_evidence);
            tagToLayoutId.put("layout/common_dialog_app_policy_0", R.layout.common_dialog_app_policy);
            tagToLayoutId.put("layout/common_dialog_center_mail_0", R.layout.common_dialog_center_mail);
            tagToLayoutId.put("layout/common_dialog_change_folder_0", R.layout.common_dialog_change_folder);
            tagToLayoutId.put("layout/common_dialog_collect_folder_0", R.layout.common_dialog_collect_folder);
            tagToLayoutId.put("layout/common_dialog_join_folder_0", R.layout.common_dialog_join_folder);
            tagToLayoutId.put("layout/common_dialog_open_notice_0", R.layout.common_dialog_open_notice);
            tagToLayoutId.put("layout/common_dialog_permission_info_0", R.layout.common_dialog_permission_info);
            tagToLayoutId.put("layout/common_dialog_subscribe_0", R.layout.common_dialog_subscribe);
            tagToLayoutId.put("layout/common_dialog_text_size_zoom_0", R.layout.common_dialog_text_size_zoom);
            tagToLayoutId.put("layout/common_dialog_version_update_0", R.layout.common_dialog_version_update);
            tagToLayoutId.put("layout/common_item_create_folder_0", R.layout.common_item_create_folder);
            tagToLayoutId.put("layout/common_item_guide_list_2_0", R.layout.common_item_guide_list_2);
            tagToLayoutId.put("layout/common_item_home_news_0", R.layout.common_item_home_news);
            tagToLayoutId.put("layout/common_item_home_question_day_0", R.layout.common_item_home_question_day);
            tagToLayoutId.put("layout/common_item_image_preview_0", R.layout.common_item_image_preview);
            tagToLayoutId.put("layout/common_item_literature_list_0", R.layout.common_item_literature_list);
            tagToLayoutId.put("layout/common_item_window_filter_0", R.layout.common_item_window_filter);
            tagToLayoutId.put("layout/common_item_window_top_right_0", R.layout.common_item_window_top_right);
            tagToLayoutId.put("layout/common_version_update_content_0", R.layout.common_version_update_content);
            tagToLayoutId.put("layout/common_window_filter_0", R.layout.common_window_filter);
            tagToLayoutId.put("layout/common_window_top_right_list_0", R.layout.common_window_top_right_list);
            // With one tag per layout, getLayoutId and getDataBinder cover the same 27 layouts.
            tagToLayoutId.put("layout/commone_browse_item_drug_0", R.layout.commone_browse_item_drug);
        }
    }
}
