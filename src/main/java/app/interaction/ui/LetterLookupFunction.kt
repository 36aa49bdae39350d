/*
 * Maps a list position to its section initial from the CompositionSelectAdapter. It returns an
 * empty string when the adapter is of another type or has no initial for that position.
 */
package app.interaction.ui

import androidx.recyclerview.widget.RecyclerView
import app.drug.interaction2.CompositionSelectAdapter

/**
 * 根据列表位置返回对应的首字母，取不到时返回空字符串。
 */
class LetterLookupFunction(private val recyclerView: RecyclerView) : (Int) -> String {
    override fun invoke(position: Int): String {
        val adapter = recyclerView.adapter
        val selectAdapter = if (adapter is CompositionSelectAdapter) adapter else null
        return selectAdapter?.getSectionInitial(position, false) ?: ""
    }
}
