/*
 * Lists evidence catalogue entries for one category with pull-to-refresh, and opens an entry's
 * route URL when it is tapped. initData writes the category id from the page parameters into the
 * view model's request body, then reloads; each pull reloads again. Streams observed from the view
 * model replace or append adapter rows, pass UI state to the loading helper and apply the load
 * state to the refresh layout.
 */
package app.evidence.catalogue

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.BaseFragmentLayoutListBinding
import app.drug.evidence.EvidenceCatalogueAdapter
import app.loading.observeUiState
import app.router.RouteNavigator
import app.util.recycler.RecyclerUtils
import callbacks.BaseFragment3
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCategoryParams
import drug.evidence.EvidenceCategoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import r3.observe

class EvidenceCategoryFragment :BaseFragment3() {
    /**
     * Resolved lazily through Koin; it holds the request body, the reload call and the list and
     * load-state streams observed below.
     */
    val viewModel: EvidenceCategoryViewModel  by viewModel()

    /** The page's parameters, read by [createParams]. */
    private val params: EvidenceCategoryParams?
        get() = param as EvidenceCategoryParams?

    private val pageBinding: BaseFragmentLayoutListBinding
        get() = mBinding as BaseFragmentLayoutListBinding

    override fun getLayoutId(): Int {
        return R.layout.base_fragment_layout_list
    }

    /**
     * Reads the category parameters from the fragment arguments under the key "var1" and ignores
     * the passed bundle; the result is null when there are no arguments or no such entry.
     */
    override fun createParams(bundle: Bundle?): Parcelable?{
        return this.arguments?.getParcelable<EvidenceCategoryParams>("var1")
    }


    val adapter: EvidenceCatalogueAdapter by lazy { EvidenceCatalogueAdapter() }

    override fun initView() {
        pageBinding.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@EvidenceCategoryFragment.requireActivity())
            recyclerView.adapter = adapter
        }
    }


    override fun initListener() {
        adapter.itemClickListener = CatalogClickHandler
        pageBinding.refreshLayout.apply {
            // Paging on scroll is off; a pull runs the same reload call that the first load uses.
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setOnRefreshListener { viewModel.reload() }
        }
    }



    override fun initData(view: View?) {
        // A missing params object or id falls back to 0L, and reload still runs with that value.
        this.viewModel.categoryBody.pureId = this.params?.id?: 0L
        loadPage(2)
    }

    /**
     * The base class handles the page type first, then this override re-requests data for every
     * type.
     */
    override fun loadPage(type: Int) {
        super.loadPage(type)
        this.viewModel.reload()
    }

    override fun observeData() {
        this.observeUiState(this.viewModel.uiState,this)
        // listData replaces the adapter's items, while moreData below appends to them.
        observe(this.viewModel.listData){
            this.adapter.setItems(it)
        }
        observe(this.viewModel.moreData){
            this.adapter.addItems(it)
        }
        // Each load state is handed to RecyclerUtils together with the refresh layout, so the
        // layout's indicators follow the loading state.
        observe(this.viewModel.loadStateData){
            RecyclerUtils.applyLoadState(pageBinding.refreshLayout, it)

        }
    }




    /**
     * A stateless click handler that ignores the position and navigates to the tapped bean's
     * routeUrl through the shared RouteNavigator.
     */
    private object CatalogClickHandler: Function2<Int, EvidenceCatalogBean, Unit> {
        override fun invoke(position: Int, bean: EvidenceCatalogBean) {
            RouteNavigator.shared.navigateByUrl(bean.routeUrl)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
