/*
 * Shows a paged list of LiteratureBean items that LiteratureListViewModel loads. The params come
 * from the arguments under "var1" and are copied onto the view model before the first load.
 * pageType changes the behaviour: 1 adds a selection mode, select-all, a fixed empty hint and a
 * reload on each later resume; 2 adds a bottom margin; 3 drops the top spacing of the first item.
 * The listener hears the view model's total, its subscribe state, empty results and selection
 * toggles. Items are marked read when their id is in the view model's selectedIdsField.
 */
package app.literature.subscribe

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProgressListener
import app.databinding.ItemArticleBaseBinding
import app.literature.viewmodel.LiteratureListViewModel
import app.literature.viewmodel.insertReadListCoroutine
import app.literature2.LiteratureScanLimiter
import app.router.RouteNavigator
import app.util.CommonUtils
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import callbacks.BaseFragment2
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_api.literature.LiteratureBean
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.params.LiteratureListParams
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LiteratureListFragment : BaseFragment2<LiteratureBean>() {
    var listener: ProgressListener? = null
    /**
     * Casts the base class's viewModel on first access; a view model of any other type throws
     * ClassCastException there.
     */
    private val viewModelLazy: Lazy<LiteratureListViewModel> =
        lazy { viewModel as LiteratureListViewModel }

    /**
     * Only convert and onItemClick read this; changing it does not redraw the rows by itself.
     */
    var selectionMode: Boolean = false
    /**
     * Cleared on every refresh and applied to appended pages when pageType is 1.
     */
    private var allSelected: Boolean = false
    var selectedCount: Int = 0
    private var useChineseName: Boolean = false
    /**
     * Stays false until the first onResume, so that resume does not repeat the load initView
     * already started.
     */
    private var firstResume: Boolean = false

    companion object {
        /**
         * Adapter position of the first item, which gets its own top spacing.
         */
        private const val initialPosition: Int = 0

        @JvmStatic
        fun newInstance(
            params: LiteratureListParams,
            listener: ProgressListener,
        ): LiteratureListFragment {
            val fragment = LiteratureListFragment()
            fragment.arguments = Bundle().apply {
                // The key must match the one restoreParams reads.
                putParcelable("var1", params)
            }
            // The listener lives only in this field, not in the bundle, so a fragment the system
            // recreates starts with it null until the host sets it again.
            fragment.listener = listener
            return fragment
        }
    }

    /** Pulls the list to refresh, as if the user had, after it changed on another tab. */
    fun autoRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    fun getViewModel(): LiteratureListViewModel {
        return viewModelLazy.value
    }

    override fun restoreParams(savedInstanceState: Bundle?): Parcelable? {
        // Returns null when the fragment has no arguments.
        return arguments?.getParcelable<LiteratureListParams>("var1")
    }

    override fun initView(view: View) {
        super.initView(view)
        getViewModel().apply {
            // Params must be on the view model before loadPage below triggers the first
            // reload.
            params = this@LiteratureListFragment.params as LiteratureListParams
        }
        // pageType 2 adds a 70dp bottom margin to the list.
        if ((params as LiteratureListParams?)?.pageType == 2) {
            binding.recyclerView.apply {
                val layoutParams = layoutParams as SmartRefreshLayout.LayoutParams
                layoutParams.setMargins(
                    0,
                    0,
                    0,
                    ViewUtils.dpToPx(70)
                )
                setLayoutParams(layoutParams)
            }
        }
        // loadPage always reloads, so this starts the first load.
        loadPage(2)
    }

    override fun observeData() {
        super.observeData()
        ResourceUtils.observeLiveData<Int>(
            this,
            getViewModel().totalLiveData
        ) { resource ->
            selectedCount = resource
            // The view model's total is forwarded as the position to the listener, and it is also
            // kept in selectedCount.
            listener?.onPositionChanged(selectedCount)
        }
        ResourceUtils.observeLiveData<Boolean>(
            this,
            getViewModel().subscribeLiveData
        ) { resource ->
            listener?.onLoadingChanged(resource)
        }
    }

    override fun loadPage(page: Int) {
        super.loadPage(page)
        // The page number is not passed to the view model; each call asks it to reload.
        viewModel.reload()
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        val rv: RecyclerView = binding.recyclerView
        rv.layoutManager = LinearLayoutManager(rv.getContext())
        RecyclerUtils.addItemSpacing(rv) { position: Int, outRect: Rect ->
            val topPx = if (position == initialPosition) {
                if ((params as LiteratureListParams?)?.pageType == 3) ViewUtils.dpToPx(0) else (
                    if (position == initialPosition) ViewUtils.dpToPx(20) else ViewUtils.dpToPx(16)
                    )
            } else {
                if (position == initialPosition) ViewUtils.dpToPx(20) else ViewUtils.dpToPx(16)
            }
            outRect.top = topPx
            outRect.left = ViewUtils.dpToPx(12)
            outRect.right = ViewUtils.dpToPx(12)
        }
        RecyclerUtils.setupDefaults(rv)
    }

    override fun showEmpty(errorMessage: String?, errorIconRes: Int?) {
        // pageType 1 always shows the fixed empty-collection hint; other types show the message
        // they were given.
        val title = if ((params as LiteratureListParams?)?.pageType == 1) {
            ResourceUtils.getString(R.string.common_empty_collection_hint)
        } else {
            errorMessage
        }
        super.showEmpty(title, errorIconRes)
        // Reports true, which CollectFragment uses to hide its translationGroup.
        listener?.onEnabledChanged(true)
    }

    override fun onDataLoaded(
        isRefresh: Boolean,
        resultList: List<*>,
    ) {
        // Only a refresh resets select-all and reports whether the list is empty; appended pages
        // change neither.
        if (isRefresh) {
            allSelected = false
            listener?.onEnabledChanged(resultList.isEmpty())
        }
    }

    override fun applyReadState(
        resultList: ArrayList<LiteratureBean>,
    ): ArrayList<LiteratureBean>? {
        // A null set leaves every item marked unread.
        val selectedIds = getViewModel().selectedIdsField.get()
        resultList.forEach { item ->
            item.isRead = selectedIds != null && selectedIds.contains(item.id)
        }
        return resultList
    }

    override fun applyPageState(
        currentList: ArrayList<LiteratureBean>,
        resultList: ArrayList<LiteratureBean>,
    ): ArrayList<LiteratureBean>? {
        val selectedIds = getViewModel().selectedIdsField.get()
        resultList.forEach { item ->
            item.isRead = selectedIds != null && selectedIds.contains(item.id)
        }
        // Pages appended after select-all arrive already selected, so the selection covers all
        // loaded items.
        if ((params as LiteratureListParams?)?.pageType == 1 && allSelected) {
            resultList.forEach { item ->
                item.isSelect = true
            }
        }
        return resultList
    }

    override fun onResume() {
        super.onResume()
        // Only pageType 1 reloads on resume, and it skips the first resume, for example returning
        // from an opened article reloads the list.
        if ((params as LiteratureListParams?)?.pageType == 1) {
            if (firstResume) {
                loadPage()
            }
            firstResume = true
        }
    }

    override fun getItemLayoutId(): Int = R.layout.common_item_literature_list

    override fun convert(holder: BaseDataBindingHolder<*>, item: LiteratureBean) {
        val literatureBean = item as LiteratureBean
        (holder.dataBinding as ItemArticleBaseBinding?)?.let { binding ->
            if ((params as LiteratureListParams?)?.pageType == 1) {
                binding.ivEditState.apply {
                    ViewUtils.setVisibleOrGone(this, selectionMode)
                    if (selectionMode) {
                        ViewUtils.setImageRes(
                            this,
                            if (literatureBean.isSelect) {
                                R.drawable.common_item_select
                            } else {
                                R.drawable.common_item_unselect
                            }
                        )
                    }
                }
            }
            // Takes cnName or enName depending on setUseChineseName; the default is enName.
            binding.tvTitle.text = if (useChineseName) {
                literatureBean.cnName
            } else {
                literatureBean.enName
            }
            binding.tvTitle.apply {
                ViewUtils.setTextColorRes(
                    this,
                    if (literatureBean.isRead) R.color.color66 else R.color.color22
                )
            }
            ViewUtils.setTextOrGone(
                binding.tvTag,
                literatureBean.literatureType,
                null,
            )
            // The source name and impact factor are joined with two spaces.
            val periodicalText = CommonUtils.ifNullOrEmpty(literatureBean.sourceName, "") +
                "  " +
                CommonUtils.ifNullOrEmpty(literatureBean.impactFactor, "")
            ViewUtils.setTextOrGone(
                binding.tvPeriocical,
                periodicalText,
                null,
            )
            ViewUtils.setTextOrGone(
                binding.tvDate,
                literatureBean.publishDate,
                null,
            )
            ViewUtils.setTextOrGone(
                binding.tvAuthor,
                literatureBean.author,
                null,
            )
            ViewUtils.setTextOrGone(
                binding.tvKeyWord,
                literatureBean.keyword,
                null,
            )
        }
    }

    override fun onItemClick(position: Int, item: LiteratureBean?) {
        // A null item is ignored.
        val litItem = item as LiteratureBean? ?: return
        // In selection mode a tap flips isSelect, redraws that row and reports the item's
        // collectId with its new state.
        if ((params as LiteratureListParams?)?.pageType == 1 && selectionMode) {
            litItem.isSelect = litItem.isSelect.not()
            adapter?.notifyItemChanged(position)
            listener?.onProgressUpdated(litItem.collectId, litItem.isSelect)
        } else {
            val literatureId = litItem.id
            val activity = requireActivity()
            // When checkScanLimit returns false, nothing happens: the item is not marked read and
            // no navigation takes place.
            if (LiteratureScanLimiter.checkScanLimit(activity as? BaseActivity, literatureId)) {
                litItem.isRead = true
                adapter?.notifyItemChanged(position)
                getViewModel().apply {
                    val id: Long = literatureId
                    // Only positive ids are recorded in the read list; the row is marked read and
                    // the route is opened either way.
                    if (id > 0L) {
                        launchUI {
                            this@apply.insertReadListCoroutine(id)
                        }
                    }
                }
                RouteNavigator.shared.navigateByUrl(litItem.routeUrl)
            }
        }
    }

    /**
     * Marks every loaded item and keeps the flag so applyPageState can apply it to later pages;
     * notifyDataSetChanged redraws all rows.
     */
    fun setAllSelected(isSelected: Boolean) {
        allSelected = isSelected
        adapter?.apply {
            data.forEach { bean ->
                bean.isSelect = isSelected
            }
            this@LiteratureListFragment.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only redraws the rows; convert picks up the new flag on the next bind.
     */
    fun setUseChineseName(useChinese: Boolean) {
        useChineseName = useChinese
        adapter?.apply {
            this@LiteratureListFragment.adapter?.notifyDataSetChanged()
        }
    }
}
