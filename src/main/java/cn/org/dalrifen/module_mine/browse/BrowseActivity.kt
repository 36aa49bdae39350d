/*
 * Hosts two switchable lists, browse records and push history, and lets the user pick entries from
 * the visible one for deletion. The title bar's right button toggles edit mode; setEditMode pushes
 * that flag into whichever fragments exist and clears the selection, while fragments report taps
 * back through RecordSelectListener into onItemSelected. Selection lives in selectedIds, read
 * together with selectAllMode: when that flag is off the list holds chosen ids, and when it is on
 * it holds ids left out of a select-all. When the view model reports a successful delete, the
 * observer prunes the current tab's adapter, adjusts lastId and pageNumber, and leaves edit mode.
 */
package cn.org.dalrifen.module_mine.browse

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import com.alibaba.android.arouter.facade.annotation.Route
import mine.databinding.AbstractBrowseBinding
import r3.getColorRes
import r3.formatString
import r3.getStringRes
import r3.observe
import mine.browse.BrowseTabsFragment
import mine.browse.BrowseViewModel
import mine.browse.PushHistoryFragment
import mine.browse.RecordSelectListener
import app.loading.bindLoadState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.views.setCompoundDrawables
import app.util.views.setTextColorRes
import app.util.views.setVisibleOrGone

@Route(path = "/mine/mine_browser")
class BrowseActivity : BaseContentActivity<AbstractBrowseBinding>(), RecordSelectListener {

    /**
     * Holds the state last drawn on editButton's select icon; setSelectAll compares against it to
     * skip redundant redraws.
     */
    var allSelected: Boolean = false

    /**
     * Flipped through setEditMode, except that the delete observer clears it first, so callbacks
     * fired while pruning already see edit mode off.
     */
    @JvmField
    var editMode: Boolean = false

    /**
     * Supplies uiState for the loading display and deleteSuccess, the signal that drives list
     * pruning in initData.
     */
    val viewModel: BrowseViewModel by viewModel()


    /**
     * Created on the first switch to its tab and kept afterwards; null until then, so every use
     * goes through a safe call.
     */
    var browseFragment: BrowseTabsFragment? = null

    /**
     * Same lifecycle as browseFragment, but this one receives the activity as listener rather than
     * callback.
     */
    var pushFragment: PushHistoryFragment? = null

    /**
     * -1 means no tab yet, so the first switchTab call in parseArguments always passes its
     * same-tab guard.
     */
    var currentTab = -1

    /**
     * Decides how selectedIds is read; in this class only resetSelection assigns it, and always to
     * false.
     */
    var selectAllMode: Boolean = false

    var selectedIds = arrayListOf<Long>()

    /**
     * The fragment's flag is passed on as the gone argument, so true disables the right title
     * button unless edit mode is on.
     */
    override fun onEditModeChanged(inSelectMode: Boolean) {
        updateRightVisibility(inSelectMode)
    }

    /**
     * Returns to an empty selection outside select-all mode, so the icon is unticked and the
     * delete button falls back to its disabled plain label.
     */
    override fun resetSelection() {
        selectAllMode = false
        selectedIds.clear()
        setSelectAll(false)
        updateDeleteButton()
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_history_record
    }

    override fun parseArguments(savedInstanceState: Bundle?) {

        // Exposes the activity to the layout's data binding.
        binding.setBrowseHandler(BindingHandler())

        binding.titleBar.apply {

            // Runs before any fragment exists, so the count is 0 and the Edit button starts
            // disabled.
            updateTitleButtons()

            setRightTextSize(14f)

            setOnLeftClickListener {
                finish()
            }

            setOnRightClickListener {
                // setEditMode also discards any selection made so far.
                setEditMode(!editMode)
            }
        }
        switchTab(TAB_BROWSE)
    }

