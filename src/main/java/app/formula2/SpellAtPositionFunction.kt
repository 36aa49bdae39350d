package app.formula2

import androidx.recyclerview.widget.RecyclerView

/**
 * Spell label provider for a list position.
 * 把 position 映射到当前项的拼音。
 */
class SpellAtPositionFunction(
    private val recyclerView: RecyclerView,
) : (Int) -> String {
    override fun invoke(position: Int): String {
        // If the adapter or item is missing, toString() on null returns the string "null".
        return (recyclerView.adapter as? SecondFormulaAdapter)
            ?.items
            ?.get(position)
            ?.chineseSpell.toString()
    }
}
