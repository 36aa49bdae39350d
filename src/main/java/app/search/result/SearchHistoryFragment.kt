/*
 * Shows browse records filtered by the search type from the fragment's SearchParam arguments, with
 * a hint that depends on the type when there are none. initView registers with EventBus, picks the
 * hint and starts the load. observeData builds the list on the first non-empty result and later
 * only replaces the data. A successful delete or a RefreshHistoryEvent reloads with the same
 * searchType.
 */
package app.search.result

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.fragment.getParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener2.DispatchClickListener
import app.listener3.CallbackDispatcher
import app.search.binding.ListTipsBindingBase
import callbacks.BaseFragment
import cn.org.dalrifen.lib_common.db.scan.ScanHistory
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.ui.activity.BaseSearchVMActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import event.RefreshHistoryEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.viewmodel.BaseSearchViewModel
import app.util3.ResourceUtils

/**
 * 按搜索类型展示浏览记录的fragment
 */
class SearchHistoryFragment : BaseFragment<ListTipsBindingBase>() {

  /**
   * This is null when no SearchParam was passed. Every load uses it as it stands.
   */
  var searchType: String? = null
  var historyAdapter: BaseQuickAdapter<ScanHistory, BaseViewHolder>? = null//历史浏览记录列表
  val shownHistoryIds = mutableListOf<Long>()
  /**
   * Scoped to this fragment, so each fragment has its own browseHistory and deleteResult.
   */
  val viewModel by viewModel<BaseSearchViewModel>()

  companion object {
    const val DEFAULT_POSITION = 0
  }

  override fun getLayoutId(): Int {
    return R.layout.search_fragment_child_search_history
  }

  override fun initView(view: View) {
    // The guard prevents a second registration, which makes EventBus throw, when the view is
    // recreated.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    val findFragmentArguments: SearchParam? = getParams()
    searchType = findFragmentArguments?.searchType
    // An unlisted or null type leaves the hint at the layout's default text.
    searchType?.let {
      when (it){
        "drug" -> {
          binding.tipsView.text = getString(R.string.search_tips2)
        }
        "guide" -> {
          // The "guide" and "formula" cases share one format string and fill in different words.
          binding.tipsView.text = getString(R.string.search_tips, getString(R.string.search_guide2))
        }
        "ebm" -> {
          binding.tipsView.text = getString(R.string.search_evidence_tips2)
        }
        "formula" -> {
          binding.tipsView.text = getString(
            R.string.search_tips,
            getString(R.string.search_formula)
          )
        }
        "gardaTra" -> {
          binding.tipsView.text = getString(R.string.search_drug_warn_tip)
        }
        "newDrug" -> {
          binding.tipsView.text = getString(R.string.search_global_new_drug_tip)
        }
      }
    }
    // The result arrives through the browseHistory observer in observeData.
    viewModel.loadBrowseHistory(searchType)
  }

  override fun observeData() {
    ResourceUtils.observeLiveData(this, viewModel.browseHistory) { list ->
      val historyList = list as MutableList<ScanHistory>?
      if (historyList.isNullOrEmpty()) {
        // When there are no records, the hint replaces the list.
        binding.tipsView.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
      } else {
        binding.tipsView.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        // The adapter, header, empty view and scroll listener are built on the first non-empty
        // list for each view. Later lists only replace the data, so the scroll listener is never
        // added twice.
        if (historyAdapter == null || binding.list.adapter == null) {
          // The header's delete-all button and each row click report to this fragment with the
          // number 19.
          historyAdapter = SearchHistoryAdapter(
            historyList,
            this,
            R.layout.search_item_search_history_browse_record
          ).apply {
            val headView = LayoutInflater.from(binding.list.context)
              .inflate(R.layout.search_item_main_search_history_browse_title, null)
            headView.findViewById<ImageView>(R.id.iv_delete_all)
              .setOnClickListener(DispatchClickListener(this@SearchHistoryFragment, 19))
            addHeaderView(headView)
            // The list is hidden whenever the data is empty, so this view is not reached through
            // the observer.
            setEmptyView(R.layout.search_result_no_data)
            setOnItemClickListener(CallbackDispatcher(this@SearchHistoryFragment, 19))
          }
          binding.list.adapter = historyAdapter
          binding.list.layoutManager = LinearLayoutManager(activity)
          // The cast requires the activity to be a BaseSearchVMActivity.
          binding.list.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
              if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                (activity as BaseSearchVMActivity<*>).hideKeyboard()
              }
            }
          })
        } else {
          // setList replaces the data while the header and the single scroll listener stay in
          // place.
          historyAdapter!!.setList(historyList)
        }
      }
    }

    ResourceUtils.observeLiveData(this, viewModel.deleteResult) {
      // Code 0 is treated as success, and the reload keeps the same searchType filter.
      if (it.code == 0) {
        viewModel.loadBrowseHistory(searchType)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // This pairs with the registration in initView.
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshHistory(refreshHistoryEvent: RefreshHistoryEvent) {
    // The refresh keeps this fragment's type filter, since loadBrowseHistory receives searchType
    // again.
    viewModel.loadBrowseHistory(searchType)
  }

  override fun getPageTitle(): String {
    return "搜索-搜索浏览记录"
  }
}
