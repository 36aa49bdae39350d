/*
 * Keeps the side bar's highlighted letter in step with the list while it scrolls. On every scroll
 * it reads the first visible row and highlights that row's chineseSpell.
 */
package app.literature.subscribe

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LetterScrollListener(val listView: RecyclerView, val fragment: AllPeriodicalFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = listView.getLayoutManager() as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        // An empty list has no visible row, so nothing is highlighted.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        fragment.mBinding!!.sideBarView.setSelectLetter(fragment.periodicalAdapter.getItem(position).chineseSpell)
    }

}
