/*
 * Bundles several unrelated callback behaviours into one class picked by an integer kind, exposed
 * as ready-made constants, each method switching on kind. apply turns a SQLite database into its
 * path or its attached databases, or returns null. onItemClick opens a route for a drug or news
 * list item and, for news, sends an analytics event. order fills or styles a page-state view,
 * onCallback shows a toast when sharing reports false, and onClick does nothing. The handler's
 * only state is the final kind.
 */
package app.listener3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.router.RouteNavigator;
import app.search.result.BaseSearchListFragment;
import app.util.views.ViewUtils;
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean;
import cn.org.dalrifen.module_api.home.bean.HomeNewsData;
import cn.org.dalrifen.module_drug.global.view.activity.GlobalNewDrugMainActivity;
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity;
import cn.org.dalrifen.module_home.news.DailyNewsActivity;
import cn.org.dalrifen.module_mine.debug.LoadsirDemo;
import cn.sharesdk.framework.ShareSDKCallback;

import com.geetest.onelogin.listener.CustomInterface;
import com.kingja.loadsir.core.Transport;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.json.JSONObject;
import app.util3.ResourceUtils;

public final class ItemActionHandler implements Function, OnItemClickListener, Transport, CustomInterface, ShareSDKCallback {
    /**
     * Kind 2 has no case in any method, so it takes each default branch; in onItemClick that is
     * the news handler.
     */
    public static final ItemActionHandler NEWS_CLICK = new ItemActionHandler(2);
    /**
     * Kind 3 opens a drug item's route from onItemClick.
     */
    public static final ItemActionHandler GLOBAL_DRUG_CLICK = new ItemActionHandler(3);
    /**
     * Kind 4 gives the view a white background in order.
     */
    public static final ItemActionHandler INTERACTION_VIEW = new ItemActionHandler(4);
    /**
     * Kinds 5 and 6 are not cases in order, so both take its default branch and apply the rounded
     * white search background.
     */
    public static final ItemActionHandler BACKGROUND_STYLER = new ItemActionHandler(5);
    public static final ItemActionHandler DEFAULT_STYLER = new ItemActionHandler(6);
    /**
     * Kind 7 sets the empty-page text in order.
     */
    public static final ItemActionHandler EMPTY_RECORD_VIEW = new ItemActionHandler(7);
    /**
     * Kind 8 sets the offline image and text in order.
     */
    public static final ItemActionHandler OFFLINE_VIEW = new ItemActionHandler(8);
    /**
     * Kind 0 makes apply return null without reading its argument.
     */
    public static final ItemActionHandler NULL_MAPPER = new ItemActionHandler(0);
    /**
     * Kind 9 takes the default branch of every switch: the search background in order and attached
     * databases in apply.
     */
    public static final ItemActionHandler PLAIN_VIEW = new ItemActionHandler(9);
    /**
     * Kind 10 takes apply's default branch, which returns the database's attached databases.
     */
    public static final ItemActionHandler RESPONSE_MAPPER = new ItemActionHandler(10);
    /**
     * Kind 1 has no constant; only the constructor can create an instance that returns the
     * database path.
     */
    public final int kind;

