/*
 * Shows the main search page's grid of search tips above a list of browse records, which come from
 * a view model shared with the activity. initView slides the page in, registers with EventBus,
 * builds the tips grid and requests the first load. observeData builds the record list when the
 * first non-empty result arrives and only swaps data after that. A successful delete, a
 * RefreshHistoryEvent or reload all trigger another load, so every update passes through the same
 * browseHistory observer.
 */
package app.search.result

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener2.DispatchClickListener
import app.listener3.CallbackDispatcher
import app.listener3.LiveDataObserverWrapper
import app.search.binding.SearchTipsBaseBinding
import app.util.views.ViewUtils
import callbacks.BaseFragment4
import cn.org.dalrifen.lib_common.db.scan.ScanHistory
import cn.org.dalrifen.module_search.R
import cn.org.dalrifen.module_search.bean.MainSearchTipsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util2.ToolLog
import decoration.GridSpaceItemDecoration
import event.RefreshHistoryEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import search.viewmodel.BaseSearchViewModel
import app.util3.ResourceUtils

//主搜索-浏览记录的fragment
class MainSearchHistoryFragment : BaseFragment4<SearchTipsBaseBinding>() {
  /**
   * Stays null until a non-empty list arrives; it is also compared with the RecyclerView's current
   * adapter to detect a newly created view.
   */
  var historyAdapter: BaseQuickAdapter<ScanHistory, BaseViewHolder>? = null//历史浏览记录列表
  /**
   * Scoped to the activity, so other fragments of the same activity share this browseHistory and
   * deleteResult.
   */
  val viewModel by sharedViewModel<BaseSearchViewModel>()
  /**
   * Record ids already reported as exposed. SearchHistoryAdapter2 reads and appends to it, so each
   * record is tracked once per fragment instance.
   */
  val shownHistoryIds = mutableListOf<Long>()

  companion object {
    const val DEFAULT_POSITION = 0
  }

  override fun getLayoutId(): Int {
    return R.layout.search_fragment_main_search_child_history
  }

  override fun initView(view: View) {
    val context = requireContext()
    // The screen width is the slide's start offset: at 1080 px, translationX goes from 1080 to 0
    // over 500 ms. If the width can't be read it falls back to 0, so nothing moves.
    val screenWidth = try {
      context.resources?.displayMetrics?.widthPixels ?: 0
    } catch (e: Exception) {
      if (ToolLog.enabled) {
        e.printStackTrace()
      }
      0
    }
    ObjectAnimator.ofFloat(binding.rootLayout, "translationX", screenWidth.toFloat(), 0F).apply {
      duration = 500
      start()
    }
    // initView can run again on a recreated view while this instance is still registered, and
    // registering twice makes EventBus throw.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    binding.tipsList.apply {
      //搜索提示入口
      val tipsData = MainSearchTipsBean.tipsData
      val mainSearchTipsAdapter =
        MainSearchTipsAdapter(R.layout.search_item_main_search_child_history_tips, tipsData)
      // Tip clicks go back to this fragment through the wrapper, together with the adapter.
      mainSearchTipsAdapter.setOnItemClickListener(LiveDataObserverWrapper(this@MainSearchHistoryFragment, mainSearchTipsAdapter))
      adapter = mainSearchTipsAdapter
      // The span count equals the number of tips, so all tips fit on one row.
      layoutManager = GridLayoutManager(activity, MainSearchTipsBean.tipsData.size)
      // With exactly three tips the third spacing argument is 10 dp; any other count gets 5 dp.
      addItemDecoration(
        GridSpaceItemDecoration(
          ViewUtils.dpToPx(5), 0f,
          if (MainSearchTipsBean.tipsData.size == 3) ViewUtils.dpToPx(10) else ViewUtils.dpToPx(
            5
          )
        )
      )
    }
    // The result is not returned here; it arrives through the browseHistory observer in
    // observeData.
    viewModel.loadBrowseHistory()
  }

  override fun observeData() {
    ResourceUtils.observeLiveData(this, viewModel.browseHistory) { list ->
      val historyList = list as MutableList<ScanHistory>?
      if (historyList.isNullOrEmpty()) {
        // A null or empty result hides the whole record list, including its header.
        ViewUtils.setGone(binding.watchRecordList)
      } else {
        ViewUtils.setVisible(binding.watchRecordList)
        // The adapter and scroll listener are created on the first non-empty list for each view.
        // Later lists only replace the data.
        if (historyAdapter == null || binding.watchRecordList.adapter !== historyAdapter) {
          // The header's delete-all button and each row click both report to this fragment with
          // the number 20.
          historyAdapter = SearchHistoryAdapter2(historyList, this@MainSearchHistoryFragment,
            R.layout.search_item_search_history_browse_record
          ).apply {
              val headView = LayoutInflater.from(binding.watchRecordList.context)
                .inflate(R.layout.search_item_main_search_history_browse_title, null)
              headView.findViewById<ImageView>(R.id.iv_delete_all)
                .setOnClickListener(DispatchClickListener(this@MainSearchHistoryFragment, 20))
              addHeaderView(headView)
              setOnItemClickListener(CallbackDispatcher(this@MainSearchHistoryFragment, 20))
            }
          binding.watchRecordList.adapter = historyAdapter
          binding.watchRecordList.layoutManager = LinearLayoutManager(activity)
          // The listener is only added in this branch, so each RecyclerView gets it once.
          binding.watchRecordList.addOnScrollListener(KeyboardHidingScrollListener(this@MainSearchHistoryFragment))
        } else {
          // setList replaces only the data; the header and listeners from the first build stay in
          // place.
          historyAdapter!!.setList(historyList)
        }
      }
    }

    ResourceUtils.observeLiveData(this, viewModel.deleteResult) {
      // Code 0 is treated as success. Reloading makes the list reflect the deletion.
      if (it.code == 0) {
        viewModel.loadBrowseHistory()
      }
    }
  }

  override fun reload() {
    viewModel.loadBrowseHistory()
  }
  override fun onDestroy() {
    super.onDestroy()
    // This pairs with the registration in initView. It runs when the fragment is destroyed, not
    // when its view is.
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshHistory(refreshHistoryEvent: RefreshHistoryEvent) {
    viewModel.loadBrowseHistory()
  }

  override fun getPageTitle(): String {
    return "搜索-搜索浏览记录"
  }

  private class MainSearchTipsAdapter(layoutId: Int, data: MutableList<MainSearchTipsBean>) :
    BaseQuickAdapter<MainSearchTipsBean, BaseViewHolder>(layoutId, data) {
    /**
     * Each tip shows its title with its icon drawn above the text; a null drawable leaves the text
     * alone.
     */
    override fun convert(helper: BaseViewHolder, item: MainSearchTipsBean) {
      helper.setText(R.id.tvTitle, item.title)
      ResourceUtils.getDrawable(item.resId)?.let {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        helper.getView<TextView>(R.id.tvTitle)
          .setCompoundDrawables(null, it, null, null)
      }
    }
  }
}
