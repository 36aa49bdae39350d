/*
 * Shows subscribed periodicals in a four-column grid with unread badges, and switches between
 * loading, empty, retry and content layouts through a LoadSir service on the refresh layout. Loads
 * run through loadPage, which clears needsReload. showEmpty sets the flag again, so onResume or
 * the parent's first-tab reload fetch again only after an empty result.
 */
package app.literature.subscribe

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.dispatch.LoadingCallback
import app.click.dispatch.RetryCallback
import app.literature2.SubscribeEmptyCallback
import app.router.RouteNavigator
import app.util.views.ViewUtils
import callbacks.BaseFragment2
import callbacks.ReloadAction
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import literature.databinding.RankItemBinding
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils

class PeriodicalFragment : BaseFragment2<PeriodicalBean>() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Read by onResume and by SubscribeFragment.reloadFirstTab.
     */
    var needsReload = false
    @JvmField
    var pageCallback: ((Int?) -> Unit)? = null

    override fun initView(view: View) {
        val loadSir = LoadSir.Builder()
                .addCallback(SubscribeEmptyCallback())
                .addCallback(RetryCallback())
                .addCallback(LoadingCallback())
                .build()
        // Registered before super.initView and loadPage(2). The state calls go through loadService?,
        // so without it they would be silently skipped.
        loadService = loadSir.register(binding!!.refreshLayout, ReloadAction(this, 2))
        super.initView(view)
        loadPage(2)
    }

    /**
     * The page number goes only to the base class. The flag is cleared before reload so that a
     * showEmpty raised during the reload is not wiped.
     */
    override fun loadPage(page: Int) {
        super.loadPage(page)
        needsReload = false
        viewModel.reload()
    }

    /**
     * The recyclerView parameter is unused; setup applies to the binding's own list.
     */
    override fun setupRecyclerView(recyclerView: RecyclerView) {
        binding!!.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            RecyclerUtils.addItemSpacing(this) { position, outRect ->
                val extraSpacingIndex = position / 4
                outRect.top = ViewUtils.dpToPx(
                        if (extraSpacingIndex == 0) 24 else 16
                )
            }
            RecyclerUtils.setupDefaults(this)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: PeriodicalBean) {
        holder.dataBinding.run {
            // A null binding skips the block, but a non-null binding of another type throws
            // ClassCastException.
            val itemBinding = this as RankItemBinding?
            itemBinding?.run {
                ViewUtils.setInvisible(ivBg)
                ResourceUtils.loadImage(ivPoster, item.coverUrl, radius = ViewUtils.dpToPx(8))
                tvName.text = item.sourceName
                // For example, 150 shows 99+ and 42 shows 42; counts of 0 or below hide the badge
                // a few lines down.
                tvNumber.text = if (item.noReadNum > 99L) "99+" else item.noReadNum.toString()
                ViewUtils.setVisible(tvName)
                ViewUtils.setGone(tvSubscribe)
                ViewUtils.setVisibleOrGone(tvNumber, item.noReadNum > 0L)
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.literature_item_periodical

    override fun onItemClick(position: Int, item: PeriodicalBean?) {
        // Zeroing the count and rebinding the row hides the badge at once, since convert hides
        // tvNumber unless the count is above 0.
        if ((item?.noReadNum ?: 0L) > 0L) {
            item?.noReadNum = 0L
            adapter?.notifyItemChanged(position)
        }
        RouteNavigator.shared.navigateByUrl(item?.routeUrl)
    }

    /**
     * The response code, message and check flag are ignored; every call shows the retry layout.
     */
    override fun showNoNetwork(responseCode: Int?, errorMsg: String?, isNetCheckEnabled: Int?) {
        loadService?.showCallback(RetryCallback::class.java)
    }

    override fun showEmpty(msg: String?, code: Int?) {
        loadService?.showCallback(SubscribeEmptyCallback::class.java)
        needsReload = true
    }

    override fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun showContent() {
        finishLoading()
        loadService?.showSuccess()
    }

    override fun onResume() {
        super.onResume()
        if (needsReload) loadPage(2)
    }

    override fun getPageName(): String = "文献追踪-已订阅页"
}