    public ItemActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 returns null without reading obj. Kind 1 reads the database's path and every other
        // kind its attached databases, so obj must be a SupportSQLiteDatabase unless kind is 0.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return ((SupportSQLiteDatabase) obj).getPath();
            default:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // Stays null when the news item has no tracking map, and the event is then sent with null
        // properties.
        JSONObject trackProperties = null;
        String routeUrl = null;
        switch (this.kind) {
            case 3:
                int defaultPage = GlobalNewDrugMainActivity.DEFAULT_PAGE;
                // get(i) throws if the position is past the end of the data. A non-drug item gives
                // a null URL to the navigator.
                Object item = adapter.getData().get(i);
                GlobalNewDrugBean globalNewDrugBean = item instanceof GlobalNewDrugBean ? (GlobalNewDrugBean) item : null;
                RouteNavigator routeNavigator = RouteNavigator.shared;
                if (globalNewDrugBean != null) {
                    routeUrl = globalNewDrugBean.getRouteUrl();
                }
                routeNavigator.navigateByUrl(routeUrl);
                return;
            default:
                int defaultPageIndex = DailyNewsActivity.DEFAULT_PAGE_INDEX;
                // Any other item type is ignored, with no navigation and no event.
                Object newsItem = adapter.getData().get(i);
                HomeNewsData homeNewsData = newsItem instanceof HomeNewsData ? (HomeNewsData) newsItem : null;
                if (homeNewsData != null) {
                    RouteNavigator.shared.navigateByUrl(homeNewsData.getRouteUrl());
                    // The news date is treated as seconds, multiplied by 1000 into milliseconds,
                    // and then formatted as year-month-day.
                    long newsDate = homeNewsData.getNewsDate() * 1000;
                    String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date(newsDate));
                    Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(dateFor\u2026).format(Date(timestamp))");
                    Map<String, Object> mHashMap = homeNewsData.getSMap();
                    if (mHashMap != null) {
                        // These three keys are written into the item's own map, so they stay on
                        // the bean after the click. The position is 1-based: a click at i = 0
                        // stores 1.
                        mHashMap.put("tool_activeType", "点击");
                        mHashMap.put("tool_newsDate", format);
                        mHashMap.put("tool_locationNum", Integer.valueOf(i + 1));
                        // Copy the tracking map into the analytics properties, null values become empty strings
                        trackProperties = new JSONObject();
                        if (!mHashMap.isEmpty()) {
                            for (Map.Entry<String, Object> entry : mHashMap.entrySet()) {
                                try {
                                    // An entry whose put fails, for example a non-finite number,
                                    // is printed and skipped, so the remaining entries are still
                                    // copied.
                                    trackProperties.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // The event is sent only when the clicked item is a HomeNewsData.
                    SensorsDataAPI.sharedInstance().track("v1_tool_todayNews", trackProperties);
                }
                return;
        }
    }

    @Override
    public void onCallback(Object obj) {
        // obj must be a Boolean. A false result shows the failure toast and true does nothing; a
        // null throws on unboxing.
        if (!((Boolean) obj).booleanValue()) {
            ResourceUtils.showToast(ResourceUtils.getString(cn.org.dalrifen.module_share.R.string.share_arouse_wei_bo_fail, ""));
        }
    }

    @Override
    public void order(Context context, View view) {
        // Only case 8 checks for a null view; the others dereference it directly.
        switch (this.kind) {
            case 4:
                int defaultPosition = InteractionMainActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullExpressionValue(view, "view");
                ViewUtils.setBackgroundColorRes(view, cn.org.dalrifen.module_drug.R.color.white);
                return;
            case 7:
                ((TextView) view.findViewById(cn.org.dalrifen.module_mine.R.id.tvPageDes)).setText(ResourceUtils.getString(cn.org.dalrifen.module_mine.R.string.mine_push_history_recoder_empty, ""));
                return;
            case 8:
                int defaultStatus = LoadsirDemo.DEFAULT_STATUS;
                if (view != null) {
                    ((ImageView) view.findViewById(cn.org.dalrifen.lib_base.R.id.ivPageCover)).setImageResource(cn.org.dalrifen.lib_base.R.drawable.base_img_page_offine);
                    ((TextView) view.findViewById(cn.org.dalrifen.lib_base.R.id.tvPageDes)).setText("文章已下线");
                }
                return;
            default:
                // Every kind other than 4, 7 and 8 ends here.
                int initialState = BaseSearchListFragment.INITIAL_STATE;
                Intrinsics.checkNotNullExpressionValue(view, "view");
                ViewUtils.setBackgroundRes(view, cn.org.dalrifen.module_search.R.drawable.common_shape_corners_top_12_solid_white);
                return;
        }
    }

    /**
     * Intentionally empty, so the click callback has no effect for any kind.
     */
    @Override
    public void onClick(Context context) {
    }
}
