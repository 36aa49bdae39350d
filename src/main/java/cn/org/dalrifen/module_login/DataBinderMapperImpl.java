/*
 * Resolves data-binding objects for the six login layouts and hands the binding runtime the
 * mappers of other modules. getDataBinder turns a layout resource id into a local index (1 to 6)
 * via layoutIdLookup. It then checks the root view's tag against the exact "layout/<name>_0"
 * string and builds the binding class its switch pairs with that layout. getLayoutId runs the
 * reverse direction, from tag to resource id, through LoginLayoutTagHolder. The id table, the
 * switch and the tag map must list the same layouts, so adding one means an entry in each.
 */
package cn.org.dalrifen.module_login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ConcatUtil;
import app.binding.BindPhoneBindingImpl;
import app.binding.FindPassWordBindingImpl;
import app.binding.LoginBinding2;
import app.binding.PasswordInputBinding;
import app.binding.NewPasswordBinding;
import app.binding.LoginActivitySendCodeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in the switches below.
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(6);

    static {
        // Indices must be distinct and above zero, because SparseIntArray.get returns 0 for an
        // absent key and getDataBinder reads 0 as "not a layout of this module".
        layoutIdLookup.put(R.layout.login_activity_bind_mobile, 1);
        layoutIdLookup.put(R.layout.login_activity_find_pass_word, 2);
        layoutIdLookup.put(R.layout.login_activity_login, 3);
        layoutIdLookup.put(R.layout.login_activity_modify_to_input_origin_password, 4);
        layoutIdLookup.put(R.layout.login_activity_new_password, 5);
        layoutIdLookup.put(R.layout.login_activity_send_code, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list of ten mappers is built on each call; the capacity of 10 equals the number of
        // entries added.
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
        // Example: R.layout.login_activity_login gives 3 and leads to LoginBinding2, while a
        // layout id from another module gives 0.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with no tag is an error rather than a miss, so it throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The constant is the receiver of equals, so a non-string tag or a different
                    // suffix such as "layout/login_activity_bind_mobile_1" fails the match and
                    // reaches the throw.
                    if ("layout/login_activity_bind_mobile_0".equals(tag)) {
                        return new BindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for login_activity_bind_mobile is invalid. Received: ",tag));
                }
                case  2: {
                    if ("layout/login_activity_find_pass_word_0".equals(tag)) {
                        return new FindPassWordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for login_activity_find_pass_word is invalid. Received: ",tag));
                }
                case  3: {
                    if ("layout/login_activity_login_0".equals(tag)) {
                        return new LoginBinding2(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for login_activity_login is invalid. Received: ",tag));
                }
                case  4: {
                    if ("layout/login_activity_modify_to_input_origin_password_0".equals(tag)) {
                        return new PasswordInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for login_activity_modify_to_input_origin_password is invalid. Received: ",tag));
                }
                case  5: {
                    if ("layout/login_activity_new_password_0".equals(tag)) {
                        return new NewPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for login_activity_new_password is invalid. Received: ",tag));
                }
                case  6: {
                    if ("layout/login_activity_send_code_0".equals(tag)) {
                        return new LoginActivitySendCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException(ConcatUtil.concat("The tag for login_activity_send_code is invalid. Received: ",tag));
                }
            }
        }
        // Reached only when the id has no entry in layoutIdLookup; every known index has a case
        // that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns before the lookup, which keeps views[0] below in range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and no index has a case in this overload, so a
            // known layout with a tag still ends at return null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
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
        // Null and unknown tags both give 0, the same value layoutIdLookup yields for an absent
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LoginLayoutTagHolder.layoutTagLookup.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The tag map sits in a nested class, so it is built on first access to its static field, here
     * the first getLayoutId call with a non-null tag, not when the outer mapper loads.
     */
    public static class LoginLayoutTagHolder {
        public static final HashMap<String, Integer> layoutTagLookup = new HashMap<String, Integer>(6);
        static {
            // Keys are the same "layout/<name>_0" strings the switch compares against, and values
            // are the matching R.layout ids, the inverse of layoutIdLookup.
            layoutTagLookup.put("layout/login_activity_bind_mobile_0", R.layout.login_activity_bind_mobile);
            layoutTagLookup.put("layout/login_activity_find_pass_word_0", R.layout.login_activity_find_pass_word);
            layoutTagLookup.put("layout/login_activity_login_0", R.layout.login_activity_login);
            layoutTagLookup.put("layout/login_activity_modify_to_input_origin_password_0", R.layout.login_activity_modify_to_input_origin_password);
            layoutTagLookup.put("layout/login_activity_new_password_0", R.layout.login_activity_new_password);
            layoutTagLookup.put("layout/login_activity_send_code_0", R.layout.login_activity_send_code);
        }
    }
}
