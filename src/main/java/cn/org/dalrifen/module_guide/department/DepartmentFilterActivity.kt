/*
 * Lets the user narrow the guide list by department, language and guide type, each chosen in its
 * own popup. parseArguments binds the handler and view model and starts both loads. initData shows
 * the cached choice and, when the option lists arrive, preselects the cached or first department.
 * Each popup's onSelected writes one view-model field and saves all three choices through
 * insertDepartment. Only a call flagged false whose uuid differs from before reloads the
 * fragment's list and logs an analytics event. The loading, sortLoading and languageLoading flags
 * record which popup is open.
 */
package cn.org.dalrifen.module_guide.department

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.department.DepartmentViewModel
import app.department.OpenFileRunnable
import app.databinding.AnalyticsTracker
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean
import cn.org.dalrifen.module_guide.R
import com.alibaba.android.arouter.facade.annotation.Route
import guide.list.GuideListFragment
import guide.sort.DepartmentSortPopup
import guide.sort.SortPopup
import app.util.views.ViewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util3.ResourceUtils
import guide.databinding.DepartmentFilterBinding

/**
 * 指南模块按科室筛选界面
 *
 */
@Route(path = "/guide/guide_department_filter")
class DepartmentFilterActivity : BaseContentActivity<DepartmentFilterBinding>() {
    internal val viewModel: DepartmentViewModel by viewModel()
    private val departmentAdapter: DepartmentSortPopup by lazy {
        DepartmentSortPopup(this)
    }
    private val languageAdapter: SortPopup by lazy {
        SortPopup(this)
    }
    private val guideTypeAdapter: SortPopup by lazy {
        SortPopup(this)
    }
    /**
     * Target of refreshFilter; while it is null, selections are still saved but no list is
     * reloaded.
     */
    internal var fragment: GuideListFragment? = null
    internal var savedState: Bundle? = null
    /**
     * Set when failData emits and cleared on each filter load; while it is set, tapping any tab
     * first retries loadFilterData.
     */
    private var loadFailed = false
    /**
     * Supplies the uuids used to preselect options. If the filter lists arrive before the cache,
     * the first department is chosen instead.
     */
    internal var cacheBean: CacheDepartmentBean? = null
    /**
     * When true, a preselect call (selectChange true) updates departments but leaves
     * selectedDepartment unchanged.
     */
    internal var pendingSelect = false

    override fun getLayoutId(): Int {
        return R.layout.guide_activity_department_filter
    }

    override fun onLoadingAction(action: Int) {
        viewModel.queryDepartment()
        viewModel.loadFilterData()
    }

