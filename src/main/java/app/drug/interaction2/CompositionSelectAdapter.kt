/*
 * Shows a mixed list of header rows and composition name rows and keeps a selection of at most two
 * names, which it reports to a SelectionListener. Clicking a header tag replaces the whole
 * selection with that name and also reports it through onNameSelected. Clicking a name row adds
 * that name to the selection or removes it. selectedNames is the same list that is passed to
 * InteractionNameAdapter, which reads it on bind to show the selected state, so changes made here
 * appear on rows once they are rebound.
 */
package app.drug.interaction2

import app.util2.ToastUtils.showToast
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameListBean
import com.chad.library.adapter.base.BaseBinderAdapter

class CompositionSelectAdapter(
    private val listener: SelectionListener,
    items: MutableList<Any>,
    selectItem: MutableList<String>
) :
    BaseBinderAdapter(items) {
    private val selectedNames = selectItem

    init {
        addItemBinder(CompositionNameListBean::class.java, InteractionListHeaderAdapter { value: String ->

            selectedNames.run {
                clear()
                add(value)
            }
            listener.onSelectionChanged(selectedNames[0], null)
            listener.onNameSelected(selectedNames[0])
        })
        addItemBinder(
            CompositionNameBean::class.java, InteractionNameAdapter(selectItem) { position ->
                if (position >= 0 && position < data.size) {
                    val item = data[position] as CompositionNameBean

                    val wasSelected = selectedNames.contains(item.pureName)

                    if (wasSelected) {
                        item.selected = false
                        notifyItemRangeChanged(position, 1)
                        // If the two selected entries are blank and equal, the selection is
                        // cleared and first is reported as null.
                        val isSame = selectedNames.size > 1
                                && selectedNames[0].isBlank()
                                && selectedNames[1].isBlank() && selectedNames[0] == selectedNames[1]
                        val firstName =
                            if (isSame)
                                selectedNames.run { clear(); null }
                            else
                                selectedNames.remove(item.pureName).takeIf { selectedNames.size > 0 }
                                    ?.run { selectedNames[0] }
                        listener.onSelectionChanged(firstName, null)
                        return@InteractionNameAdapter
                    }
                    // A third pick is refused with a toast, and the selection and the row are left
                    // unchanged.
                    if (selectedNames.size == 2) {
                        showToast(R.string.drug_only_support_two_drug)
                        return@InteractionNameAdapter
                    }
                    item.selected = true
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
     * Headers give their initial only when isTitle is true and an empty string otherwise, name
     * rows always give their own initial, and out-of-range positions or other row types give null.
     */
    fun getSectionInitial(position: Int, isTitle: Boolean): String? {
        if (position >= 0 && position < data.size) {
            val item = data[position]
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
