/*
 * Shows a list of degree entries and, for the selected one, a letter-grouped list of composition
 * names with a side letter bar. initData reads the degree list from the page parameters,
 * preselects the first entry and passes it to showInteractionList, which flattens that entry's
 * groups into the composition adapter and feeds their initials to the side bar. Touching a letter
 * scrolls the list to that group, and scrolling moves the side bar's highlight back to the first
 * visible item's letter. Selecting another degree rebuilds the composition list, and tapping a
 * composition opens its interaction detail route.
 */
package drug.composition.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drug.binding.GradeListBaseBinding
import app.drug.interaction2.DegreeListAdapter
import app.drug.interaction2.SingleUseElementAdapter
import app.ui.common.StickyHeaderDecoration
import app.util.views.ViewUtils
import app.util2.toJson
import callbacks.BaseFragment3
import cn.org.dalrifen.lib_ui.view.SideBarView
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean
import cn.org.dalrifen.module_drug.interaction.bean.DegreeListBean
import cn.org.dalrifen.module_drug.interaction.params.DegreeListParams
import cn.org.dalrifen.module_drug.interaction.params.InteractionDetailParams
import decoration.DividerDecoration
import app.util.recycler.RecyclerUtils
import app.util.recycler.addItemSpacing
import app.router.RouteNavigator

/**
 * Composition detail page
 */
