/*
 * Shows journal filter entries in a bottom sheet that opens fully expanded and can't be dragged.
 * The given items back a multi-type adapter in a wrapping row layout, where itemType 0, 1 and 2
 * select the type, sort and title layouts. Each row is bound through data binding. While the view
 * is built, the positions of type tags already marked selected are gathered into
 * selectedPositions. Row clicks, time and factor child clicks, and the reset and confirm buttons
 * are each passed to a dispatcher together with this dialog and a case number.
 */
package app.journal.filter

import android.graphics.Rect
import android.view.View
import androidx.databinding.DataBindingUtil
import app.click.dispatch.ClickDispatcher
import app.listener2.ViewClickListener
import app.listener3.CallbackDispatcher
import app.listener3.CaseDispatchListener
import app.util.views.ViewUtils
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_home.journal.filter.JournalTypeData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import decoration.DividerDecoration
import decoration.DividerDecoration.DividerProvider
import home.databinding.FilterBottomSheetBinding
import home.databinding.JournalTypeBinding
import home.databinding.TitleItemBinding
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import ui.base.BaseBindingBottomSheet
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class JournalFilterDialog(
    val items: List<JournalFilterItem>,
    val onFilterApplied: (List<String>, List<String>, String) -> Unit
) : BaseBindingBottomSheet<FilterBottomSheetBinding>() {

    /**
     * Holds adapter positions of selected type tags and starts empty. For example, it becomes [0,
     * 2] when the first and third items are selected JournalTypeData.
     */
    var selectedPositions = mutableListOf<Int>()



    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior?.isDraggable = false
        return dialog
    }

    override fun getLayoutId2(): Int = R.layout.home_dialog_journal_filter

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvType.apply {
            // ROW direction places entries left to right and wraps them onto a new line when a row
            // runs out of width.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
            }
            // 初始化标签选中状态
            items.forEachIndexed { index, item ->
                if (item is JournalTypeData && item.isSelected) {
                    // Indexes follow the order of items, so they match the adapter's positions.
                    selectedPositions.add(index)
                }
            }
            // Each entry's itemType selects one of the three layouts registered below.
            adapter = object : BaseMultiItemQuickAdapter<JournalFilterItem, BaseViewHolder>(items as MutableList<JournalFilterItem>) {

                init {

                    addItemType(0, R.layout.home_item_journal_filter_type)
                    addItemType(1, R.layout.home_item_journal_filter_sort)
                    addItemType(2, R.layout.home_item_journal_filter_title)
                    setOnItemClickListener(CaseDispatchListener(this@JournalFilterDialog,9))
                    // Child click callbacks fire only for views with these ids.
                    addChildClickViewIds(R.id.tv_time, R.id.tv_factor)
                    setOnItemChildClickListener(CallbackDispatcher(this@JournalFilterDialog,7))
                }

                override fun onItemViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
                    // Binds each new row view so that the getBinding calls in convert can find its
                    // binding.
                    DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(holder.itemView)
                }


                override fun convert(holder: BaseViewHolder, item: JournalFilterItem) {
                    // Entries that match neither branch, such as JournalFactorItem, get no data
                    // set.
                    val originalItem = item as JournalFilterItem
                    when (originalItem) {
                        is JournalTypeData -> {
                            holder.getBinding<JournalTypeBinding>()?.journalType=originalItem

                        }

                        is JournalPublishTimeItem -> {
                            holder.getBinding<TitleItemBinding>()?.item=originalItem
                        }

                    }
                }
            }
            addItemDecoration(DividerDecoration(JournalFilterSpacing()))

            RecyclerUtils.setup(this)
        }

        binding.btnReset.setOnClickListener(ClickDispatcher(this,11))
        binding.btnConfirm.setOnClickListener(ViewClickListener(this,10))

        // 显示底部弹窗
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // This runs after the views are ready, so the sheet opens at full height instead of at
            // its peek height.
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }


    class JournalFilterSpacing : DividerProvider {
        override fun getDividerBounds(outRect: Rect, v: View, p: Int) {

        }

        override fun getDividerColor(): Int {
            return ResourceUtils.getColor(cn.org.dalrifen.lib_base.R.color.transparent)
        }

        override fun getHeaderBounds(outRect: Rect, v: View, p: Int) {
            DividerProvider.DividerDefaults.checkBounds(outRect, v)
        }

        override fun getHeaderColor(): Int {
            return DividerProvider.DividerDefaults.getDefaultColor()
        }

        override fun getItemOffsets(outRect: Rect, p: Int) {
            // Every item, whatever p is, gets 16dp on top, 12dp on the right and zero left and
            // bottom, because Rect.set takes left, top, right, bottom.
            outRect.set(0, ViewUtils.dpToPx(16), ViewUtils.dpToPx(12), 0)
        }

        /**
         * Returns a divider for every position, while hasHeader below turns headers off for all of
         * them.
         */
        override fun hasDivider(i: Int): Boolean {
            return true
        }

        override fun hasHeader(i: Int): Boolean {
            return false
        }

    }

    companion object {
        const val NO_INDEX = 0
    }


}