    override fun initData() {
        // Ties the view model's uiState to this activity's loading display.
        bindLoadState(this, viewModel.uiState, this)
        // After a deletion, drop the removed records from the visible list and reload when few remain
        observe(viewModel.deleteSuccess) {
            editMode = false
            if (currentTab == TAB_BROWSE) {
                browseFragment?.let {
                    // selectedIds2 aliases the same list rather than copying it; its contents
                    // survive only because setEditMode clears them after the pruning below.
                    val selectAllMode2 = selectAllMode
                    val selectedIds2 = selectedIds
                    it.getCurrentFragment()?.let { adapterFragment ->
                        adapterFragment.adapter?.let { adapter ->
                            if (selectAllMode2) {
                                // Select-all with no exclusions removed every record, so the list
                                // is emptied, paging is reset and the empty hint is shown instead
                                // of reloading.
                                if (selectedIds2.isEmpty()) {
                                    adapter.data.clear()
                                    adapterFragment.lastId = 0
                                    adapter.notifyDataSetChanged()
                                    adapterFragment.pageNumber = 0
                                    adapterFragment.listener?.onEditModeChanged(true)
                                    adapterFragment.showEmpty(getStringRes(R.string.common_empty_browse_hint), null)
                                    setEditMode(false)
                                    return@observe
                                }
                                // Keeps only rows whose ids are in the exclusion list, since those
                                // were not deleted; for example, 10 rows with 2 excluded leave 2
                                // rows, and pageNumber becomes 2.
                                adapter.data.iterator().run {
                                    while (hasNext()) {
                                        if (selectedIds2.contains(next().recordId).not()) {
                                            remove()
                                        }
                                    }
                                }
                                adapterFragment.pageNumber = adapter.data.count()
                            } else {
                                // Every loaded row was picked, so instead of pruning, the list is
                                // cleared and reloaded from the start with lastId 0.
                                if (selectedIds2.count() == adapter.data.count()) {
                                    adapter.data.clear()
                                    adapter.notifyDataSetChanged()
                                    adapterFragment.lastId = 0
                                    adapterFragment.onRefresh()
                                    setEditMode(false)
                                    return@observe
                                }
                                // Removes exactly the picked rows, and pageNumber then drops by
                                // their count; for example, a pageNumber of 10 with 3 picked
                                // becomes 7.
                                adapter.data.iterator().run {
                                    while (hasNext()) {
                                        if (selectedIds2.contains(next().recordId)) {
                                            remove()
                                        }
                                    }
                                }
                                adapterFragment.pageNumber -= selectedIds2.count()
                            }
                            adapter.notifyDataSetChanged()
                            // Becomes the new last row's recordId, or 0 once the list is empty.
                            adapterFragment.lastId = adapter.data.lastOrNull()?.recordId ?: 0
                            // With six or fewer rows left, a refresh refills the list.
                            if (adapter.data.count() <= 6) {
                                adapterFragment.onRefresh()
                            }
                        }
                    }
                }
            } else if (currentTab == TAB_PUSH) {
                // Same pruning as the browse tab but keyed on item id; pageNumber is always reset
                // to the remaining row count, and reloads go through loadPage(1).
                pushFragment?.let {
                    val selectAllMode2 = selectAllMode
                    val selectedIds2 = selectedIds
                    it.adapter.apply {
                        if (selectAllMode2) {
                            if (selectedIds2.isEmpty()) {
                                items.clear()
                                it.lastId = 0
                                notifyDataSetChanged()
                                it.pageNumber = 0
                                it.listener?.onEditModeChanged(true)
                                it.showState()
                                setEditMode(false)
                                return@observe
                            }
                            items.iterator().run {
                                while (hasNext()) {
                                    if (selectedIds2.contains(next().id).not()) {
                                        remove()
                                    }
                                }
                            }
                        } else {
                            if (selectedIds2.count() == items.count()) {
                                items.clear()
                                notifyDataSetChanged()
                                it.lastId = 0
                                it.loadPage(1)
                                setEditMode(false)
                                return@observe
                            }
                            items.iterator().run {
                                while (hasNext()) {
                                    if (selectedIds2.contains(next().id)) {
                                        remove()
                                    }
                                }
                            }
                        }
                        notifyDataSetChanged()
                        it.lastId = items.lastOrNull()?.id ?: 0
                        it.pageNumber = items.count()
                        if (items.count() <= 6) {
                            it.loadPage(1)
                        }
                    }
                }
            }
            // Reached only when no early-return branch ran, since those call setEditMode(false)
            // themselves.
            setEditMode(false)
        }
    }

