/*
 * Relays each ViewPager2 page callback to the MagicIndicator's navigator so the tab strip follows
 * scrolling and selection. A missing navigator makes every call a no-op.
 */
package listeners

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 指示器和ViewPager滚动处理（ViewPager2）
 */
class IndicatorPageListener(
    private val indicator: MagicIndicator,
    private val pageCallback: ((position: Int) -> Unit)?,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * The optional callback runs after the navigator has been updated.
     */
    override fun onPageSelected(position: Int) {
        indicator.navigator?.onPageSelected(position)
        pageCallback?.invoke(position)
    }
}
