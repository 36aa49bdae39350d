/*
 * Routes many unrelated UI callbacks through one class: each instance holds an owner object and an
 * integer kind, and each override casts owner to the type that kind expects before acting on it.
 * The callbacks cover LoadSir status mapping, activity results (photo picking, interaction search,
 * profile edits), SmartRefresh refresh and load-more, LiveData observation (search pages, the
 * combined search result, the department filter), list item and child clicks, banner clicks and a
 * SQL-executing function. No state is kept beyond owner and kind. The creator must pair each kind
 * with the matching owner type, or the first cast throws ClassCastException. map, apply and the
 * banner click ignore kind entirely.
 */
package app.listener3

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function as ArchFunction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.sqlite.db.SupportSQLiteDatabase

import app.mine.ui.MineFragment
import base.BaseRefreshFragment
import cn.org.dalrifen.lib_common.db.cache.guide.CacheDepartmentBean
import cn.org.dalrifen.lib_common.db.scan.ScanHistory
import cn.org.dalrifen.lib_common.photo.CropImageActivity
import cn.org.dalrifen.lib_common.photo.TakePhotoDialogActivity
import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.formula.IFormulaService
import cn.org.dalrifen.module_api.guide.IGuideService
import cn.org.dalrifen.module_api.h5.params.FormulaH5Param
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean
import cn.org.dalrifen.module_drug.interaction.params.InteractionSearchParam
import cn.org.dalrifen.module_drug.interaction.view.activity.InteractionMainActivity
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.department.DepartmentFilterActivity
import cn.org.dalrifen.module_guide.list.GuideListParams
import cn.org.dalrifen.module_home.topic.ui.activity.TopicDetailActivity
import cn.org.dalrifen.module_mine.debug.LoadsirDemo
import cn.org.dalrifen.module_mine.message.MessageActivity
import cn.org.dalrifen.module_mine.person.PersonInfoActivity
import cn.org.dalrifen.module_search.R as SearchR
import cn.org.dalrifen.module_search.bean.ResultEmptyBean
import cn.org.dalrifen.module_search.bean.ResultTitleBean
import cn.org.dalrifen.module_search.bean.SearchResultBean
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.Convertor
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.stx.xhb.androidx.XBanner

import fileutil.UriPathUtil
import guide.databinding.DepartmentFilterBinding
import guide.list.GuideListFragment
import app.drug.interaction2.CompositionSelectAdapter
import listpage.LoadMoreListFragment
import loadstate.EmptyCallback
import app.click.dispatch.ErrorCallback
import app.click.dispatch.LoadingCallback
import mine.databinding.PersonInfoBinding
import minelist.PagedListFragment
import minepage.CursorListFragment
import callbacks.BaseFragment
import app.util.recycler.RecyclerUtils
import app.base.vm.LoadState
import app.util3.ResourceUtils
import app.router.RouteNavigator
import app.search.result.SearchHistoryFragment
import app.search.result.MainSearchHistoryFragment
import app.search.binding.RefreshListBindingBase
import app.search.result.AllSearchFragment
import app.search.result.BaseSearchListFragment
import app.search.result.SearchInputFragment
import router.ServiceRouter
import app.journal.filter.JournalPublishTimeItem
import app.journal.filter.JournalFilterDialog
import app.literature.subscribe.AllPeriodicalFragment
import app.literature.subscribe.RecommendFragment
import app.topic.detail.lookMoreList
import app.log.SearchTrackInfo
import app.log.SearchTracker
import app.search.callback.SearchCallback
import app.util2.JsonUtils
import app.util2.ToolLog

import org.json.JSONObject

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.roundToInt

/**
 * Shared listener implementation; [kind] selects which owner and which behaviour a callback runs.
 */
