package app.drug.interaction2

import app.util.showToast
import bi.j_2
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameListBean
import va.a_2

class CompositionSelectAdapter(
    private val listener: SelectionListener,
    items: List<Any>,
    selectItem: MutableList<String>
) :
    a_2(items) {
    /**
     * This is the same list object given to InteractionNameAdapter, so edits here change which
     * names show as selected there.
     */
    private val selectedNames = selectItem

    init {
        // A tag click replaces the whole selection with that one name, reports it as first with no
        // second, then calls onNameSelected.
        K(CompositionNameListBean::class.java, InteractionListHeaderAdapter { value: String ->

            selectedNames.run {
                clear()
                add(value)
            }
            listener.onSelectionChanged(selectedNames[0], null)
            listener.onNameSelected(selectedNames[0])
        })
        K(
            CompositionNameBean::class.java, InteractionNameAdapter(selectItem) { position ->
                if (position >= 0 && position < c.size) {
                    val item = c[position] as CompositionNameBean

                    val wasSelected = selectedNames.contains(item.pureName)

                    if (wasSelected) {
                        item.isSelected = false
                        notifyItemRangeChanged(position, 1)
                        // If the two selected entries pass j_2.x and are equal, the selection is
                        // cleared and first is reported as null.
                        val isSame = selectedNames.size > 1
                                && j_2.x(selectedNames[0])
                                && j_2.x(selectedNames[1]) && selectedNames[0] == selectedNames[1]
                        val firstName =
                            if (isSame)
                                selectedNames.run { clear(); null }
                            else
                                selectedNames.remove(item.pureName).takeIf { selectedNames.size > 0 }
                                    ?.run { selectedNames[0] }
                        listener.onSelectionChanged(firstName, null)
                        return@InteractionNameAdapter
                    }
                    // At most two names can be selected. A third tap only shows a toast.
                    if (selectedNames.size == 2) {
                        showToast(R.string.drug_only_support_two_drug)
                        return@InteractionNameAdapter
                    }
                    item.isSelected = true
                    notifyItemRangeChanged(position, 1)
                    item.pureName?.let {
                        selectedNames.add(it)
                    }
                    val firstName = selectedNames[0]
                    val secondName = if (selectedNames.size == 2) selectedNames[1] else null
                    listener.onSelectionChanged(firstName, secondName)
                }
            })
    }

    interface SelectionListener {
        fun onSelectionChanged(first: String?, second: String?)
        fun onNameSelected(value: String)
    }

    /**
     * A header row yields its initial only when isTitle is set, otherwise "". A name row always
     * yields its initial. Other rows and out-of-range positions yield null.
     */
    fun getSectionInitial(position: Int, isTitle: Boolean): String? {
        if (position >= 0 && position < c.size) {
            val item = c[position]
            when {
                item is CompositionNameListBean -> {
                    return if (isTitle) {
                        item.initial
                    } else {
                        ""
                    }
                }

                item is CompositionNameBean -> {
                    return item.initial
                }
            }
        }
        return null
    }
}
