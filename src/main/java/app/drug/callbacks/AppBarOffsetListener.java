/*
 * Drives the collapsing-toolbar title fade for four screens from one AppBarLayout offset callback.
 * The constructor stores a host activity and a type code. Each offset change casts the host to the
 * screen that type selects and compares the new absolute offset with the value kept on that
 * activity to tell collapsing from expanding. It then stores the new offset and picks a visibility
 * flag and alpha for the title bar. On two of the screens, collapsing also calls hide on their
 * filter objects.
 */
package app.drug.callbacks;

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity;
import cn.org.dalrifen.module_drug.drug.view.activity.DrugMainActivity;
import cn.org.dalrifen.module_drug.global.view.activity.GlobalNewDrugMainActivity;
import cn.org.dalrifen.module_drug.warn.view.activity.GardaTraMainActivity;
import cn.org.dalrifen.module_home.news.DailyNewsActivity;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;
import app.util.views.ViewUtils;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Selects the host screen: 0, 1 and 2 pick the three drug screens in switch order, and any
     * other value picks the daily news screen; it must match the host's class or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final Object host;

    public AppBarOffsetListener(BaseContentActivity baseContentActivity, int i) {
        this.type = i;
        this.host = baseContentActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (this.type) {
            case 0:
                DrugMainActivity activity = (DrugMainActivity) this.host;
                int i2 = DrugMainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // AppBarLayout reports a zero or negative vertical offset while collapsing, so the
                // absolute value is the collapsed distance in pixels.
                int abs = Math.abs(i);
                // true while the collapsed offset keeps growing
                boolean z2 = activity.index - abs < 0;
                activity.index = abs;
                // Collapsing through the 36–77 dp band fades the title in over 41 dp: at 56.5 dp
                // collapsed the alpha is (56.5-36)/41 = 0.5. While collapsing below 36 dp no
                // branch matches unless the offset is 0, so the title keeps its last state.
                if (z2 && abs <= ViewUtils.dpToPx(77) && ViewUtils.dpToPx(36) <= abs) {
                    activity.updateTitleBar(true, (abs - ViewUtils.dpToPxFloat(36.0f)) / ViewUtils.dpToPxFloat(41.0f));
                    return;
                }
                // Expanding below 36 dp scales alpha as offset over 36 dp, so 18 dp gives 0.5; at
                // offset 0 this branch wins, passing true with alpha 0. Expanding within 36–77 dp
                // leaves the title unchanged.
                if (!z2 && abs >= 0 && abs < ViewUtils.dpToPx(36)) {
                    activity.updateTitleBar(true, abs / ViewUtils.dpToPxFloat(36.0f));
                } else if (abs >= ViewUtils.dpToPx(77)) {
                    // At 77 dp or more, in either direction, alpha is pinned at 1.
                    activity.updateTitleBar(true, 1.0f);
                } else if (abs <= 0) {
                    activity.updateTitleBar(false, 0.0f);
                }
                return;
            case 1:
                GlobalNewDrugMainActivity activity2 = (GlobalNewDrugMainActivity) this.host;
                int i6 = GlobalNewDrugMainActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                int abs2 = Math.abs(i);
                // Same direction test and 36/41 dp bands as case 0, written as one if-else chain
                // instead of an early return.
                boolean z3 = activity2.currentPage - abs2 < 0;
                activity2.currentPage = abs2;
                if (z3 && abs2 <= ViewUtils.dpToPx(77) && ViewUtils.dpToPx(36) <= abs2) {
                    activity2.updateTitleBar(true, (abs2 - ViewUtils.dpToPxFloat(36.0f)) / ViewUtils.dpToPxFloat(41.0f));
                } else if (!z3 && abs2 >= 0 && abs2 < ViewUtils.dpToPx(36)) {
                    activity2.updateTitleBar(true, abs2 / ViewUtils.dpToPxFloat(36.0f));
                } else if (abs2 >= ViewUtils.dpToPx(77)) {
                    activity2.updateTitleBar(true, 1.0f);
                } else if (abs2 <= 0) {
                    activity2.updateTitleBar(false, 0.0f);
                }
                // The organ, approval and time filters are hidden only while collapsing, not while
                // expanding.
                if (z3) {
                    activity2.getOrganFilter().hide();
                    activity2.getApprovalFilter().hide();
                    activity2.getTimeFilter().hide();
                }
                return;
            case 2:
                GardaTraMainActivity activity3 = (GardaTraMainActivity) this.host;
                int i8 = GardaTraMainActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                int abs3 = Math.abs(i);
                // Same thresholds as case 0, applied through setTitleVisible; only the organ and
                // time filters are hidden below.
                boolean z5 = activity3.currentPage - abs3 < 0;
                activity3.currentPage = abs3;
                if (z5 && abs3 <= ViewUtils.dpToPx(77) && ViewUtils.dpToPx(36) <= abs3) {
                    activity3.setTitleVisible(true, (abs3 - ViewUtils.dpToPxFloat(36.0f)) / ViewUtils.dpToPxFloat(41.0f));
                } else if (!z5 && abs3 >= 0 && abs3 < ViewUtils.dpToPx(36)) {
                    activity3.setTitleVisible(true, abs3 / ViewUtils.dpToPxFloat(36.0f));
                } else if (abs3 >= ViewUtils.dpToPx(77)) {
                    activity3.setTitleVisible(true, 1.0f);
                } else if (abs3 <= 0) {
                    activity3.setTitleVisible(false, 0.0f);
                }
                if (z5) {
                    activity3.getOrganFilter().hide();
                    activity3.getTimeFilter().hide();
                }
                return;
            default:
                DailyNewsActivity activity4 = (DailyNewsActivity) this.host;
                int i10 = DailyNewsActivity.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                int abs4 = Math.abs(i);
                boolean z7 = activity4.pageIndex - abs4 < 0;
                activity4.pageIndex = abs4;
                // The news screen uses 30 dp bands: collapsing between 30 and 60 dp gives
                // (offset-30)/30, so 45 dp collapsed yields 0.5, and expanding below 30 dp gives
                // offset/30.
                if (z7 && abs4 <= ViewUtils.dpToPx(60) && ViewUtils.dpToPx(30) <= abs4) {
                    activity4.updateTitleBarAlpha(true, (abs4 - ViewUtils.dpToPxFloat(30.0f)) / ViewUtils.dpToPxFloat(30.0f));
                    return;
                }
                if (!z7 && abs4 >= 0 && abs4 < ViewUtils.dpToPx(30)) {
                    activity4.updateTitleBarAlpha(true, abs4 / ViewUtils.dpToPxFloat(30.0f));
                } else if (abs4 >= ViewUtils.dpToPx(60)) {
                    activity4.updateTitleBarAlpha(true, 1.0f);
                } else if (abs4 <= 0) {
                    activity4.updateTitleBarAlpha(false, 0.0f);
                }
                return;
        }
    }
}
