package h5.web

import androidx.viewpager2.widget.ViewPager2

/**
 * A task posted to [pager] that shows the page at [index] once the pager has laid out; [kind] 1
 * is the only kind, the plain page switch.
 */
class PageScrollTask(
    private val pager: ViewPager2,
    private val index: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        pager.currentItem = index
    }
}
