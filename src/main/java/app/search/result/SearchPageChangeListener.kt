/*
 * Passes each page selection back to the owning SearchChildFragment: it stores the selected
 * domain, then reports the fragment's search type to the callback through onSearchTypeChanged.
 */
package app.search.result

import androidx.viewpager.widget.ViewPager

class SearchPageChangeListener(private val fragment: SearchChildFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        fragment.domain = fragment.domains[position].domain
        fragment.callback?.onSearchTypeChanged(fragment.searchType)
    }
}
