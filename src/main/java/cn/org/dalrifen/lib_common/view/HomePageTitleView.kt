/*
 * Draws one tab title for a MagicIndicator pager strip, blending its text colour and size as the
 * pager scrolls. The navigator calls onEnter and onLeave with a percent on each scroll frame, and
 * that percent drives both the colour blend and updateScale. onSelected and onDeselected only
 * switch between bold and default typeface.
 */
package cn.org.dalrifen.lib_common.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class HomePageTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    //定义缩放值
    var selectScale: Float = 1.1f
        get() {
            // Values below 1 are read as 1, so updateScale gets a change of 0 and leaves the scale
            // untouched rather than shrinking the title.
            if (field < 1f) {       //不可比1小
                return 1f
            }
            return field
        }

    override fun onDeselected(index: Int, totalCount: Int) {
        typeface = Typeface.DEFAULT
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Leaving blends from selectedColor at percent 0 toward normalColor at percent 1; onEnter
        // uses the reverse order, so the two meet midway during a swipe.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor))
        updateScale(true, leavePercent)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor))
        updateScale(false, enterPercent)
    }


    /**
     * 用于文字选中缩放的动画
     * @param isLeave   是否是离开
     * @param percent   当前所走的百分比
     */
    fun updateScale(isLeave: Boolean, percent: Float) {
        // change is the extra size above 1, for example 0.1 for the default 1.1; a change of 0
        // returns early without setting scaleX or scaleY.
        val change = selectScale - 1f
        if (change <= 0) {
            return
        }
        // With selectScale 1.1 and percent 0.25, leaving gives 1.075 and entering gives 1.025.
        val currentScale: Float = if (isLeave) {
            change * (1f - percent) + 1f
        } else {
            change * percent + 1f
        }
        scaleX = currentScale
        scaleY = currentScale
    }
}
