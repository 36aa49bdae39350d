/*
 * Supplies tab titles, colours, count, indicator and title decoration to the navigator adapters,
 * and exposes the paging view the tabs drive. The default selectItem moves that view's current
 * page.
 */
package listeners

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.util2.ToolLog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

interface IndicatorHelper {

    fun selectItem(position: Int) {
        // Does nothing when no view is bound; any view other than ViewPager or ViewPager2 is only
        // logged.
        val view = getBoundView() ?: return
        if (view is ViewPager) {
            view.currentItem = position
            return
        }
        if (view is ViewPager2) {
            view.currentItem = position
            return
        }
        ToolLog.logInfoWithTag("indicatorHelper", "指示器暂未支持的绑定控件：$view")
    }

    fun getTitle(position: Int): String?

    fun getNormalColorRes(): Int

    fun getSelectedColorRes(): Int

    fun getCount(): Int

    fun createIndicator(context: Context): IPagerIndicator?

    fun wrapTitleView(position: Int, title: IMeasurablePagerTitleView): IMeasurablePagerTitleView

    fun getBoundView(): View?
}
