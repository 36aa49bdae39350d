/*
 * Fragment that lists guides on top of BaseFragment2. newInstance stores GuideListParams under the
 * "var1" argument key, and restoreParams reads them back from that key. initData copies the
 * params' type into both the fragment and the view model, then starts the first loadPage. loadPage
 * uses the type to choose between a filtered query through loadGuides and the newest-list
 * coroutine followed by a reload. convert binds each row, and GuideItemDecoration spaces the rows
 * and draws their dividers.
 */
package guide.list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.router.RouteNavigator
import app.util.views.ViewUtils
import callbacks.BaseFragment2
import cn.org.dalrifen.module_api.guide.bean.GuideBean
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.list.GuideListParams
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import decoration.DividerDecoration
import guide.databinding.GuideDetailBinding2
import listeners.TagTextHelper
import app.util3.ResourceUtils

class GuideListFragment : BaseFragment2<GuideBean>() {

    companion object {
        const val DEFAULT_PAGE = 0;

        @JvmStatic
        fun newInstance(params: GuideListParams): GuideListFragment {
            val args = Bundle()
            // This key must match the one restoreParams reads.
            args.putParcelable("var1", params)
            val fragment = GuideListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Type used to choose the query. It stays 2 until initData runs, and a null type in the params
     * also falls back to 2.
     */
    private var listType = 2

    override val viewModel: GuideListViewModel by lazy { obtainViewModel() as GuideListViewModel }


    override fun initData(view: View?) {
        listType = (params as GuideListParams?)?.type ?: 2
        viewModel.listType = listType
        loadPage()
    }

    override fun loadPage(type: Int) {
        super.loadPage(type)
        // Types 0, 1 and 2 turn load-more off, and type 3 leaves it unchanged. Any other type runs
        // only the base call.
        when (listType) {
            1 -> {
                binding.refreshLayout.setEnableLoadMore(false)
                // Type 1 queries by uuid only, with no sort or language filter.
                loadGuides(listType, (params as GuideListParams?)?.uuid, null, null)
            }

            // Type 0 also passes the sort type and language type from the params. When the params
            // are null, all three values are null.
            0 -> {
                binding.refreshLayout.setEnableLoadMore(false)
                (params as GuideListParams?).let { loadGuides(listType, it?.uuid, it?.sortType, it?.languageType) }
            }

            2 -> {
                binding.refreshLayout.setEnableLoadMore(false)
                // The newest-list query is launched in a coroutine, then reload(false) is called.
                // Type 3 below does the same but uses the default reload.
                viewModel.launchUI { QueryNewestListCoroutine(viewModel)() }
                viewModel.reload(false)
            }

            3 -> {
                viewModel.launchUI { QueryNewestListCoroutine(viewModel)() }
                viewModel.reload()
            }
        }
    }

    override fun restoreParams(savedInstanceState: Bundle?): GuideListParams? {
        // Returns null when there are no arguments or nothing parcelable under "var1".
        return arguments?.getParcelable("var1")
    }

    override fun setupRecyclerView(view: RecyclerView) {
        // DividerDecoration takes its spacing and dividers from GuideItemDecoration.
        view.addItemDecoration(DividerDecoration(GuideItemDecoration()))
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: GuideBean) {
        val data = item
        (holder.dataBinding as GuideDetailBinding2?)?.setGuide(data)
        (holder.dataBinding as GuideDetailBinding2?)?.executePendingBindings()
        TagTextHelper.setTagText((holder.dataBinding as GuideDetailBinding2?)?.titleView, data.title, data.languageFlag, false)

    }

    /**
     * Row layout used by the fragment, which differs from the layout that GuideListAdapter uses.
     */
    override fun getItemLayoutId(): Int = R.layout.guide_item_guide_list

    /**
     * 点击条目跳转
     */
    override fun onItemClick(position: Int, item: GuideBean?) {
        val data = item
        // If the item is null, a null route url is passed to the navigator.
        RouteNavigator.shared.navigateByUrl(data?.routeUrl)
    }

    /**
     * 获取指南列表
     */
    fun loadGuides(
        type: Int,
        uuid: String?,
        hotOrNew: String?,
        guideLanguage: String?
    ) {
        // All four query fields are written into the shared listBody before reload(true), so the
        // reload reads them. A null argument clears any value set earlier.
        viewModel.listBody.apply {
            queryType = type
            this.uuid = uuid
            this.hotOrNew = hotOrNew
            this.guideLanguage = guideLanguage
        }
        viewModel.reload(true)
    }

    /**
     * Divider provider in which every position has a divider and no position has a header.
     * Dividers cover each row plus 12dp at the sides and 8dp above and below.
     */
    class GuideItemDecoration : DividerDecoration.DividerProvider {

        /**
         * These pixel sizes are computed once for each decoration instance.
         */
        private val horizontalSpacing = ViewUtils.dpToPx(12)
        private val verticalSpacing = ViewUtils.dpToPx(8)

        override fun getDividerColor(): Int {
            return ResourceUtils.getColor(R.color.color_F4F5F9)
        }

        override fun getDividerBounds(outBounds: Rect, view: View, position: Int) {
            // 分割线边界在条目四周向外扩展间距
            outBounds[view.left - horizontalSpacing, view.top - verticalSpacing, view.right + horizontalSpacing] =
                view.bottom + verticalSpacing
        }

        override fun hasHeader(position: Int): Boolean {
            return false
        }

        override fun hasDivider(position: Int): Boolean {
            return true
        }

        override fun getItemOffsets(outRect: Rect, position: Int) {
            // The Rect set operator takes left, top, right and bottom. Rows get 12dp at each side
            // and 8dp at the bottom. The top is 16dp for position 0 and 8dp for every other
            // position.
            outRect[horizontalSpacing, if (position == 0) ViewUtils.dpToPx(
                16
            ) else verticalSpacing, horizontalSpacing] =
                verticalSpacing
        }
    }
}
