package callbacks

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.BaseFragmentLayoutListBinding
import app.base.vm.BaseListViewModel
import app.base.vm.BaseViewModel
import app.fragment.getParams
import app.listener3.CaseDispatchListener
import app.listener3.ClickDispatcher
import app.loading.observeLoading
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.StringQualifier

/**
 * A page that is one pull-to-refresh list of [T] (layout base_fragment_layout_list), fed by the
 * page's [BaseListViewModel]: the first page replaces the rows, later pages are appended. Each row
 * is the layout [getItemLayoutId], bound in [convert].
 *
 * The list model is registered in Koin as a BaseViewModel under a StringQualifier holding the
 * fragment's class name; [viewModel] looks it up that way.
 */
abstract class BaseFragment2<T> : BaseFragment<BaseFragmentLayoutListBinding>() {

    /** The page's parameters, read by [restoreParams] when the fragment is created. */
    var params: Parcelable? = null

    var adapter: BaseQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>? = null

    /** The page's list model; a page may narrow it to its own model type. */
    open val viewModel: BaseListViewModel<T> by lazy { obtainViewModel() }

    override fun getLayoutId(): Int = R.layout.base_fragment_layout_list

    /** The layout of one row. */
    abstract fun getItemLayoutId(): Int

    /** Binds [item] into the row's binding. */
    abstract fun convert(holder: BaseDataBindingHolder<*>, item: T)

    /** Sizes the row's views before [convert]; [position] is the row's position. */
    open fun bindItemWidth(holder: BaseDataBindingHolder<*>, position: Int) {
    }

    open fun onItemClick(position: Int, item: T?) {
    }

    /** Decorates the list once its adapter is set. */
    open fun setupRecyclerView(recyclerView: RecyclerView) {
    }

    /** The page's parameters: by default those put with app.fragment.putParams. */
    open fun restoreParams(savedInstanceState: Bundle?): Parcelable? = getParams()

    /** Called after each loaded page; [isRefresh] is true for the first page. */
    open fun onDataLoaded(isRefresh: Boolean, resultList: List<*>) {
    }

    /** Prepares the first page before it replaces the rows. */
    open fun applyReadState(resultList: ArrayList<T>): ArrayList<T>? = resultList

    /** Prepares a later page before it is appended to [currentList]. */
    open fun applyPageState(currentList: ArrayList<T>, resultList: ArrayList<T>): ArrayList<T>? = resultList

    /** The page's list model, from Koin by the qualifier of this fragment's class name. */
    @Suppress("UNCHECKED_CAST")
    fun obtainViewModel(): BaseListViewModel<T> =
        getViewModel<BaseViewModel>(qualifier = StringQualifier(javaClass.name)) as BaseListViewModel<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = restoreParams(savedInstanceState)
    }

    override fun getLoadSirTargetView(): View? = binding.refreshLayout

    override fun initView(view: View) {
        val listAdapter = object : BaseQuickAdapter<T, BaseDataBindingHolder<ViewDataBinding>>(getItemLayoutId()) {
            override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: T) {
                bindItemWidth(holder, holder.layoutPosition)
                this@BaseFragment2.convert(holder, item)
            }
        }
        // CaseDispatchListener kind 1 hands the tapped row to onItemClick.
        listAdapter.setOnItemClickListener(CaseDispatchListener(this, 1))
        adapter = listAdapter
        binding.recyclerView.run {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context)
            }
            adapter = listAdapter
            RecyclerUtils.setupDefaults(this)
            setupRecyclerView(this)
        }
        binding.refreshLayout.run {
            // ClickDispatcher kind 1 refreshes the page's list model.
            setOnRefreshListener(ClickDispatcher(this@BaseFragment2, 1))
            setOnLoadMoreListener { viewModel.loadData() }
        }
    }

    override fun observeData() {
        observeLoading(this, viewModel.uiState, this)
        ResourceUtils.observeLiveData(this, viewModel.listData) { list ->
            val rows = applyReadState(ArrayList(list)) ?: ArrayList(list)
            adapter?.setList(rows)
            onDataLoaded(true, rows)
        }
        ResourceUtils.observeLiveData(this, viewModel.moreData) { list ->
            val rows = applyPageState(ArrayList(adapter?.data ?: emptyList()), ArrayList(list)) ?: ArrayList(list)
            adapter?.addData(rows)
            onDataLoaded(false, rows)
        }
        ResourceUtils.observeLiveData(this, viewModel.loadStateData) {
            RecyclerUtils.applyLoadState(binding.refreshLayout, it)
        }
    }

    /** Ends the list's pull-to-refresh and load-more. */
    fun finishLoading() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }
}