    /**
     * Removes the id when the tap moves it back toward the mode's default (re-selecting in
     * select-all, deselecting otherwise) and adds it in the other two cases; for example, with
     * select-all off, picking 4 and 7 gives [4, 7], and unpicking 4 leaves [7].
     */
    override fun onItemSelected(recordId: Long, select: Boolean) {

        if (selectAllMode && select || selectAllMode.not() && select.not()) {
            selectedIds.remove(recordId)
        } else {
            selectedIds.add(recordId)
        }
        // In select-all mode everything counts as selected when nothing is excluded; otherwise it
        // does when the picked count equals getSelectedCount().
        val allSelected =
            if (selectAllMode) selectedIds.isEmpty() else selectedIds.count() == getSelectedCount()
        setSelectAll(allSelected)
        updateDeleteButton()
    }


    /**
     * Title and selection are reset before the fragments are told, and each fragment also
     * deselects every row, so no stale ticks survive the switch.
     */
    fun setEditMode(edit: Boolean) {

        editMode = edit
        updateTitleButtons()
        resetSelection()
        binding.group.setVisibleOrGone(editMode)

        browseFragment?.let { pagerFragment ->

            pagerFragment.hasArguments = editMode
            val adapterFragment = pagerFragment.getCurrentFragment()

            adapterFragment?.let { fragment ->
                fragment.inSelectMode = pagerFragment.hasArguments
                val inSelectMode = fragment.inSelectMode
                fragment.selectAll(false)

                // Only when entering edit mode does the page ask its listener to reset the
                // selection a second time.
                if (inSelectMode) {
                    fragment.listener?.resetSelection()
                }
            }
        }
        // Both the fragment and its adapter hold selectMode, and the adapter is redrawn so rows
        // reflect the new mode.
        pushFragment?.let { fragment ->
            fragment.selectMode = editMode
            fragment.adapter.run {
                selectMode = fragment.selectMode
                notifyDataSetChanged()
            }
            fragment.selectAll(false)
        }
    }


    /**
     * Returns the current tab's pageNumber, or 0 if that fragment doesn't exist yet; the delete
     * observer adjusts pageNumber as rows go, and this value serves as the total for select-all
     * checks and delete counts.
     */
    fun getSelectedCount(): Int {
        var count = 0
        if (currentTab == TAB_BROWSE) {
            browseFragment?.getCurrentFragment()?.let {
                count = it.pageNumber
            }
        } else {
            pushFragment?.let {
                count = it.pageNumber
            }
        }
        return count
    }

    /**
     * Skipping unchanged states means repeated calls from onItemSelected leave the drawable alone.
     */
    fun setSelectAll(selectAll: Boolean) {

        if (allSelected == selectAll) {
            return
        }
        allSelected = selectAll
        binding.editButton.setCompoundDrawables(
            8,
            if (allSelected) R.drawable.common_item_select else R.drawable.common_item_unselect
        )
    }

    fun updateDeleteButton() {

        val deleteButton = binding.deleteButton
        var title: String
        // Starts enabled at full opacity; only the empty cases below dim it to 0.5 and disable it.
        deleteButton.isEnabled = true
        deleteButton.alpha = 1.0f

        // In select-all mode the label counts the total minus exclusions: a total of 10 with 2
        // excluded shows 8, 10 with 10 excluded falls back to the disabled plain label, and a full
        // selection shows the whole total.
        if (selectAllMode) {
            if (allSelected) {
                title = formatString(R.string.common_delete_num, getSelectedCount())
            } else {
                if (getSelectedCount() <= selectedIds.size) {
                    title = getStringRes(R.string.common_delete)
                    deleteButton.isEnabled = false
                    deleteButton.alpha = 0.5f
                } else {
                    title = formatString(
                        R.string.common_delete_num, getSelectedCount() - selectedIds.size
                    )
                }
            }
        } else {
            if (selectedIds.size == 0) {
                title = getStringRes(R.string.common_delete)
                deleteButton.isEnabled = false
                deleteButton.alpha = 0.5f
            } else {
                title = formatString(R.string.common_delete_num, selectedIds.size)
            }
        }
        deleteButton.text = title
    }

