/*
 * Shows the guide makers with sticky initial-letter headers, section dividers and an alphabet side
 * bar. initViews sets up the RecyclerView and starts the first load through onLoadingAction, which
 * calls viewModel.queryMakeList. initData observes makeListLiveData to refill filterList, the side
 * bar letters and the adapter, and ties uiState to the loading views over rvList. The side bar and
 * the list stay in sync: touching a letter scrolls to the first maker with that initial, and
 * scrolling highlights the first visible maker's initial. Tapping a maker opens its guide list
 * route with MakeGuideParams serialised as JSON.
 */
package cn.org.dalrifen.module_guide.make

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnalyticsTracker
import app.guide.make.MakeAdapter
import app.guide.make.MakeInitialLookup
import app.guide.make.MakeSectionDecoration
import app.guide.make.MakeViewModel
import app.loading.observeUiState
import app.ui.common.StickyHeaderDecoration
import app.util2.toJson
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_ui.view.SideBarView
import cn.org.dalrifen.module_api.guide.IGuideService
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.db.MakeBean
import com.alibaba.android.arouter.facade.annotation.Route
import decoration.DividerDecoration
import app.ext.observeData
import guide.databinding.GuideListBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter

@Route(path = "/guide/guide_make_filter")
class MakeFilterActivity : BaseContentActivity<GuideListBinding2>() {

    val viewModel: MakeViewModel by viewModel()
    private val adapter by lazy { MakeAdapter() }
    /**
     * Backing list that is handed to the adapter. Each data emission clears it and refills it in
     * place.
     */
    val filterList by lazy { mutableListOf<MakeBean>() }


    companion object{
       const val DEFAULT_TYPE=0
    }

    override fun getLayoutId(): Int =R.layout.guide_activity_make_filter


    override fun initViews() = with(mBinding!!){

        rvList.run {
            layoutManager=LinearLayoutManager(this@MakeFilterActivity)
            // Inside run, adapter is the RecyclerView's property. It receives the single lazily
            // created MakeAdapter that the listeners below also use.
            adapter=getFilterAdapter()
            addItemDecoration(
                StickyHeaderDecoration.StickyHeaderBuilder(this@MakeFilterActivity, null, MakeInitialLookup(this@MakeFilterActivity)).build()
            )
            addItemDecoration(DividerDecoration(MakeSectionDecoration(this@MakeFilterActivity)))
        }

        // Starts the first load as soon as the views are ready.
        onLoadingAction()
    }







    override fun bindEvents() =with(mBinding!!){

        titleBar.setOnLeftClickListener {
            finish()
        }

        // Passes the maker's uuid and name as MakeGuideParams JSON to MakeGuideListActivity's
        // route, then records the chosen name for analytics.
        getFilterAdapter().itemClickListener = {_,bean->
            ServiceRouter.getInstance().getService(IGuideService::class.java).startActivity("/guide/guide_makerSelectionDetail",MakeGuideParams(bean.uuid,bean.name).toJson())

            AnalyticsTracker.trackListOperate(
                "指南按制定者筛选页面","指南制定者筛选",listOf(bean.name))
        }


        sideBar.setOnTouchLetterChangeListener(object : SideBarView.OnTouchLetterChangeListener {
            override fun onTouchLetterChanged(s: String) {

                rvList.run {

                    (adapter as? MakeAdapter)?.let{
                        // indexOfFirst returns -1 when no item has the touched initial. That value
                        // equals RecyclerView.NO_POSITION, so the list does not scroll.
                        val index:Int = it.items.indexOfFirst {
                            it.initial==s
                        }

                        if(index!=RecyclerView.NO_POSITION){
                            (layoutManager as LinearLayoutManager).run {
                                // An offset of 0 puts the first item of the letter's section at
                                // the very top of the list.
                                scrollToPositionWithOffset(index, 0)
                                stackFromEnd = false
                            }
                        }
                    }

                }
            }
        })


        rvList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                //滑动时同步侧边栏选中字母
                val adapter =(recyclerView.adapter as? MakeAdapter) ?:return
                // findFirstVisibleItemPosition gives NO_POSITION while the list is empty, so the
                // side bar is left unchanged.
                val index = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if(index!=RecyclerView.NO_POSITION){
                    // getItem can return null, and in that case null is passed on as the selected
                    // letter.
                    mBinding!!.sideBar.setSelectLetter(adapter.getItem(index)?.initial)
                }


            }
        })



    }

    override fun initData() {
        observeData(viewModel.makeListLiveData,{
            // Clears and refills the list in place rather than replacing it, so the adapter keeps
            // receiving the same list instance.
            filterList.clear()
            filterList.addAll(it)
            mBinding!!.sideBar.apply {
                setLetters(viewModel.initials.toTypedArray())
                // Hides the side bar when the view model reports no initials, for example when the
                // list is empty.
                isVisible= viewModel.initials.isNotEmpty()
            }
            getFilterAdapter().setItems(filterList)
        })

        observeUiState(viewModel.uiState,this)
    }

    fun getFilterAdapter():MakeAdapter=adapter


    override fun onLoadingAction(id: Int) {
        // Always passes 2 to the base, whatever id was given, then requests the maker list. The
        // result arrives through makeListLiveData.
        super.onLoadingAction(2)
        viewModel.queryMakeList()
    }

    /**
     * Loading, empty and error states are shown over the list.
     */
    override fun getLoadSirTargetView(): View =mBinding!!.rvList

    override fun getActivityName(): String="指南-按制定者筛选页"

}
