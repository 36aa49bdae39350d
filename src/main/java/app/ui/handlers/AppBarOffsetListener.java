/*
 * Fades a screen's title in as its AppBarLayout collapses. mode picks the screen and fixes how
 * activity is cast: 0 for EvidenceMainActivity, 1 for GuideMainActivity, and any other value for
 * TopicDetailActivity. Each call turns the offset into a positive pixel distance and passes a
 * fraction from 0 to 1 to that activity's title method. Modes 0 and 1 also store the distance in
 * the activity and compare each new distance with the stored one to tell collapsing from
 * expanding, so each call depends on the value the previous call left.
 */
package app.ui.handlers;

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity;
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceMainActivity;
import cn.org.dalrifen.module_guide.main.GuideMainActivity;
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity;

import app.util.views.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int mode;
    public final Object activity;

    /**
     * mode must match the activity's real class, or the cast in onOffsetChanged throws
     * ClassCastException.
     */
    public AppBarOffsetListener(BaseContentActivity baseContentActivity, int n10) {
        this.mode = n10;
        this.activity = baseContentActivity;
    }

    // offsets are compared in px against thresholds given in dp
    @Override
    public final void onOffsetChanged(AppBarLayout object, int n10) {
        switch (this.mode) {
            case 0: {
                Object object2 = (EvidenceMainActivity)this.activity;
                n10 = Math.abs(n10);
                // True when the distance grew since the last call, meaning the bar is collapsing
                // further; the activity field holds the last distance.
                boolean bl2 = ((EvidenceMainActivity)object2).pageIndex - n10 < 0;
                ((EvidenceMainActivity)object2).pageIndex = n10;
                if (bl2 && ViewUtils.dpToPx(36) <= n10 && n10 <= ViewUtils.dpToPx(77)) {
                    // While collapsing, the fade runs over the 41 dp band from 36 to 77 dp: a
                    // distance of 56.5 dp gives 20.5 / 41 = 0.5.
                    float f10 = (float)n10 - ViewUtils.dpToPxFloat(36.0f);
                    ((EvidenceMainActivity)object2).updateTitleState(true, f10 / ViewUtils.dpToPxFloat(41.0f));
                    return;
                }
                // While expanding, the fade runs over 0 to 36 dp instead, so 18 dp gives 0.5;
                // expanding between 36 and 77 dp matches no branch and leaves the title as it was.
                if (!bl2 && 0 <= n10 && n10 < ViewUtils.dpToPx(36)) {
                    float f11 = (float)n10;
                    ((EvidenceMainActivity)object2).updateTitleState(true, f11 / ViewUtils.dpToPxFloat(36.0f));
                    return;
                }
                if (n10 >= ViewUtils.dpToPx(77)) {
                    ((EvidenceMainActivity)object2).updateTitleState(true, 1.0f);
                    return;
                }
                if (n10 <= 0) {
                    ((EvidenceMainActivity)object2).updateTitleState(0 != 0, 0.0f);
                    return;
                }
                return;
            }
            case 1: {
                Object object3 = (GuideMainActivity)this.activity;
                n10 = Math.abs(n10);
                boolean bl3 = ((GuideMainActivity)object3).getTabIndex() - n10 < 0;
                ((GuideMainActivity)object3).setTabIndex(n10);
                // Uses the same bands and fractions as mode 0, keeping the last distance through
                // getTabIndex and setTabIndex.
                if (bl3 && ViewUtils.dpToPx(36) <= n10 && n10 <= ViewUtils.dpToPx(77)) {
                    float f12 = (float)n10 - ViewUtils.dpToPxFloat(36.0f);
                    ((GuideMainActivity)object3).applyTitleAlpha(true, f12 / ViewUtils.dpToPxFloat(41.0f));
                    return;
                }
                if (!bl3 && 0 <= n10 && n10 < ViewUtils.dpToPx(36)) {
                    float f13 = (float)n10;
                    ((GuideMainActivity)object3).applyTitleAlpha(true, f13 / ViewUtils.dpToPxFloat(36.0f));
                    return;
                }
                if (n10 >= ViewUtils.dpToPx(77)) {
                    ((GuideMainActivity)object3).applyTitleAlpha(true, 1.0f);
                    return;
                }
                if (n10 <= 0) {
                    ((GuideMainActivity)object3).applyTitleAlpha(0 != 0, 0.0f);
                    return;
                }
                return;
            }
            default: 
        }
        Object object4 = (TopicDetailActivity)this.activity;
        n10 = Math.abs(n10);
        // Uses one band from 0 to 53 dp regardless of direction: 26.5 dp gives 0.5, and any
        // distance past 53 dp shows the title fully.
        if (0 <= n10 && n10 <= ViewUtils.dpToPx(53)) {
            float f14 = n10;
            ((TopicDetailActivity)object4).setTitleAlpha(true, f14 / ViewUtils.dpToPxFloat(53.0f));
            return;
        }
        if (n10 >= ViewUtils.dpToPx(53)) {
            ((TopicDetailActivity)object4).setTitleAlpha(true, 1.0f);
            return;
        }
        if (n10 <= 0) {
            ((TopicDetailActivity)object4).setTitleAlpha(0 != 0, 0.0f);
            return;
        }
    }
}
