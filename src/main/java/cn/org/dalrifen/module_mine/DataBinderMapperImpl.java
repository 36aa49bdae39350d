/*
 * Resolves data-binding objects for this module's twenty-nine layouts and hands the binding
 * runtime the mappers of other modules. getDataBinder turns a layout resource id into a local
 * index (1 to 29) via layoutIdLookup. It then checks the root view's tag against the exact
 * "layout/<name>_0" string and builds the binding class its switch pairs with that index.
 * getLayoutId goes the other way, from tag to resource id, through MineLayoutTagHolder. Index 29
 * is the only layout whose binding is built from a view array, so it appears in both getDataBinder
 * overloads. The id table, both switches and the tag map must list the same layouts under the same
 * indices.
 */
package cn.org.dalrifen.module_mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ConcatUtil;
import mine.databinding.OpinionFeedbackBindingImpl;
import mine.databinding.ItemEditStateBindingImpl;
import mine.databinding.AboutUsBindingImpl;
import mine.databinding.PersonInfoBindingImpl;
import mine.databinding.ItemAvatarBindingImpl;
import mine.databinding.PhoneCodeBindingImpl;
import mine.databinding.PrivacySettingBindingImpl;
import mine.databinding.ItemInfoRowBindingImpl;
import mine.databinding.AccountSettingBindingImpl;
import mine.databinding.SettingBindingImpl;
import mine.databinding.IndicatorPagerBindingImpl;
import mine.databinding.ContainBindingImpl;
import mine.databinding.PrizeExchangeBinding;
import mine.databinding.CustomerServiceBinding;
import mine.databinding.BrowseBottomBarBinding;
import mine.databinding.DialogConfirmBinding;
import mine.databinding.MailboxEditBinding;
import mine.databinding.RefreshListBinding;
import mine.databinding.AllMessageBindingImpl;
import mine.databinding.MineIndicatorBindingImpl;
import mine.databinding.ModifyPhoneBindingImpl;
import mine.databinding.MineFragmentBindingImpl;
import mine.databinding.CodeInputBinding;
import mine.databinding.NotificationListBinding;
import mine.databinding.NameEditBinding;
import mine.databinding.MessageItemBinding;
import mine.databinding.FolderSelectBinding;
import mine.databinding.OpinionItemBinding;
import mine.databinding.LiteraturePushSettingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once during class initialization, so
 * all instances answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in the switches below.
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(29);

    static {
        // Indices run from 1 to 29 in the alphabetical order of the layout names. Each must be
        // distinct and above zero, because SparseIntArray.get returns 0 for an absent key and
        // getDataBinder reads 0 as "not a layout of this module". A new layout takes the next free
        // number and also needs a switch case and a tag-map entry.
        layoutIdLookup.put(R.layout.mine_activity_about_us, 1);
        layoutIdLookup.put(R.layout.mine_activity_account_destroy, 2);
        layoutIdLookup.put(R.layout.mine_activity_accout_setting, 3);
        layoutIdLookup.put(R.layout.mine_activity_browser_activity, 4);
        layoutIdLookup.put(R.layout.mine_activity_exchange_prize, 5);
        layoutIdLookup.put(R.layout.mine_activity_history_record, 6);
        layoutIdLookup.put(R.layout.mine_activity_mailbox_setting, 7);
        layoutIdLookup.put(R.layout.mine_activity_message_list, 8);
        layoutIdLookup.put(R.layout.mine_activity_modify_mobile_bind_phone, 9);
        layoutIdLookup.put(R.layout.mine_activity_modify_mobile_get_code, 10);
        layoutIdLookup.put(R.layout.mine_activity_modify_name, 11);
        layoutIdLookup.put(R.layout.mine_activity_my_collect, 12);
        layoutIdLookup.put(R.layout.mine_activity_notice_setting, 13);
        layoutIdLookup.put(R.layout.mine_activity_opinion_feedback, 14);
        layoutIdLookup.put(R.layout.mine_activity_person_info, 15);
        layoutIdLookup.put(R.layout.mine_activity_privacy_setting, 16);
        layoutIdLookup.put(R.layout.mine_activity_setting, 17);
        layoutIdLookup.put(R.layout.mine_activity_zone, 18);
        layoutIdLookup.put(R.layout.mine_dialog_customer_info, 19);
        layoutIdLookup.put(R.layout.mine_dialog_wechat_service, 20);
        layoutIdLookup.put(R.layout.mine_fragment_base_browser_list, 21);
        layoutIdLookup.put(R.layout.mine_fragment_default_collect_browse, 22);
        layoutIdLookup.put(R.layout.mine_fragment_mine, 23);
        layoutIdLookup.put(R.layout.mine_fragment_push_histroy, 24);
        layoutIdLookup.put(R.layout.mine_item_message, 25);
        layoutIdLookup.put(R.layout.mine_item_opinion_feedback, 26);
        layoutIdLookup.put(R.layout.mine_item_push_history, 27);
        layoutIdLookup.put(R.layout.mine_item_zone, 28);
        // Index 29 is referenced by the single-view switch and by the view-array overload, so
        // renumbering it means editing both.
        layoutIdLookup.put(R.layout.mine_privacy_setting_item, 29);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list of ten dependency mappers is built on each call; the capacity of 10 equals
        // the number of entries added.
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
        // Example: R.layout.mine_fragment_mine gives 23 and leads to MineFragmentBindingImpl; a
        // resource id from another module gives 0, and the method falls through to return null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with no tag is treated as an error and throws, unlike an unknown
            // layout, which is a quiet miss returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one exact string, using the constant as the receiver
            // of equals. Any tag that is not that string, such as a non-string object or the same
            // name with suffix _1, reaches that layout's IllegalArgumentException.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/mine_activity_about_us_0".equals(tag)) {
                        return new AboutUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_about_us is invalid. Received: ",tag));
                }
                // The binding class a layout gets is decided by this pairing, not by matching
                // names: index 2 builds PhoneCodeBindingImpl, index 4 builds
                // IndicatorPagerBindingImpl and index 20 builds DialogConfirmBinding. Change a
                // pairing only together with the binding class it constructs.
                case  2: {
                    if ("layout/mine_activity_account_destroy_0".equals(tag)) {
                        return new PhoneCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_account_destroy is invalid. Received: ",tag));
                }
                case  3: {
                    if ("layout/mine_activity_accout_setting_0".equals(tag)) {
                        return new AccountSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_accout_setting is invalid. Received: ",tag));
                }
                case  4: {
                    if ("layout/mine_activity_browser_activity_0".equals(tag)) {
                        return new IndicatorPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_browser_activity is invalid. Received: ",tag));
                }
                case  5: {
                    if ("layout/mine_activity_exchange_prize_0".equals(tag)) {
                        return new PrizeExchangeBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_exchange_prize is invalid. Received: ",tag));
                }
                case  6: {
                    if ("layout/mine_activity_history_record_0".equals(tag)) {
                        return new BrowseBottomBarBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_history_record is invalid. Received: ",tag));
                }
                case  7: {
                    if ("layout/mine_activity_mailbox_setting_0".equals(tag)) {
                        return new MailboxEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_mailbox_setting is invalid. Received: ",tag));
                }
                case  8: {
                    if ("layout/mine_activity_message_list_0".equals(tag)) {
                        return new AllMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_message_list is invalid. Received: ",tag));
                }
                case  9: {
                    if ("layout/mine_activity_modify_mobile_bind_phone_0".equals(tag)) {
                        return new ModifyPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_modify_mobile_bind_phone is invalid. Received: ",tag));
                }
                case  10: {
                    if ("layout/mine_activity_modify_mobile_get_code_0".equals(tag)) {
                        return new CodeInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_modify_mobile_get_code is invalid. Received: ",tag));
                }
                case  11: {
                    if ("layout/mine_activity_modify_name_0".equals(tag)) {
                        return new NameEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_modify_name is invalid. Received: ",tag));
                }
                case  12: {
                    if ("layout/mine_activity_my_collect_0".equals(tag)) {
                        return new FolderSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_my_collect is invalid. Received: ",tag));
                }
                case  13: {
                    if ("layout/mine_activity_notice_setting_0".equals(tag)) {
                        return new LiteraturePushSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_notice_setting is invalid. Received: ",tag));
                }
                case  14: {
                    if ("layout/mine_activity_opinion_feedback_0".equals(tag)) {
                        return new OpinionFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_opinion_feedback is invalid. Received: ",tag));
                }
                case  15: {
                    if ("layout/mine_activity_person_info_0".equals(tag)) {
                        return new PersonInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_person_info is invalid. Received: ",tag));
                }
                case  16: {
                    if ("layout/mine_activity_privacy_setting_0".equals(tag)) {
                        return new PrivacySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_privacy_setting is invalid. Received: ",tag));
                }
                case  17: {
                    if ("layout/mine_activity_setting_0".equals(tag)) {
                        return new SettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_setting is invalid. Received: ",tag));
                }
                case  18: {
                    if ("layout/mine_activity_zone_0".equals(tag)) {
                        return new ContainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_activity_zone is invalid. Received: ",tag));
                }
                case  19: {
                    if ("layout/mine_dialog_customer_info_0".equals(tag)) {
                        return new CustomerServiceBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_dialog_customer_info is invalid. Received: ",tag));
                }
                case  20: {
                    if ("layout/mine_dialog_wechat_service_0".equals(tag)) {
                        return new DialogConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_dialog_wechat_service is invalid. Received: ",tag));
                }
                case  21: {
                    if ("layout/mine_fragment_base_browser_list_0".equals(tag)) {
                        return new RefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_fragment_base_browser_list is invalid. Received: ",tag));
                }
                case  22: {
                    if ("layout/mine_fragment_default_collect_browse_0".equals(tag)) {
                        return new MineIndicatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_fragment_default_collect_browse is invalid. Received: ",tag));
                }
                case  23: {
                    if ("layout/mine_fragment_mine_0".equals(tag)) {
                        return new MineFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_fragment_mine is invalid. Received: ",tag));
                }
                case  24: {
                    if ("layout/mine_fragment_push_histroy_0".equals(tag)) {
                        return new NotificationListBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_fragment_push_histroy is invalid. Received: ",tag));
                }
                case  25: {
                    if ("layout/mine_item_message_0".equals(tag)) {
                        return new MessageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_item_message is invalid. Received: ",tag));
                }
                case  26: {
                    if ("layout/mine_item_opinion_feedback_0".equals(tag)) {
                        return new OpinionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_item_opinion_feedback is invalid. Received: ",tag));
                }
                case  27: {
                    if ("layout/mine_item_push_history_0".equals(tag)) {
                        return new ItemEditStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_item_push_history is invalid. Received: ",tag));
                }
                case  28: {
                    if ("layout/mine_item_zone_0".equals(tag)) {
                        return new ItemAvatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_item_zone is invalid. Received: ",tag));
                }
                // This binding's constructor takes a View array rather than a single root, so the
                // lone view is wrapped in a one-element array to reach the same constructor the
                // view-array overload uses.
                case  29: {
                    if ("layout/mine_privacy_setting_item_0".equals(tag)) {
                        return new ItemInfoRowBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_privacy_setting_item is invalid. Received: ",tag));
                }
            }
        }
        // Reached only when the id has no entry in layoutIdLookup; every index from 1 to 29 has a
        // case above that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before the lookup, which keeps views[0] below in range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the remaining views are not checked here before
            // being passed on.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only index 29 is handled. Any other known layout with a non-null tag falls out of
            // the switch and returns null, so those layouts are bound only through the single-view
            // overload.
            switch(localizedLayoutId) {
                case  29: {
                    if ("layout/mine_privacy_setting_item_0".equals(tag)) {
                        // The caller's array is passed as it stands, so the binding receives every
                        // root view in the caller's order.
                        return new ItemInfoRowBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for mine_privacy_setting_item is invalid. Received: ",tag));
                }
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so this mapper supplies no names for binding resource ids.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, so null lookups never trigger
        // initialization of the holder class.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = MineLayoutTagHolder.layoutTagLookup.get(tag);
        // Unknown tags also give 0, matching what layoutIdLookup yields for an absent layout. For
        // example, "layout/mine_item_zone_0" gives R.layout.mine_item_zone, while
        // "layout/mine_item_zone_1" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The tag map sits in a nested class, so it is built on first access to its static field, here
     * the first getLayoutId call with a non-null tag, not when the outer mapper loads.
     */
    public static class MineLayoutTagHolder {
        public static final HashMap<String, Integer> layoutTagLookup = new HashMap<String, Integer>(29);
        static {
            // Keys are exactly the strings the switches compare against, and values invert
            // layoutIdLookup back to resource ids. A tag entered here without a matching
            // layoutIdLookup entry would resolve to an id for which getDataBinder returns null.
            layoutTagLookup.put("layout/mine_activity_about_us_0", R.layout.mine_activity_about_us);
            layoutTagLookup.put("layout/mine_activity_account_destroy_0", R.layout.mine_activity_account_destroy);
            layoutTagLookup.put("layout/mine_activity_accout_setting_0", R.layout.mine_activity_accout_setting);
            layoutTagLookup.put("layout/mine_activity_browser_activity_0", R.layout.mine_activity_browser_activity);
            layoutTagLookup.put("layout/mine_activity_exchange_prize_0", R.layout.mine_activity_exchange_prize);
            layoutTagLookup.put("layout/mine_activity_history_record_0", R.layout.mine_activity_history_record);
            layoutTagLookup.put("layout/mine_activity_mailbox_setting_0", R.layout.mine_activity_mailbox_setting);
            layoutTagLookup.put("layout/mine_activity_message_list_0", R.layout.mine_activity_message_list);
            layoutTagLookup.put("layout/mine_activity_modify_mobile_bind_phone_0", R.layout.mine_activity_modify_mobile_bind_phone);
            layoutTagLookup.put("layout/mine_activity_modify_mobile_get_code_0", R.layout.mine_activity_modify_mobile_get_code);
            layoutTagLookup.put("layout/mine_activity_modify_name_0", R.layout.mine_activity_modify_name);
            layoutTagLookup.put("layout/mine_activity_my_collect_0", R.layout.mine_activity_my_collect);
            layoutTagLookup.put("layout/mine_activity_notice_setting_0", R.layout.mine_activity_notice_setting);
            layoutTagLookup.put("layout/mine_activity_opinion_feedback_0", R.layout.mine_activity_opinion_feedback);
            layoutTagLookup.put("layout/mine_activity_person_info_0", R.layout.mine_activity_person_info);
            layoutTagLookup.put("layout/mine_activity_privacy_setting_0", R.layout.mine_activity_privacy_setting);
            layoutTagLookup.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
            layoutTagLookup.put("layout/mine_activity_zone_0", R.layout.mine_activity_zone);
            layoutTagLookup.put("layout/mine_dialog_customer_info_0", R.layout.mine_dialog_customer_info);
            layoutTagLookup.put("layout/mine_dialog_wechat_service_0", R.layout.mine_dialog_wechat_service);
            layoutTagLookup.put("layout/mine_fragment_base_browser_list_0", R.layout.mine_fragment_base_browser_list);
            layoutTagLookup.put("layout/mine_fragment_default_collect_browse_0", R.layout.mine_fragment_default_collect_browse);
            layoutTagLookup.put("layout/mine_fragment_mine_0", R.layout.mine_fragment_mine);
            layoutTagLookup.put("layout/mine_fragment_push_histroy_0", R.layout.mine_fragment_push_histroy);
            layoutTagLookup.put("layout/mine_item_message_0", R.layout.mine_item_message);
            layoutTagLookup.put("layout/mine_item_opinion_feedback_0", R.layout.mine_item_opinion_feedback);
            layoutTagLookup.put("layout/mine_item_push_history_0", R.layout.mine_item_push_history);
            layoutTagLookup.put("layout/mine_item_zone_0", R.layout.mine_item_zone);
            layoutTagLookup.put("layout/mine_privacy_setting_item_0", R.layout.mine_privacy_setting_item);
        }
    }
}