    override fun bindEvents() {
        binding!!.layoutTitleBar.setOnLeftClickListener { finish() }
        // The previous uuid is captured before the set below. Example: the previous uuid is a; a
        // pick of b flagged false saves, reloads and tracks; a pick of a again only saves.
        departmentAdapter.onSelected = { t: DepartmentBean, selectChange: Boolean ->
            val originalDepartment = viewModel.departments.get()
            val originalDepartmentId = originalDepartment?.uuid
            val isPendingSelect = pendingSelect

            if (t != viewModel.departments.get()) {
                viewModel.departments.set(t)
            }
            if (!isPendingSelect || !selectChange) {
                val selectedDepartment = viewModel.selectedDepartment
                if (t != selectedDepartment.get()) {
                    selectedDepartment.set(t)
                }
            }
            viewModel.insertDepartment(viewModel.userId, viewModel.selectedDepartment.get(), viewModel.languages.get(), viewModel.sorts.get())
            if (!selectChange && t.uuid != originalDepartmentId) {
                refreshFilter(this)
                trackFilterSelect(this, "指南科室筛选", t.title)
            }
        }

        departmentAdapter.onDismiss = {
            viewModel.loading.set(false)
            ViewUtils.setGone(binding!!.popBg)
        }
        // Same pattern as the department handler, but it writes viewModel.sorts and saves t as the
        // sorts argument.
        languageAdapter.onSelected = { t: SortBean, aBoolean: Boolean ->
            val originalLanguages = viewModel.sorts.get()
            val originalLanguageId = originalLanguages?.uuid
            if (t != viewModel.sorts.get()) {
                viewModel.sorts.set(t)
            }
            viewModel.insertDepartment(viewModel.userId, viewModel.selectedDepartment.get(), viewModel.languages.get(), t)
            if (!aBoolean && t.uuid != originalLanguageId) {
                refreshFilter(this)
                trackFilterSelect(this, "指南语种筛选", t.title)
            }
        }
        languageAdapter.onDismiss = {
            viewModel.sortLoading.set(false)
            ViewUtils.setGone(binding!!.popBg)
        }
        // Writes viewModel.languages and saves t as the languages argument of insertDepartment.
        guideTypeAdapter.onSelected = { t: SortBean, aBoolean: Boolean ->
            val originalGuideTypes = viewModel.languages.get()
            val originalGuideTypeId = originalGuideTypes?.uuid
            if (t != viewModel.languages.get()) {
                viewModel.languages.set(t)
            }
            viewModel.insertDepartment(viewModel.userId, viewModel.selectedDepartment.get(), t, viewModel.sorts.get())
            if (!aBoolean && t.uuid != originalGuideTypeId) {
                refreshFilter(this)
                trackFilterSelect(this, "指南最新最热筛选", t.title)
            }
        }
        guideTypeAdapter.onDismiss = {
            viewModel.languageLoading.set(false)
            ViewUtils.setGone(binding!!.popBg)
        }
    }

    override fun parseArguments(savedState: Bundle?) {
        // The handler and viewModel are bound before onLoadingAction, so layout bindings see them.
        binding!!.handler = FilterHandler()
        binding!!.viewModel = viewModel
        this.savedState = savedState

        onLoadingAction()
    }

    override fun initData() {
        // Shows the cached name, or 全部科室 when none is cached, and posts OpenFileRunnable so it
        // runs on a later main-thread pass.
        viewModel.cachedDepartment.observe(this, Observer { bean: CacheDepartmentBean? ->
            cacheBean = bean
            var department = cacheBean?.departName
            if (department.isNullOrEmpty()) department = "全部科室"
            binding!!.tvAllDepartment.text = department
            binding!!.tvAllDepartment.post(OpenFileRunnable(this, binding!!.tvAllDepartment, 0))
        })

        ResourceUtils.observeLiveData(this, viewModel.filter) { bean: DepartmentFilterBean? ->
            loadFailed = false
            val departmentList = bean?.departmentList
            val title = cacheBean?.departUUid
            if (departmentList != null && departmentList.isNotEmpty()) {
                departmentAdapter.adapter.setItems(departmentList)
                departmentAdapter.adapter.selectedIndex = -1
                // Uses the cached department uuid, or else the first entry's. An index outside the
                // list, such as -1 with five entries, skips the callback.
                val index = if (title != null) {
                    departmentAdapter.adapter.selectByUuid(title)
                } else {
                    departmentAdapter.adapter.selectByUuid(departmentList[0].uuid)
                }
                if (index in 0..<departmentList.size) {
                    // Passes true so the preselect updates and saves the choice without reloading
                    // the list or logging.
                    departmentAdapter.onSelected?.invoke(departmentList[index], true)
                }
            }
            // Either list may be null when the bean or its field is null.
            languageAdapter.setData(bean?.guideLanguageList, cacheBean?.languageId)
            guideTypeAdapter.setData(bean?.queryGuideTypeList, cacheBean?.sortUUid)
            binding!!.tvAllDepartment.post(OpenFileRunnable(this@DepartmentFilterActivity, binding!!.tvAllDepartment, 0))
        }

        ResourceUtils.subscribeLiveData(this, viewModel.failData) {
            loadFailed = true
        }
    }