    /**
     * Enables the right title button when gone is false or edit mode is on, so Cancel stays usable
     * while editing.
     */
    fun updateRightVisibility(gone: Boolean) {
        binding.titleBar.setRightTextEnabled(gone.not() || editMode)
    }

    /**
     * Picks Cancel text and color in edit mode and Edit styling otherwise; outside edit mode the
     * button is disabled while the current tab's count is zero.
     */
    fun updateTitleButtons() {

        binding.titleBar.apply {
            @StringRes val titleRes: Int
            @ColorRes val colorRes: Int
            if (editMode) {
                titleRes = R.string.ui_cancel
                colorRes = R.color.color22
            } else {
                titleRes = R.string.common_edit
                colorRes = R.color.color_003A6F
            }

            setRightText(getString(titleRes))
            setRightTextColor(colorRes)
            updateRightVisibility(getSelectedCount() == 0)
        }
    }

    fun switchTab(tab: Int) {

        // Re-tapping the open tab therefore keeps its current selection.
        if (currentTab == tab) return

        val transaction = supportFragmentManager.beginTransaction()
        binding.tabOne.setTextColorRes(if (tab == TAB_BROWSE) R.color.color_003A6F else R.color.color99)
        binding.tabTwo.setTextColorRes(if (tab == TAB_PUSH) R.color.color_003A6F else R.color.color99)
        binding.tabOne.setBackgroundColor(
            getColorRes(if (tab == TAB_BROWSE) R.color.white else R.color.transparent)
        )
        binding.tabTwo.setBackgroundColor(
            getColorRes(if (tab == TAB_PUSH) R.color.white else R.color.transparent)
        )
        currentTab = tab

        if (tab == TAB_BROWSE) {
            // Only the outgoing fragment is hidden; fragments are never removed here, so each tab
            // keeps its loaded list across switches.
            pushFragment?.let { transaction.hide(it) }
        } else {
            browseFragment?.let { transaction.hide(it) }
        }
        if (tab == TAB_BROWSE) {

            val browseFragment = browseFragment
            if (browseFragment == null) {
                // The first visit creates the fragment with the current edit flag under the var1
                // key and this activity as its callback.
                this.browseFragment = BrowseTabsFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("var1", editMode)
                    }
                    callback = this@BrowseActivity
                }
                transaction.add(R.id.layout_contain, this.browseFragment!!)

            } else {
                // A returning tab has its selection and row ticks cleared and the right button
                // rechecked against its own count.
                resetSelection()
                browseFragment.getCurrentFragment()?.selectAll(false)
                updateRightVisibility(getSelectedCount() == 0)
                transaction.show(browseFragment)
            }
        } else {

            val pushFragment = pushFragment
            if (pushFragment == null) {
                resetSelection()
                this.pushFragment = PushHistoryFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("var1", editMode)
                    }
                    listener = this@BrowseActivity
                }
                transaction.add(R.id.layout_contain, this.pushFragment!!)

            } else {
                resetSelection()
                pushFragment.selectAll(false)
                updateRightVisibility(getSelectedCount() == 0)
                transaction.show(pushFragment)
            }
        }
        // One commit applies the hide together with the add or show.
        transaction.commit()
    }


    override fun getActivityName(): String {
        return "最近浏览页"
    }

    /**
     * Lets layout bindings reach this activity through its activity property.
     */
    inner class BindingHandler {
        val activity: BrowseActivity
            get() = this@BrowseActivity
    }

    companion object {

        /**
         * Tab ids stored in currentTab; getSelectedCount treats any value other than TAB_BROWSE as
         * the push tab.
         */
        const val TAB_BROWSE = 0

        private const val TAB_PUSH = 1
    }
}
