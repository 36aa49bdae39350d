/*
 * Keeps the sidebar letter in step with scrolling. On every scroll event it reads the first
 * visible item's section initial and selects that letter, which may be null.
 */
package app.interaction.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drug.binding.EvidenceMainBinding
import app.drug.interaction2.CompositionSelectAdapter
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity

/**
 * 药物相互作用主页 — 首字母列表滚动监听器。
 * 根据可见列表项首字母实时更新 SideBar 选中状态。
 */
class LetterScrollListener(private val recyclerView: RecyclerView, private val activity: InteractionMainActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = this.recyclerView.adapter
        val selectAdapter = if (adapter is CompositionSelectAdapter) adapter else null
        if (selectAdapter == null) return

        // This reads the constructor's RecyclerView, not the callback argument, and it needs a
        // LinearLayoutManager or the cast throws.
        val layoutManager = this.recyclerView.layoutManager
        val firstPos = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // -1 means there is no visible item, for example when the list is empty.
        if (firstPos == -1) return

        val binding = activity.mBinding!! as EvidenceMainBinding
        val initialLetter = selectAdapter.getSectionInitial(firstPos, true)
        binding.sidebar.setSelectLetter(initialLetter)
    }
}
