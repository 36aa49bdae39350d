/*
 * Hosts the literature tabs through LiteratureTabController and an edit mode for deleting entries
 * from the current tab's CollectFragment. The selection lives here: selectedIds holds the picked
 * ids, or in select-all mode the excluded ids, and totalCount comes from onPositionChanged. The
 * list reports each check through onProgressUpdated, while BindingHandler clicks toggle edit mode,
 * select all and start the delete. After listViewModel reports a delete, the observer prunes the
 * adapter to match, reloads when few rows remain and leaves edit mode. Tab fragments and the
 * current tab are saved in onSaveInstanceState and restored in parseArguments.
 */
package cn.org.dalrifen.module_literature.literature.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.callback.ProgressListener
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_literature.R
import com.alibaba.android.arouter.facade.annotation.Route
import literature.databinding.LiteratureActivityLiteratureMainBinding
import app.literature.subscribe.CollectFragment
import app.loading.observeLoading
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util3.ResourceUtils
import app.literature2.LiteratureTabController
import app.literature.viewmodel.LiteratureListViewModel
import app.literature.viewmodel.deleteLiteratureCoroutine
import app.util.views.setCompoundDrawables
import app.util.views.setTextColorRes
import app.util.views.setVisibleOrGone

@Route(path = "/literature/literature_main")
class LiteratureMainActivity : BaseContentActivity<LiteratureActivityLiteratureMainBinding>(), ProgressListener {
    /**
     * Holds the last enabled value passed to onEnabledChanged.
     */
    var loadingState = false
    /**
     * 列表总数
     * */
    private var totalCount: Int = 0
    /**
     * 是否是编辑状态
     * */
    private var editMode: Boolean = false

    /**
     * 是否是全选状态
     * */
    private var selectAllMode: Boolean = false

    /**
     * 是否全选中
     * */
    private var allSelected: Boolean = false

    /**
     * 选中（全选模式下为取消选中）的列表item ids
     * */
    private var selectedIds = arrayListOf<Long>()

    private val listViewModel by viewModel<LiteratureListViewModel>()

    /**
     * Lazy, so mBinding.tableLayout is read only on the first .value, which happens in
     * parseArguments after the binding exists.
     */
    private val tabController = lazy {
        LiteratureTabController(
            this,
            R.id.layoutContain,
            mBinding.tableLayout,
            TopBarScrollListener(this)
        )
    }

    override fun getLayoutId(): Int = R.layout.literature_activity_literature_main

    override fun parseArguments(savedInstanceState: Bundle?) {
        mBinding.handler = BindingHandler()
        val titleBar = mBinding.titleView
        ResourceUtils.applyStatusBarMargin(titleBar)
        titleBar.setOnLeftClickListener { finish() }
        //设置透明状态栏
        val window = window
        // The property is read through reflection; if that throws, str stays "" and the
        // translucent flag is cleared.
        var str = ""
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getDeclaredMethod("get", String::class.java)
            str = get.invoke(c, "ro.build.version.emui") as String
        } catch (e: Exception) {
        }
        // FLAG_TRANSLUCENT_STATUS is left untouched only when the property equals exactly
        // "EmotionUI_3.1".
        if ("EmotionUI_3.1" == str) {
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout flags let content draw under the transparent status bar, which is why the
            // title bar gets a status bar margin. From API M on, the light flag adds dark status
            // icons.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        //设置tab fragment、默认tab
        val tabController = tabController.value
        // On a fresh start the controller's current tab is selected. On restore, the tab fragments
        // saved under keys "0" to "2" are put back into tabController.fragments, and then the
        // saved position is selected.
        if (savedInstanceState == null) {
            val currentTab = tabController.currentTab
            tabController.pageIndex = 0
            tabController.tabLayout.getTabAt(currentTab)?.select()
        } else {
            // Only indices 0 to 2 are looked up, and they must match the key.toString() keys
            // written in onSaveInstanceState.
            for (i in 0..2) {
                val fragment = tabController.fragmentManager.getFragment(savedInstanceState, i.toString())
                if (fragment != null) {
                    tabController.fragments.put(i, fragment)
                }
            }
            val currentPosition = savedInstanceState!!.getInt("currentPosition")
            tabController.pageIndex = 0
            tabController.tabLayout.getTabAt(currentPosition)?.select()
        }
    }

