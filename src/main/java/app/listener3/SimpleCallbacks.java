/*
 * Gathers small callback bodies behind one class that implements several interfaces. The shared
 * instances ZERO to SEVEN carry kinds 0 to 7, and kind selects the branch in apply, onCallback and
 * order. onApplyWindowInsets and getDynamicSuperProperties behave the same for every kind.
 */
package app.listener3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.views.ViewUtils;

import cn.sharesdk.framework.ShareSDKCallback;

import com.kingja.loadsir.core.Transport;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;

import app.util3.ResourceUtils;

import org.json.JSONObject;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.user2.UserUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SimpleCallbacks implements androidx.arch.core.util.Function, Transport, OnApplyWindowInsetsListener, ShareSDKCallback, SensorsDataDynamicSuperProperties {
    /**
     * Each constant's kind equals the number in its name.
     */
    public static final SimpleCallbacks ZERO = new SimpleCallbacks(0);
    public static final SimpleCallbacks ONE = new SimpleCallbacks(1);
    public static final SimpleCallbacks TWO = new SimpleCallbacks(2);
    public static final SimpleCallbacks THREE = new SimpleCallbacks(3);
    public static final SimpleCallbacks FOUR = new SimpleCallbacks(4);
    public static final SimpleCallbacks FIVE = new SimpleCallbacks(5);
    public static final SimpleCallbacks SIX = new SimpleCallbacks(6);
    public static final SimpleCallbacks SEVEN = new SimpleCallbacks(7);

    // selects which callback body runs
    public final int kind;

    public SimpleCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            // Kind 0 expects a SupportSQLiteDatabase. Every other kind treats obj as a
            // SupportSQLiteStatement, which is executed; the result is then null.
            case 0: return ((SupportSQLiteDatabase) obj).getVersion();
            default: ((SupportSQLiteStatement) obj).execute(); return null;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // pad the top by the status bar inset
        view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0);
        return insets;
    }

    @Override
    public JSONObject getDynamicSuperProperties() {
        JSONObject put;
        try {
            // True when no user is signed in, which marks the visitor as anonymous.
            put = new JSONObject().put("tool_isAnonymousVisitor", UserUtils.currentUser == null);
        } catch (Exception e) {
            e.printStackTrace();
            // If building the object fails, the caller receives null instead of properties.
            put = null;
        }
        return put;
    }

    /**
     * obj is the Boolean result of the share attempt, and a null obj throws when unboxed. Only
     * false shows a toast: kind 5 uses share_arouse_wechat_fail, and every other kind uses
     * share_arouse_qq_fail.
     */
    @Override
    public void onCallback(Object obj) {
        switch (kind) {
            case 5:
                if (!(Boolean) obj) {
                    ResourceUtils.showToast(ResourceUtils.getString(cn.org.dalrifen.module_share.R.string.share_arouse_wechat_fail, ""));
                }
                return;
            default:
                if (!(Boolean) obj) {
                    ResourceUtils.showToast(ResourceUtils.getString(cn.org.dalrifen.module_share.R.string.share_arouse_qq_fail, ""));
                }
                return;
        }
    }

    @Override
    public void order(Context context, View view) {
        // Kind 2 only paints the view white. Every other kind applies the search empty-state look:
        // a top-rounded white background, the empty-page image and a change-keyword message. That
        // branch requires the view to contain ivPageCover and tvPageDes, or findViewById returns
        // null and the call throws.
        switch (kind) {
            case 2:
                ViewUtils.setBackgroundColorRes(view, cn.org.dalrifen.module_drug.R.color.white);
                return;
            default:
                ViewUtils.setBackgroundRes(view, cn.org.dalrifen.module_search.R.drawable.common_shape_corners_top_12_solid_white);
                ((ImageView) view.findViewById(cn.org.dalrifen.module_search.R.id.ivPageCover))
                        .setImageResource(cn.org.dalrifen.module_search.R.drawable.base_img_page_search_empty);
                ((TextView) view.findViewById(cn.org.dalrifen.module_search.R.id.tvPageDes))
                        .setText(cn.org.dalrifen.module_search.R.string.base_no_search_data_please_change_keyword);
                return;
        }
    }
}