class CallbackDispatcher(val owner: Any, val kind: Int) :
    ArchFunction<Any?, Any?>,
    OnRefreshListener,
    Observer<Any?>,
    ActivityResultCallback<Any?>,
    OnLoadMoreListener,
    OnItemClickListener,
    OnItemChildClickListener,
    Convertor<Any?>,
    XBanner.OnItemClickListener {

    /**
     * Maps a status integer to the LoadSir callback class to display; for example 1 gives
     * LoadingCallback, 3 gives ErrorCallback, and null or any unlisted value such as 0 or 6 gives
     * SuccessCallback.
     */
    override fun map(t: Any?): Class<out Callback> {
        // The owner cast runs before the status is read, so a non-LoadsirDemo owner throws even
        // for statuses that never touch the demo.
        val demo = owner as LoadsirDemo
        // A nullable cast: null falls to the else branch, while a non-Int value throws.
        val status = t as Int?
        return when (status) {
            1 -> LoadingCallback::class.java
            2 -> EmptyCallback::class.java
            3 -> ErrorCallback::class.java
            4 -> EmptyCallback::class.java
            5 -> {
                // Status 5 shows the same EmptyCallback as 2 and 4, but first re-registers it on
                // the demo's load service with the ItemActionHandler.OFFLINE_VIEW transport, so
                // the empty view is adjusted before it is returned for display.
                demo.loadService.setCallBack(EmptyCallback::class.java, ItemActionHandler.OFFLINE_VIEW)
                EmptyCallback::class.java
            }
            else -> SuccessCallback::class.java
        }
    }

    /**
     * Handles ActivityResult deliveries for three kinds: 3 for TakePhotoDialogActivity, 5 for
     * InteractionMainActivity, and every other kind for PersonInfoActivity; any other result type
     * throws at the cast.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                val activity = owner as TakePhotoDialogActivity
                val photoResult = result as ActivityResult
                ToolLog.logDebug("activityResult: " + photoResult.resultCode + "----" + photoResult)
                when {
                    // RESULT_OK means a capture or pick finished. captureType 0 takes the path of
                    // the activity's own imageFile and 1 resolves the returned uri; any other
                    // captureType forwards the empty string unchanged.
                    photoResult.resultCode == Activity.RESULT_OK -> {
                        // Starts as the empty string rather than null, so the later extras receive
                        // "" when no branch assigns a path.
                        var pickPath: String? = ""
                        if (activity.captureType == 0) {
                            // Throws if imageFile is null when captureType is 0.
                            pickPath = activity.imageFile!!.absolutePath
                        } else if (activity.captureType == 1) {
                            // let returns Unit, so the elvis fires only when the result intent or
                            // its uri is null; the activity then finishes without setting any
                            // result.
                            photoResult.data?.data?.let { uri ->
                                pickPath = resolvePath(activity, uri)
                            } ?: return activity.finish()
                        }

                        when {
                            // When cancelable is true the path is sent on to CropImageActivity
                            // through the activity's launcher; otherwise it goes straight back to
                            // the caller under result code 10003.
                            activity.cancelable -> {
                                val intentCropImage = Intent(activity, CropImageActivity::class.java)
                                // Path in var1 and 0 in var2 are the only extras handed to the
                                // crop screen.
                                intentCropImage.putExtra("var1", pickPath)
                                intentCropImage.putExtra("var2", 0)
                                // If launcher is null nothing launches, and the dialog stays open
                                // with no result set.
                                activity.launcher?.launch(intentCropImage)
                            }
                            else -> {
                                val intent = Intent()
                                intent.putExtra("var1", pickPath)
                                // 10003 is the same code that the PersonInfoActivity branch below
                                // reads as an avatar path in var1.
                                activity.setResult(10003, intent)
                                activity.finish()
                            }
                        }
                    }
                    // A 10004 result's var1 path is copied into a fresh intent and returned under
                    // 10003. With null data nothing happens and the dialog stays open; other codes
                    // such as RESULT_CANCELED are ignored.
                    photoResult.resultCode == 10004 -> {
                        photoResult.data?.run {
                            val wholePath = getStringExtra("var1")
                            val intent = Intent()
                            intent.putExtra("var1", wholePath)
                            activity.setResult(10003, intent)
                            activity.finish()
                        }
                    }
                }
            }
            // Only result code 10001 is acted on; any other code leaves the screen untouched.
            5 -> {
                // 多条组分搜索结果返回
                val activity = owner as InteractionMainActivity
                val searchResult = result as ActivityResult
                when (searchResult.resultCode) {
                    10001 -> {
                        searchResult.data?.let {
                            var searchParam: InteractionSearchParam? = null
                            // The router's JSON param is tried first; a parse failure is swallowed
                            // (its stack is printed only when logging is enabled) and leaves
                            // searchParam null.
                            val paramStr = RouteNavigator.getParamJson(it)
                            if (paramStr.isNullOrEmpty().not()) {
                                try {
                                    searchParam = JsonUtils.gson.fromJson(paramStr, InteractionSearchParam::class.java)
                                } catch (e: Exception) {
                                    if (ToolLog.enabled) e.printStackTrace()
                                }
                            }
                            // Falls back to the "params" Parcelable extra with a safe cast, so a
                            // different type also yields null; if both sources fail, nothing is
                            // updated.
                            if (searchParam == null) {
                                searchParam = it.getParcelableExtra<Parcelable>("params") as? InteractionSearchParam
                            }
                            searchParam?.run {
                                val componentKey1 = text1
                                val componentKey2 = text2
                                // searchSource survives only if it equals text1 and is otherwise
                                // cleared: source "A" with text1 "A" stays "A", while text1 "B"
                                // makes it null.
                                activity.searchSource = componentKey1.takeIf { component1 -> component1 == activity.searchSource }
                                // Search state is restored from the two keys before the selection
                                // list is reconciled below.
                                activity.restoreSearchState(componentKey1, componentKey2)
                                // 更新已选组分
                                val adapter = activity.mBinding!!.rvInteraction.adapter as? CompositionSelectAdapter

                                // local comps
                                activity.sectionTitles.clear()
                                // The titles are rebuilt from scratch in text1-then-text2 order,
                                // skipping null or empty keys, so they end with zero, one or two
                                // entries.
                                if (!componentKey1.isNullOrEmpty()) {
                                    activity.sectionTitles.add(componentKey1)
                                }
                                if (!componentKey2.isNullOrEmpty()) {
                                    activity.sectionTitles.add(componentKey2)
                                }

                                // Reconciles each CompositionNameBean row with the two keys by
                                // pureName. Matching rows become selected and all others are
                                // deselected. notifyItemChanged fires only where the flag actually
                                // flips, and rows of other types are skipped.
                                adapter?.data?.forEachIndexed { index, obj ->
                                    obj.takeIf { obj is CompositionNameBean }?.let {
                                            obj as CompositionNameBean
                                            if (componentKey1 == obj.pureName || componentKey2 == obj.pureName) {
                                                // selected is nullable; null is treated as not
                                                // selected, so such a row is flipped to true and
                                                // rebound.
                                                if (obj.selected != true) {
                                                    //item to select, update
                                                    obj.selected = true
                                                    adapter.notifyItemChanged(index)
                                                }
                                            } else if (obj.selected == true) {
                                                //not to select, update
                                                obj.selected = false
                                                adapter.notifyItemChanged(index)
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Default kind: results returning to PersonInfoActivity. Only codes 10003, 10001
                // and 10000 with non-null data are handled.
                val activity = owner as PersonInfoActivity
                val infoResult = result as ActivityResult
                when (infoResult.resultCode) {
                    10003 -> infoResult.data?.run {
                        // The path is stored on the activity first, and the upload call then
                        // receives 10002 and that stored path.
                        activity.avatarPath = getStringExtra("var1")
                        activity.viewModel.uploadAvatar(10002, activity.avatarPath)
                    }
                    // MailboxSettingActivity returns the new email under 10001 and
                    // ModifyNameActivity the new nickname under 10000.
                    10001 -> infoResult.data?.run {
                        val email = getStringExtra("var1")
                        (activity.mBinding!! as PersonInfoBinding).tvMailbox.text = email
                        // The label is set before the update, so it shows the new value regardless
                        // of the update's outcome.
                        activity.updateInfo(email = email)
                    }
                    10000 -> infoResult.data?.run {
                        // Mirrors the 10001 branch: the label is set first, then updateInfo
                        // receives only the nickname argument.
                        val name = getStringExtra("var1")
                        (activity.mBinding!! as PersonInfoBinding).tvPersonName.text = name
                        activity.updateInfo(nickName = name)
                    }
                }
            }
        }
    }

    /**
     * Used as a function over a SupportSQLiteDatabase. owner must be the SQL string, which is
     * executed as-is; kind is ignored, the result is always null, and execSQL exceptions propagate
     * to the caller.
     */
    override fun apply(input: Any?): Any? {
        (input as SupportSQLiteDatabase).execSQL(owner as String)
        return null
    }

    /**
     * Load-more dispatch: kind 4 and the default kind both ask the owner's view model to load
     * data, while kind 12 calls loadPage(0) on a BaseFragment.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            4 -> {
                (owner as LoadMoreListFragment<*>).viewModel.loadData()
            }
            12 -> {
                (owner as BaseFragment<*>).loadPage(0)
            }
            else -> {
                (owner as PagedListFragment<*>).viewModel.loadData()
            }
        }
    }

    /**
     * Pull-to-refresh dispatch by kind; any kind other than 1, 10 and 11 assumes the owner is
     * MessageActivity.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            1 -> {
                val fragment = owner as BaseRefreshFragment<*>
                // reload receives whether the list is currently empty; it also receives true when
                // the adapter or its data is null.
                fragment.viewModel.reload(fragment.adapter?.data.isNullOrEmpty())
            }
            10 -> {
                val fragment = owner as RecommendFragment
                // The tab-change callback is invoked with 2 before the reload; a null callback is
                // skipped.
                fragment.onTabChanged?.invoke(2)
                fragment.viewModel.reload()
            }
            11 -> {
                val fragment = owner as CursorListFragment<*>
                // lastId is reset to 0 before loadPage runs, so the reload does not start from the
                // previously stored id.
                fragment.lastId = 0L
                fragment.loadPage()
            }
            else -> {
                (owner as MessageActivity).viewModel.loadMessageList()
            }
        }
    }

    /**
     * LiveData observer dispatch: kind 2 forwards to a lambda owner, 6 fills the department
     * filter, 18 renders one search page, and the default kind builds the combined all-domain
     * search result.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                // owner must be a one-argument function; the unchecked cast cannot verify its
                // parameter type, so a mismatch only fails inside the lambda.
                @Suppress("UNCHECKED_CAST")
                (owner as (Any?) -> Unit).invoke(value)
            }
            6 -> {
                val activity = owner as DepartmentFilterActivity
                val bean = value as CacheDepartmentBean?
                activity.cacheBean = bean
                // pendingSelect is true when there is no bean or departName is null or blank: ""
                // gives true, while "X" gives false.
                activity.pendingSelect = bean?.departName.isNullOrBlank()
                (activity.mBinding!! as DepartmentFilterBinding).apply {
                    // The labels read back the cacheBean assigned just above; a null bean sets all
                    // three texts to null.
                    tvAllDepartment.text = activity.cacheBean?.departName
                    tvLanguage.text = activity.cacheBean?.languageName
                    tvSort.text = activity.cacheBean?.sortName
                }

                // create fragment
                activity.savedState?.let {
                    activity.fragment = activity.supportFragmentManager.getFragment(it, "fragment") as? GuideListFragment
                }
                // An existing fragment is only shown. Otherwise a GuideListFragment built from the
                // bean's department, sort and language ids is added into layout_contain and stored
                // on the activity. Later emissions therefore show that instance without passing
                // the new ids.
                activity.supportFragmentManager.commit {
                    activity.fragment?.also {
                        show(it)
                    } ?: GuideListFragment.newInstance(GuideListParams(0, activity.cacheBean?.departUUid, activity.cacheBean?.sortUUid, activity.cacheBean?.languageId)).run {
                        activity.fragment = this
                        add(R.id.layout_contain, this)
                    }
                }
            }
            // Kind 18: renders one page of results into a BaseSearchListFragment.
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val fragment = owner as BaseSearchListFragment<Any?>
                val bean = value as SearchResultBean?
                val reset = fragment.pageNum == 1
                // parseResult receives the bean even when it is null; size is taken from the
                // parsed list.
                val list = fragment.parseResult(bean)
                val size = list.size

                (fragment.mBinding!! as RefreshListBindingBase).refreshLayout.also {
                    // A null loaded value counts as false. Page 1 with loaded gives
                    // RefreshNotData, page 1 otherwise gives Refresh, a later page with loaded
                    // gives LoadMoreNotData, and anything else gives LoadMore.
                    val noMoreData = fragment.loaded ?: false
                    RecyclerUtils.applyLoadState(it, if (reset) {
                        if (noMoreData) LoadState.RefreshNotData else LoadState.Refresh
                    } else if (noMoreData) LoadState.LoadMoreNotData else LoadState.LoadMore)
                }
                if (reset) {
                    fragment.adapter?.setList(list)
                } else fragment.adapter?.addData(list)

                // Tracking fires only for page 1 when refresh is enabled. locationNum is that
                // page's parsed size, and isAssociate is true only when searchType is 1.
                if (reset && fragment.isRefreshEnabled()) {
                    val trace = SearchTrackInfo(null, null, null)
                    trace.viewSource = fragment.host?.getViewSource()
                    trace.searchType = fragment.getTabTitle()
                    trace.searchWord = fragment.searchWord
                    trace.locationNum = size
                    trace.isAssociate = fragment.searchType == 1
                    SearchTracker.trackSearchResult(trace)
                }

                // A null bean leaves the load-state view unchanged. Otherwise an empty adapter
                // shows an empty state and a non-empty one shows content.
                bean?.also {
                    if (fragment.adapter?.data.isNullOrEmpty()) {
                        when {
                            // For the "gardaTra" and "newDrug" types the empty state is LoadSir's
                            // EmptyCallback, re-registered with SimpleCallbacks.ONE, instead of
                            // the keyword hint and search-empty image.
                            fragment.getSearchType() == "gardaTra" || fragment.getSearchType() == "newDrug" -> {
                                if (fragment.adapter?.data.isNullOrEmpty()) {
                                    // With a null loadService, these two types show no empty state
                                    // at all.
                                    fragment.loadService?.let {
                                            it.showCallback(EmptyCallback::class.java)
                                            it.setCallBack(EmptyCallback::class.java, SimpleCallbacks.ONE)
                                    }
                                } else fragment.showEmpty(ResourceUtils.getString(SearchR.string.base_no_search_data_please_change_keyword), SearchR.drawable.base_img_page_search_empty)
                            }
                            else -> fragment.showEmpty(ResourceUtils.getString(SearchR.string.base_no_search_data_please_change_keyword), SearchR.drawable.base_img_page_search_empty)
                        }
                    } else fragment.showContent()
                }
            }
            else -> {
                // Default kind: walks typeList in order and appends to resultList a title row
                // (itemType 0) followed by that domain's items, for each domain that has results.
                val fragment = owner as AllSearchFragment
                val bean = value as SearchResultBean?
                var viewAllCount = 0
                var viewAllCountForTrace = 0
                // set when an empty-hint row was handled for the current domain
                var hasEmptyHint = false

                // A null bean appends nothing, but the tracking and setList below still run.
                if (bean != null) {
                    // The order of typeList sets the section order. Unknown domain strings are
                    // skipped, and a domain listed twice is appended twice.
                    for (domain in fragment.typeList) {
                        when (domain) {
                            "formula" -> {
                                // formula and guide never add an empty-hint row. Only ebm and drug
                                // do, and only when their list is non-null, empty and equal to the
                                // current tabType.
                                val list = bean.phmFormula?.list
                                if (list != null && list.isNotEmpty()) {
                                    viewAllCount += list.size
                                    // With a null resultList both the title and the addAll are
                                    // skipped, so nothing is collected, although viewAllCount
                                    // still grows.
                                    fragment.resultList?.let { resultList ->
                                        val title = ResultTitleBean()
                                        title.itemType = 0
                                        title.domain = "formula"
                                        title.title = fragment.getString(SearchR.string.search_formula)
                                        title.total = bean.phmFormula?.total
                                        resultList.add(title)
                                    }
                                    fragment.resultList?.addAll(list)
                                }
                            }
                            "ebm" -> {
                                val list = bean.phmEbm?.list
                                if (list != null) {
                                    if (list.isNotEmpty()) {
                                        viewAllCount += list.size
                                        fragment.resultList?.let { resultList ->
                                            val title = ResultTitleBean()
                                            title.itemType = 0
                                            title.domain = "ebm"
                                            title.title = fragment.getString(SearchR.string.search_evidence)
                                            title.total = bean.phmEbm?.total
                                            // For example, on the "drug" tab with 3 evidence
                                            // results, viewAllCountForTrace becomes 3 and is later
                                            // placed in expandNums.
                                            if (fragment.tabType == "drug") viewAllCountForTrace = list.size
                                            resultList.add(title)
                                        }
                                        fragment.resultList?.addAll(list)
                                    } else if (fragment.tabType == domain) {
                                        fragment.resultList?.let { resultList ->
                                            val empty = ResultEmptyBean()
                                            empty.itemType = -2
                                            empty.hintText = ResourceUtils.getString(SearchR.string.search_child_result_empty_hint, ResourceUtils.getString(SearchR.string.search_evidence))
                                            resultList.add(empty)
                                        }
                                        // Set even when resultList is null, so the final check
                                        // still treats this response as carrying a hint.
                                        hasEmptyHint = true
                                    }
                                }
                            }
                            "drug" -> {
                                val list = bean.phmDrug?.list
                                if (list != null) {
                                    if (list.isNotEmpty()) {
                                        viewAllCount += list.size
                                        fragment.resultList?.let { resultList ->
                                            val title = ResultTitleBean()
                                            title.itemType = 0
                                            title.domain = "drug"
                                            title.title = fragment.getString(SearchR.string.search_drug)
                                            title.total = bean.phmDrug?.total
                                            // Mirrors the evidence case: on the "ebm" tab the drug
                                            // count, for example 5, becomes viewAllCountForTrace.
                                            if (fragment.tabType == "ebm") viewAllCountForTrace = list.size
                                            resultList.add(title)
                                        }
                                        fragment.resultList?.addAll(list)
                                    } else if (fragment.tabType == domain) {
                                        fragment.resultList?.let { resultList ->
                                            val empty = ResultEmptyBean()
                                            empty.itemType = -2
                                            empty.hintText = ResourceUtils.getString(SearchR.string.search_child_result_empty_hint, ResourceUtils.getString(SearchR.string.search_drug))
                                            resultList.add(empty)
                                        }
                                        hasEmptyHint = true
                                    }
                                }
                            }
                            "guide" -> {
                                // Like formula, guide only contributes a title and items when its
                                // list is non-empty.
                                val list = bean.phmGuide?.list
                                if (list != null && list.isNotEmpty()) {
                                    viewAllCount += list.size
                                    fragment.resultList?.let { resultList ->
                                        val title = ResultTitleBean()
                                        title.itemType = 0
                                        title.domain = "guide"
                                        title.title = fragment.getString(SearchR.string.search_guide)
                                        title.total = bean.phmGuide?.total
                                        resultList.add(title)
                                    }
                                    fragment.resultList?.addAll(list)
                                }
                            }
                        }
                    }
                }
                // Tracking always runs, even for a null bean, with a count of 0. expandNums is set
                // only on the "drug" and "ebm" tabs, carrying viewAllCountForTrace in its label;
                // other tabs send null.
                run {
                    val trace = SearchTrackInfo(null, null, null)
                    trace.viewSource = fragment.listener?.getViewSource()
                    trace.searchType = fragment.getTabTitle()
                    trace.searchWord = fragment.searchWord
                    trace.locationNum = viewAllCount
                    trace.isAssociate = fragment.searchMode == 1
                    val listForward = when (fragment.tabType) {
                        "drug" -> arrayListOf("循证用药搜索tab-$viewAllCountForTrace")
                        "ebm" -> arrayListOf("药品搜索tab--$viewAllCountForTrace")
                        else -> null
                    }
                    trace.expandNums = listForward
                    SearchTracker.trackSearchResult(trace)
                }

                // The adapter receives resultList itself, which may be null.
                fragment.adapter?.setList(fragment.resultList)
                if (bean != null) {
                    // A hint row plus 4 items (size 5) shows content, and a lone hint row (size 1)
                    // shows the empty page. A non-empty list without a hint shows content, and an
                    // empty or null list shows the empty page.
                    if (!fragment.resultList.isNullOrEmpty()) {
                        if (!hasEmptyHint) {
                            fragment.showContent()
                            return
                        }
                        // a lone empty-hint row counts as no result
                        if (fragment.resultList?.size != 1) {
                            fragment.showContent()
                            return
                        }
                    }
                    fragment.showEmpty(ResourceUtils.getString(SearchR.string.base_no_search_data_please_change_keyword), SearchR.drawable.base_img_page_search_empty)
                }
            }
        }
    }

    /**
     * Item clicks: kind 9 opens a periodical's route, 19 and 20 open a search-history entry, and
     * any other kind runs a suggestion search.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            9 -> {
                val fragment = owner as AllPeriodicalFragment
                // Reads periodicalAdapter's data at position, not the adapter passed to the
                // callback.
                RouteNavigator.open(fragment.periodicalAdapter.data[position].routeUrl)
            }
            19, 20 -> {
                val fragment = owner as Fragment
                // 19 reads SearchHistoryFragment and 20 reads MainSearchHistoryFragment; after
                // that both follow the same steps.
                val history = when (kind) {
                    // A null adapter or data yields null and the click is ignored; a position
                    // outside the list throws.
                    19 -> (owner as SearchHistoryFragment).historyAdapter?.data?.get(position) as ScanHistory?
                    else -> (owner as MainSearchHistoryFragment).historyAdapter?.data?.get(position) as ScanHistory?
                }
                history?.also {
                    val viewModel = when (kind) {
                        19 -> (owner as SearchHistoryFragment).viewModel
                        else -> (owner as MainSearchHistoryFragment).viewModel
                    }
                    // The browse record is written before navigation, and a null contentId is
                    // stored as "".
                    viewModel.insertBrowseData(it.contentTitle, it.contentType, it.contentId ?: "", it.domain, it.extra)
                    // fragment.activity may be null when the fragment is detached; it is passed
                    // through unchanged.
                    openHistoryItem(fragment.activity, it, position)
                }
            }
            else -> {
                val fragment = owner as SearchInputFragment
                // Searches with the suggestion's keyword (or "" if null) in mode 1. The non-safe
                // cast throws if the host activity is null or not a BaseSearchVMActivity.
                val item = fragment.suggestions[position]
                (fragment.activity as BaseSearchVMActivity<*>).doSearch(item.keyWord ?: "", 1)

                val trace = SearchTrackInfo(null, null, null)
                trace.searchType = fragment.getTabName()
                trace.activeType = "点击"
                trace.editWord = fragment.keywords
                trace.searchWord = item.keyWord
                // locationNum is 1-based, so position 0 is reported as 1; the banner and history
                // tracking do the same.
                trace.locationNum = position + 1
                // The safe cast leaves viewSource null when the host activity is not a
                // SearchCallback.
                trace.viewSource = (fragment.activity as? SearchCallback)?.getViewSource()
                SearchTracker.trackSearchAssociate(trace)
            }
        }
    }

    /**
     * Child-view clicks: kind 7 edits a publish-time row in JournalFilterDialog, and any other
     * kind loads more rows of a TopicDetailActivity section.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            7 -> {
                val host = owner as JournalFilterDialog
                // Only JournalPublishTimeItem rows react; the tapped view's trimmed text becomes
                // the item's publishTimeText.
                host.items[position].takeIf { it is JournalPublishTimeItem }?.let { item ->
                    item as JournalPublishTimeItem
                    (view as? TextView)?.text.toString().trim().also {
                        // The row is rebound only when the text changed, so a repeated tap on the
                        // same value does nothing.
                        if (item.publishTimeText != it) {
                            item.publishTimeText = it
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            else -> {
                val activity = owner as TopicDetailActivity
                // morePosition is recorded before the bounds check, so even a rejected click
                // updates it.
                activity.morePosition = position
                val dataSize = activity.detailList.size
                // The adapter position is one ahead of the detailList index (position 1 maps to
                // detailList[0]). Position 0 and positions past the list therefore return early.
                val index = position - 1
                if (index < 0 || index >= dataSize) return
                val item = activity.detailList[index]

                val catalogId = item.catalogId
                val lastContentId = item.uuid
                val recordType = item.recordType
                val newsType = item.newsType

                activity.viewModel.also {
                    // The previous load job is cancelled before listBody is rewritten and
                    // replaced, so two look-more requests never run on the same body at once.
                    it.loadJob?.cancel(null)
                    // listBody is mutated in place with the clicked item's catalog, uuid, record
                    // type and news type. albumId comes from param's typeId and is null when param
                    // is null.
                    it.listBody.apply {
                        albumId = it.param?.typeId
                        this.catalogId = catalogId
                        this.lastContentId = lastContentId
                        lastRecordType = recordType
                        lastNewsType = newsType
                    }
                    // Loading is shown first, and the new job is stored so that the next click can
                    // cancel it.
                    it.uiState.showLoading()
                    it.loadJob = it.launchUI { it.lookMoreList() }
                }
            }
        }
    }

    /**
     * Banner click: kind is ignored and owner must be MineFragment. It opens
     * bannerList[position]'s route, then sends the "v1_tool_advertising" event.
     */
    override fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int) {
        val fragment = owner as MineFragment
        fragment.bannerList[position].also { bean ->
            RouteNavigator.open(bean.routeUrl)

            // trace
            val sMap = bean.sMap
            // The two tracking keys are written into the bean's own map, so they remain on it and
            // are overwritten on each later click.
            if (sMap != null) {
                sMap["tool_activeType"] = "点击"
                sMap["tool_locationNum"] = position + 1
            }
            // A null sMap sends the event with null properties. Otherwise every entry is copied
            // into a JSONObject with null values as "", and an entry that put rejects, such as a
            // NaN double, is printed and skipped.
            val json = if (sMap == null) {
                null
            } else {
                val jsonObject = JSONObject()
                if (sMap.isNotEmpty()) {
                    for ((key, value) in sMap) {
                        try {
                            jsonObject.put(key, value ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                jsonObject
            }
            SensorsDataAPI.sharedInstance().track("v1_tool_advertising", json)
        }
    }

    /**
     * Navigates by contentType: 1 guide intro, 2 drug detail, 3 formula detail, 4 evidence detail.
     * Any other type opens nothing but is still tracked, with a null page type.
     */
    private fun openHistoryItem(activity: FragmentActivity?, history: ScanHistory, position: Int) {
        when (history.contentType) {
            1 -> ServiceRouter.getInstance().getService(IGuideService::class.java).startActivity("/guide/guide_intro", history.extra)
            2 -> ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity("/drug/drug_detail", history.extra)
            3 -> {
                val extra = history.extra
                // An empty or malformed extra leaves param null, and formulaDetail still receives
                // it.
                var param: FormulaH5Param? = null
                if (!extra.isNullOrEmpty()) {
                    try {
                        param = JsonUtils.gson.fromJson(extra, FormulaH5Param::class.java)
                    } catch (e: Exception) {
                        if (ToolLog.enabled) e.printStackTrace()
                    }
                }
                ServiceRouter.getInstance().getService(IFormulaService::class.java).formulaDetail(activity, param)
            }
            4 -> ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity("/drug/drug_evidence_detail", history.extra)
        }

        // The page-type labels follow the same 1 to 4 numbering as the routing switch above.
        val pageType = when (history.contentType) {
            1 -> "指南简介页"
            2 -> "药品详情页"
            3 -> "医学公式详情页"
            4 -> "循证用药详情页"
            else -> null
        }
        // Tracking is sent after navigation has started, using the entry's id, title and the
        // derived page type.
        val trace = SearchTrackInfo(history.contentId, history.contentTitle, pageType)
        trace.activeType = "点击"
        trace.viewSource = (activity as? SearchCallback)?.getViewSource()
        trace.locationNum = position + 1
        SearchTracker.trackSearchHistoryView(trace)
    }

    // Resolves a picked image uri to a file path; on Android 10+ content uris are copied into the external cache.
    private fun resolvePath(activity: TakePhotoDialogActivity, uri: Uri): String? {
        // Below API 29, document uris from the three listed providers are decoded here; every
        // other uri drops to the scheme checks at the end.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < 29 && DocumentsContract.isDocumentUri(activity, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val documentId = DocumentsContract.getDocumentId(uri)
                // For example "primary:DCIM/a.jpg" becomes the external storage directory plus
                // "/DCIM/a.jpg". Non-primary volumes fall through to the scheme checks.
                val split = documentId.split(":").toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // The downloads document id is parsed as a long and appended to the
                // public_downloads content uri; a non-numeric id throws NumberFormatException.
                val documentId = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(documentId)
                )
                return UriPathUtil.getDataColumn(activity, contentUri, null, null)
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val documentId = DocumentsContract.getDocumentId(uri)
                // For example "image:42" selects the external Images uri with _id=42. An unknown
                // prefix leaves contentUri null, and it is passed on as-is.
                val split = documentId.split(":").toTypedArray()
                var contentUri: Uri? = null
                when (split[0]) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                return UriPathUtil.getDataColumn(activity, contentUri, "_id=?", arrayOf(split[1]))
            }
        }
        // On API 29 and above, a file uri's path is used directly, while a content uri is copied
        // into externalCacheDir and the copy's path is returned.
        return if (sdkInt >= 29) {
            val file: File? = if (uri.scheme!!.startsWith("file")) {
                uri.path?.let { File(it) }
            } else if (uri.scheme!!.startsWith("content")) {
                val resolver = activity.contentResolver
                resolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // An empty cursor or a missing _display_name column yields null, and the
                        // function then returns "".
                        val columnIndex = cursor.getColumnIndex("_display_name")
                        if (columnIndex >= 0) {
                            // File(it).name keeps only the last path segment, so a display name
                            // containing slashes cannot point outside the cache directory.
                            val displayName = cursor.getString(columnIndex)?.let { File(it).name }
                            val inputStream = resolver.openInputStream(uri)
                            val cacheDir = activity.externalCacheDir?.absolutePath
                            // The prefix is (random + 1) * 1000 rounded, which falls in
                            // 1000..2000: random 0.2344 gives 1234, and display name "a.jpg"
                            // becomes "1234a.jpg".
                            val fileName = "${((Math.random() + 1) * 1000).roundToInt()}$displayName"
                            val cacheFile = File(cacheDir, fileName)
                            ToolLog.logDebug("absolutePath=$cacheDir,  cache=$cacheFile")
                            val outputStream = FileOutputStream(cacheFile)
                            if (inputStream != null) {
                                // Copies in 2048-byte chunks until read returns -1, then flushes
                                // before the streams are closed.
                                val buffer = ByteArray(2048)
                                val input = BufferedInputStream(inputStream, 2048)
                                val output = BufferedOutputStream(outputStream, 2048)
                                try {
                                    while (true) {
                                        val read = input.read(buffer, 0, 2048)
                                        if (read == -1) break
                                        output.write(buffer, 0, read)
                                    }
                                    output.flush()
                                } finally {
                                    // Each close sits in its own try, so a failure closing the
                                    // output does not skip closing the input.
                                    try {
                                        output.close()
                                    } catch (e: IOException) {
                                    }
                                    try {
                                        input.close()
                                    } catch (e: IOException) {
                                    }
                                }
                            }
                            outputStream.close()
                            inputStream?.close()
                            cacheFile
                        } else null
                    } else null
                }
            } else null
            // On API 29 and above a failed resolution returns "" rather than null; the pre-29
            // branches below can return null.
            file?.absolutePath ?: ""
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Below API 29, a content uri is looked up through its data column, a file uri returns
            // its path, and any other scheme returns null.
            UriPathUtil.getDataColumn(activity, uri, null, null)
        } else if (!"file".equals(uri.scheme, ignoreCase = true)) {
            null
        } else {
            uri.path
        }
    }
}