    override fun initData() {
        observeLoading(this, listViewModel.uiState, this)
        // Runs on each delete emission and brings the loaded rows of the current CollectFragment
        // in line with what the server removed.
        ResourceUtils.observeLiveData(this, listViewModel.deleteSuccessLiveData) { success ->
            val fragment = getCurrentFragment()
            if (fragment != null) {
                val isAllSelected = selectAllMode
                val selectedIds = selectedIds
                val listFragment = fragment.listFragment
                if (listFragment != null) {
                    val adapter = listFragment.adapter
                    if (adapter != null) {
                        // In select-all mode selectedIds are the kept rows. If it is empty, every
                        // row was deleted, so the list is cleared and reloaded. Otherwise only
                        // excluded rows stay; e.g. 10 loaded rows with 2 excluded leave 2 rows and
                        // selectedCount 2.
                        if (isAllSelected) {
                            if (selectedIds.isEmpty()) {
                                adapter.data.clear()
                                adapter.notifyDataSetChanged()
                                listFragment.selectedCount = 0
                                listFragment.listener?.onEnabledChanged(true)
                                listFragment.viewModel.reload()
                                updateEditMode(false)
                                return@observeLiveData
                            }
                            val iterator = adapter.data.iterator()
                            while (iterator.hasNext()) {
                                if (!selectedIds.contains(iterator.next().collectId)) {
                                    iterator.remove()
                                }
                            }
                            listFragment.selectedCount = adapter.data.size
                        } else {
                            // Normal mode: if every loaded row was picked, the list is cleared and
                            // reloaded. Otherwise picked rows are removed and the count drops by
                            // the number picked; e.g. 10 rows with 3 picked leave 7.
                            if (selectedIds.size == adapter.data.size) {
                                adapter.data.clear()
                                adapter.notifyDataSetChanged()
                                listFragment.viewModel.reload()
                                updateEditMode(false)
                                return@observeLiveData
                            }
                            val iterator = adapter.data.iterator()
                            while (iterator.hasNext()) {
                                if (selectedIds.contains(iterator.next().collectId)) {
                                    iterator.remove()
                                }
                            }
                            listFragment.selectedCount -= selectedIds.size
                        }
                        adapter.notifyDataSetChanged()
                        // With 6 or fewer rows left, the list reloads so it fills again.
                        if (adapter.data.size <= 6) {
                            listFragment.viewModel.reload()
                        }
                    }
                }
            }
            // This runs after a partial removal and also when no fragment, list or adapter was
            // found. Leaving edit mode clears the selection.
            updateEditMode(false)
        }
    }

    override fun onProgressUpdated(progress: Long, hasSelected: Boolean) {
        //全选模式下记录取消选中的id，否则记录选中的id
        if (if (selectAllMode) !hasSelected else hasSelected) {
            selectedIds.add(progress)
        } else {
            selectedIds.remove(progress)
        }
        // The all-selected icon turns on in select-all mode with no exclusions, or in normal mode
        // when picks equal totalCount; e.g. a total of 5 with 5 picked.
        updateSelectAllView(
            if (selectAllMode) {
                selectedIds.isEmpty()
            } else {
                totalCount == selectedIds.size
            }
        )
        updateDeleteButton()
    }

    /**
     * For this list, position carries the total item count used by the selection checks.
     */
    override fun onPositionChanged(position: Int) {
        totalCount = position
    }

    private fun getCurrentFragment(): CollectFragment? {
        val tabController = tabController.value
        // Returns null when the current tab has no stored fragment or its fragment is not a
        // CollectFragment.
        return tabController.fragments[tabController.currentTab] as? CollectFragment
    }

    /**
     * Each switch clears the list's checks through setAllSelected(false) and hides the translation
     * group while editing. Leaving edit mode also resets select-all, the icon, the ids and the
     * delete button.
     */
    private fun updateEditMode(newMode: Boolean) {
        editMode = newMode
        mBinding.editButton.text = ResourceUtils.getString(if (editMode) R.string.ui_cancel else R.string.common_edit)
        mBinding.editButton.setTextColorRes(if (editMode) R.color.color22 else R.color.color_003A6F)
        mBinding.bottomLayout.setVisibleOrGone(editMode)
        val fragment = getCurrentFragment()
        if (fragment != null) {
            val listFragment = fragment.listFragment
            if (listFragment != null) {
                listFragment.selectionMode = editMode
                listFragment.setAllSelected(false)
                listFragment.adapter?.notifyDataSetChanged()
            }
            fragment.mBinding.translationGroup.setVisibleOrGone(!editMode)
        }
        if (!editMode) {
            selectAllMode = false
            updateSelectAllView(false)
            selectedIds.clear()
            updateDeleteButton()
        }
    }