class CompositionDetailFragment : BaseFragment3() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val degreeAdapter: DegreeListAdapter by lazy { DegreeListAdapter() }

    /** The page's parameters, read by [createParams]. */
    private val params: DegreeListParams?
        get() = param as DegreeListParams?

    private val pageBinding: GradeListBaseBinding
        get() = mBinding as GradeListBaseBinding
    private val compositionAdapter: SingleUseElementAdapter by lazy { SingleUseElementAdapter() }

    override fun getLayoutId() = R.layout.drug_fragment_compostition_detail

    override fun initListener() {
        // Jumps the composition list to the first item whose initial matches the touched letter,
        // and places it at the top edge with a zero offset.
        pageBinding.sidebar.setOnTouchLetterChangeListener(object : SideBarView.OnTouchLetterChangeListener {
            override fun onTouchLetterChanged(letter: String) {
                val rvList = pageBinding.rvList
                val adapter = rvList.adapter as? SingleUseElementAdapter ?: return
                // indexOfFirst gives -1 when no item matches, which equals
                // RecyclerView.NO_POSITION, so the check below skips letters with no items.
                val index = adapter.items.indexOfFirst { it.initial == letter }
                if (index != RecyclerView.NO_POSITION) {
                    val layoutManager = rvList.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    layoutManager.stackFromEnd = false
                }
            }

        })
        // Taps on the entry that is already selected do nothing; any other tap moves the selection
        // and reloads the composition list for the new entry.
        degreeAdapter.itemClickListener = { position, bean ->
            val items = degreeAdapter.items
            if (bean.isSelect != true) {
                //Remove previous selected
                val selectedPosition = degreeAdapter.selectedPosition
                // Clears the flag on the entry at the adapter's selectedPosition and redraws only
                // that row and the tapped row, not the whole list.
                items[selectedPosition].isSelect = false
                degreeAdapter.notifyItemChanged(selectedPosition)
                //select current
                bean.isSelect = true
                degreeAdapter.notifyItemChanged(position)
                showInteractionList(bean)
            }
        }
        // Opens the interaction detail route with the page's composition name and the tapped
        // item's pureName, passing the parameters serialized to JSON.
        compositionAdapter.itemClickListener = { _, bean ->
            val compositionName = params?.compositionName
            val pureName = bean.pureName
            val trackingName = getTrackingName()
            val pageName = getTrackingName()
            val hotWord = params?.hotWord
            RouteNavigator.navigate(
                "/drug/drug_interact_each_other_detail", InteractionDetailParams(
                    compositionName, pureName, bpViewSource = trackingName, searchViewSource = pageName, hotWord = hotWord
                ).toJson()
            )
        }
    }

    override fun initView(view: View) {
        pageBinding.gradeList.apply {
            RecyclerUtils.setup(this)
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = degreeAdapter
            addItemSpacing { _, outRect -> outRect.bottom = ViewUtils.dpToPx(4) }
        }
        val rvList = pageBinding.rvList
        rvList.layoutManager = LinearLayoutManager(requireActivity())
        rvList.adapter = compositionAdapter
        // Sticky section headers show the initial letter of each item
        val stickyBuilder = StickyHeaderDecoration.StickyHeaderBuilder(requireActivity(), null) { position ->
            val adapter = rvList.adapter as? SingleUseElementAdapter
            // Maps a position to its header text, the item's initial, so consecutive items with
            // the same initial share one sticky header.
            adapter?.items?.get(position)?.initial.toString()
        }
        stickyBuilder.backgroundColorRes = R.color.color_F4F5F9
        rvList.addItemDecoration(stickyBuilder.build())
        // Adds 20dp below the last item only; other items get no extra spacing from this rule.
        rvList.addItemSpacing { position, outRect ->
            if (position == compositionAdapter.itemCount - 1) outRect.bottom = ViewUtils.dpToPx(
                20
            )
        }
        // Draws thin separators only between items of the same letter group; see
        // CompositionDividerDecoration.
        rvList.addItemDecoration(DividerDecoration(CompositionDividerDecoration(rvList)))
        // Keeps the side bar in step with scrolling by highlighting the initial of the first
        // visible item; the touch listener above drives the opposite direction.
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val adapter = rvList.adapter as? SingleUseElementAdapter ?: return
                val layoutManager = rvList.layoutManager as LinearLayoutManager
                val first = layoutManager.findFirstVisibleItemPosition()
                if (first == RecyclerView.NO_POSITION) {
                    return
                }
                val sideBar = pageBinding.sidebar
                sideBar.setSelectLetter(adapter.getItem(first)?.initial)
            }
        })
    }

    override fun initData(view: View?) {
        val interactionList =
            params?.degreeList
        // A missing or empty degree list shows the empty state and leaves both adapters unfilled.
        if (interactionList.isNullOrEmpty()) {
            showEmpty()
            return
        }
        // The first entry starts selected, so its compositions are shown without a tap.
        val item = interactionList[DEFAULT_INDEX].apply { isSelect = true }
        degreeAdapter.setItems(interactionList)
        showInteractionList(item)
    }

    /**
     * Picks the page label by isSingle; a null params or a null flag counts as false.
     */
    override fun getPageName(): String {
        return if (params?.isSingle == true) {
            "相互作用-单一成分详情页"
        } else {
            "药品-纯净成分列表页"
        }
    }

    /**
     * Get page title
     *
     * @return page title
     */
    override fun getTitle(): String {
        // Falls back to the base title when no scTitle was passed.
        return params?.scTitle ?: super.getTitle()
    }

    override fun createParams(extras: Bundle?): DegreeListParams? {
        // Parameters arrive as a Parcelable under the "var1" argument key; without arguments or
        // that key this returns null.
        return arguments?.getParcelable("var1")
    }

    //Data buried point: pageName
    fun getTrackingName(): String {
        return if (params?.isSingle == true) {
            "相互作用单一成分详情页"
        } else {
            "药品纯净成份列表页"
        }
    }

    /**
     * Flattens the degree entry's groups into one list for the adapter. For example, groups A with
     * 3 items and B with 2 give letters [A, B] and a list of 5 items, in group order.
     */
    fun showInteractionList(item: DegreeListBean) {
        val interactionPureList = item.interactionPureList
        val list = arrayListOf<CompositionNameBean>()
        val letters = arrayListOf<String>()
        interactionPureList?.forEach {
            // Groups with a null initial add no letter but still contribute their items.
            it.initial?.let { it1 -> letters.add(it1) }
            it.interactionPureList?.let { it2 -> list.addAll(it2) }
        }
        pageBinding.sidebar.setLetters(letters.toTypedArray())
        // Hides the side bar when no group has an initial.
        pageBinding.sidebar.visibility = if (letters.isEmpty()) View.GONE else View.VISIBLE
        compositionAdapter.setItems(list)
    }
}