    override fun getActivityName(): String {
        return "指南-按科室筛选页"
    }

    /**
     * putFragment records the fragment under the key "fragment", and only when one exists.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragment?.let {
            supportFragmentManager.putFragment(outState, "fragment", it)
        }
    }

    /**
     * Layout click target. Each tab method force-unwraps its view, so the layout must pass a
     * non-null TextView.
     */
    inner class FilterHandler {
        /** The page this handler belongs to (the layout's click listener reaches the page through it). */
        val activity: DepartmentFilterActivity
            get() = this@DepartmentFilterActivity

        fun clickDepartmentFilter(tvAllDepartment: TextView?) {
            updateTabSelection(tvAllDepartment!!, 0)
        }

        fun clearRecommendRed(tvHealthyTxt: TextView?) {
            updateTabSelection(tvHealthyTxt!!, 1)
        }

        fun clearNewRed(tvIndentTxt: TextView?) {
            updateTabSelection(tvIndentTxt!!, 2)
        }

        fun dismissPop() {
            departmentAdapter!!.popupWindow.dismiss()
            languageAdapter.popupWindow.dismiss()
            guideTypeAdapter.popupWindow.dismiss()
        }
    }

    /**
     * Retries a failed load, flips the tapped tab's flag and clears the other two, then toggles
     * each popup with whether it is the tapped tab. Example: the department popup is open and tab
     * 1 is tapped, so loading becomes false and sortLoading true; tapping tab 1 again sets
     * sortLoading false. The dim background stays visible while any popup is showing.
     */
    fun updateTabSelection(v: View, tab: Int) {
        if (loadFailed) {
            viewModel.loadFilterData()
        }
        when (tab) {
            0 -> {
                val departmentLoading = !viewModel.loading.get()
                viewModel.languageLoading.set(false)
                viewModel.sortLoading.set(false)
                if (departmentLoading != viewModel.loading.get()) viewModel.loading.set(departmentLoading)
            }

            1 -> {
                val languageLoading = !viewModel.sortLoading.get()
                viewModel.loading.set(false)
                viewModel.languageLoading.set(false)
                if (languageLoading != viewModel.sortLoading.get()) viewModel.sortLoading.set(languageLoading)
            }

            2 -> {
                val guideTypeLoading = !viewModel.languageLoading.get()
                viewModel.loading.set(false)
                viewModel.sortLoading.set(false)
                if (guideTypeLoading != viewModel.languageLoading.get()) viewModel.languageLoading.set(guideTypeLoading)
            }
        }
        departmentAdapter.toggle(v, tab == 0)
        languageAdapter.toggle(v, tab == 1)
        guideTypeAdapter.toggle(v, tab == 2)
        ViewUtils.setVisibleOrGone(
            binding!!.popBg, departmentAdapter.popupWindow.isShowing || languageAdapter.popupWindow.isShowing
                    || guideTypeAdapter.popupWindow.isShowing)
    }

    companion object {
        private const val DEFAULT_TAB = 0

        /**
         * Does nothing while fragment is null. Otherwise it calls loadGuides with 0 and the
         * departments, languages and sorts uuids, any of which may be null.
         */
        private fun refreshFilter(activity: DepartmentFilterActivity) {
            if (activity.fragment != null) {
                val title = activity.viewModel.departments.get()?.uuid
                val sortId = activity.viewModel.languages.get()?.uuid
                val orderId = activity.viewModel.sorts.get()?.uuid
                activity.fragment!!.loadGuides(0, title, sortId, orderId)
            }
        }

        /**
         * Logs the button label with a one-item list holding the picked title, which may be null.
         */
        private fun trackFilterSelect(activity: DepartmentFilterActivity, btnTitle: String, title: String?) {
            AnalyticsTracker.trackListOperate("指南按科室筛选页面", btnTitle, mutableListOf(title))
        }
    }
}
