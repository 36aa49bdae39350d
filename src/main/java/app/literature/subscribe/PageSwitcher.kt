/*
 * Function object that moves the given ViewPager2 to a page index.
 */
package app.literature.subscribe

import androidx.viewpager2.widget.ViewPager2

internal class PageSwitcher(
private val pager: ViewPager2
) : (Int) -> Unit {
    override fun invoke(index: Int) { pager.currentItem = index }
}