    private fun updateSelectAllView(selected: Boolean) {
        // Returns early when the state is unchanged, so allSelected always mirrors the icon shown.
        if (allSelected == selected) {
            return
        }
        allSelected = selected
        mBinding.selectAllButton.setCompoundDrawables(
            8,
            if (allSelected) R.drawable.common_item_select else R.drawable.common_item_unselect
        )
    }

    private fun updateDeleteButton() {
        val deleteBtn = mBinding.deleteButton
        // The button is first made enabled and opaque, so only the empty cases below disable it.
        deleteBtn.isEnabled = true
        deleteBtn.alpha = 1.0f
        // In select-all mode the label shows totalCount minus exclusions; e.g. 20 total with 3
        // excluded reads as 17. When exclusions reach totalCount, the button is disabled. In
        // normal mode the label shows the number picked, and the button is disabled at 0.
        deleteBtn.text = if (selectAllMode) {
            if (allSelected) {
                ResourceUtils.getString(R.string.common_delete_num, totalCount)
            } else if (totalCount <= selectedIds.size) {
                deleteBtn.isEnabled = false
                deleteBtn.alpha = 0.5f
                ResourceUtils.getString(R.string.common_delete)
            } else ResourceUtils.getString(R.string.common_delete_num, totalCount - selectedIds.size)
        } else {
            if (selectedIds.size == 0) {
                deleteBtn.isEnabled = false
                deleteBtn.alpha = 0.5f
                ResourceUtils.getString(R.string.common_delete)
            } else ResourceUtils.getString(R.string.common_delete_num, selectedIds.size)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val tabController = tabController.value
        // Reading .value here creates the controller if it was never created, then recycles both
        // icon sets.
        tabController.disabledIcons.recycle()
        tabController.enabledIcons.recycle()
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Outside edit mode each enabled change drops any leftover selection.
        if (!editMode) {
            selectAllMode = false
            updateSelectAllView(false)
            selectedIds.clear()
            updateDeleteButton()
        }
        loadingState = enabled
        // The edit button appears only on tab 2 while enabled is false; the bottom bar also needs
        // edit mode.
        mBinding.editButton.setVisibleOrGone(!enabled && tabController.value.currentTab == 2)
        mBinding.bottomLayout.setVisibleOrGone(!enabled && editMode)
    }

    override fun onLoadingChanged(loading: Boolean) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val tabController = tabController.value
        // Each tab fragment is saved under its index as a string, the key the restore loop in
        // parseArguments reads back.
        for ((key, value) in tabController.fragments) {
            tabController.fragmentManager.putFragment(outState, key.toString(), value)
        }
        outState!!.putInt("currentPosition", tabController.currentTab)
    }

    inner class BindingHandler {
        /** The edit button: enters or leaves edit mode of the collected list. */
        fun onEditClick() = updateEditMode(!editMode)

        /** Select all: every item (later pages too) selected, or none; selectedIds then holds exclusions. */
        fun onSelectAllClick() {
            // The toggle follows the icon state. The ids are cleared because their meaning flips
            // between picks and exclusions when select-all changes.
            val selectAll = !allSelected
            selectAllMode = selectAll
            selectedIds.clear()
            updateSelectAllView(selectAll)
            getCurrentFragment()?.listFragment?.setAllSelected(selectAll)
            updateDeleteButton()
        }

        /** Delete: the selected entries, or in select-all mode all but the excluded ones. */
        fun onDeleteClick() {
            // The ids are copied so later changes to selectedIds do not alter the request.
            // checkAll 1 tells the delete that the ids are exclusions.
            val ids = ArrayList(selectedIds)
            val checkAll = if (selectAllMode) 1 else 0
            listViewModel.launchUI { listViewModel.deleteLiteratureCoroutine(checkAll, ids) }
        }
    }
}
