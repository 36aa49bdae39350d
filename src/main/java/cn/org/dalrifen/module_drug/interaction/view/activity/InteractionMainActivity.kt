/*
 * Shows a drug-interaction home list of composition names grouped by initial letter, with a
 * touchable letter bar, sticky letter headers and group dividers, and sends the user to a search
 * screen whose result starts a new search or reload. parseArguments sets up the window and the
 * RecyclerView, registers the result launcher and starts the first load. initData observes the
 * view model and refills the list and the letter bar. displayItems and sectionTitles are handed to
 * the adapter by reference, so they are changed in place and never reassigned.
 */
package cn.org.dalrifen.module_drug.interaction.view.activity

import app.drug.interaction2.CompositionSelectAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener3.ItemActionHandler
import app.listener3.SimpleCallbacks
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_ui.view.SideBarView
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameBean
import cn.org.dalrifen.module_drug.interaction.params.InteractionSearchParam
import com.alibaba.android.arouter.facade.annotation.Route
import app.drug.binding.EvidenceMainBinding
import app.util2.ToolLog
import app.decoration.StickyHeaderDecoration
import decoration.DividerDecoration
import r3.observe
import app.util.toColor
import app.base.BaseApplication
import app.text.WebLinks
import app.click.dispatch.ErrorCallback
import app.click.dispatch.RetryCallback
import app.loading.observeLoading
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter
import app.interaction.ui.AppBarOffsetListener
import app.interaction.ui.InteractionMainCallback
import app.interaction.ui.LetterDividerDecoration
import app.interaction.ui.LetterLookupFunction
import app.interaction.ui.LetterScrollListener
import app.drug.interaction.InteractionMainViewModel
import app.util.views.ViewUtils

@Route(path = "/drug/drug_interact_each_other_main")
class InteractionMainActivity :
    BaseContentActivity<EvidenceMainBinding>(){

    private val viewModel: InteractionMainViewModel by viewModel()

    /**
     * The adapter holds this exact list, so new data is copied in with clear and addAll; assigning
     * a new list would leave the adapter showing stale items.
     */
    private val displayItems = mutableListOf<Any>()

    // 首页列表的索引名
    val sectionTitles: MutableList<String> = arrayListOf()

    // 跳转其他页面设置的SourceName
    var searchSource:String?=null

    @JvmField
    var hasPendingSearch = false

    //接收界面返回值的
    private var searchLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLoadSirTargetView(): View = mBinding!!.rvInteraction

    override fun getLayoutId(): Int {
        return R.layout.drug_activity_interaction_main
    }

    override fun initData() {
        observeLoading(this, viewModel.uiState, this)

        // The emitted value is split into the letter list and the item list. The letter bar's
        // visibility follows the letter list even when the item list is empty, but its letters are
        // only replaced when items arrive.
        observe(viewModel.interactionMainLiveData) { (sectionList, homePageList) ->
            ViewUtils.setVisibleOrGone(mBinding!!.sidebar, sectionList.isNotEmpty())
            if (homePageList.isEmpty()) {
                showEmpty()
            } else {
                showContent()
                displayItems.clear()
                displayItems.addAll(homePageList)
                (mBinding!!.rvInteraction.adapter as? CompositionSelectAdapter)?.notifyDataSetChanged()
                mBinding!!.sidebar.setLetters(sectionList.toTypedArray())
            }
        }

    }

    override fun bindEvents() {
        val titleView = mBinding!!.btvTitle
        // 标题栏下移状态栏的高度
        val params = titleView.layoutParams as? LinearLayout.LayoutParams
        if (params != null) {
            val context = BaseApplication.instance
            val statusBarHeight = try {
                // getIdentifier returns 0 when the dimension is not found, which leaves a zero top
                // margin. A resolved height of 72px gives a top margin of 72px.
                val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) {
                    context.resources.getDimensionPixelSize(identifier)
                } else {
                    0
                }
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                0
            }
            params.setMargins(0, statusBarHeight, 0, 0)
            titleView.layoutParams = params
        }
        titleView.setOnLeftClickListener {
            // 返回上一级
            finish()
        }
        titleView.setOnRightClickListener {
            // Opens the interaction web page with hiddenNavBar set to 1.
            ServiceRouter.getInstance().getService(IH5Service::class.java)
                .start(this, H5Param(WebLinks.interactUrl, hiddenNavBar = 1))
        }
        mBinding!!.sidebar.setOnTouchLetterChangeListener(object : SideBarView.OnTouchLetterChangeListener {
            override fun onTouchLetterChanged(letter: String) {
                val rvInteraction = mBinding!!.rvInteraction
                val adapter = rvInteraction.adapter
                if (adapter is CompositionSelectAdapter) {
                    val data = adapter.data
                    // 找不到对应字母时，列表不为空则回到第一项
                    var positionFor = -1
                    for (index in data.indices) {
                        if (index == 0) {
                            positionFor = 0
                        }
                        val item = data[index]
                        if (item is CompositionNameBean && item.initial == letter) {
                            positionFor = index
                            break
                        }
                    }
                    if (positionFor != -1) {
                        // The header collapses first so that the target row is not hidden under
                        // the expanded app bar.
                        mBinding!!.ablHeader.setExpanded(false)// 右侧点击自动滚动到顶头

                        val layoutManager = rvInteraction.layoutManager as LinearLayoutManager
                        // An offset of 0 places the matched row at the very top of the list.
                        layoutManager.scrollToPositionWithOffset(positionFor, 0)
                        layoutManager.stackFromEnd = false
                    }
                }
            }

        })

        // All three views open the same search page, which carries the current text and source.
        mBinding!!.rtv1.setOnClickListener {// 搜索文本框
            openSearchPage()
        }
        mBinding!!.rtv2.setOnClickListener {// 输入源
            openSearchPage()
        }

        mBinding!!.rtvInquire.setOnClickListener {// 查询相互作用
            openSearchPage()
        }
        mBinding!!.ablHeader.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    override fun getActivityName(): String {
        return "相互作用-主页"
    }

    /**
     * Loading is not started automatically; parseArguments starts the first load itself once the
     * list is set up.
     */
    fun autoLoadData(): Boolean {

        return false
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        // On EMUI 3.1 the translucent flag is kept. Everywhere else it is cleared, and the app
        // paints a transparent status bar itself. From M on, the light flag is added so status bar
        // icons are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // Any lookup failure returns an empty string, which is not equal to the EMUI value, so
            // the translucent flag is then cleared.
            val s: String = getSystemProperty("ro.build.version.emui")
            // EMUI 3.1 上保留半透明状态栏
            if ("EmotionUI_3.1" != s) {
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }

        val rv = mBinding!!.rvInteraction
        // The adapter shares displayItems and sectionTitles with this activity, and initData
        // updates them later.
        rv.adapter = CompositionSelectAdapter(InteractionMainCallback(this),displayItems,sectionTitles)
        rv.layoutManager = LinearLayoutManager(this)

        val screenWidth = try {
            resources?.displayMetrics?.widthPixels ?: 0
        } catch (e: Exception) {
            if (ToolLog.enabled) {
                e.printStackTrace()
            }
            0
        }

        // 顶部固定的View
        val decorationBuilder = StickyHeaderDecoration.Builder(this, LetterLookupFunction(rv))
            .headerWidth(screenWidth - ViewUtils.dpToPx(24))
            .headerPaddingLeft(24)
            .headerLeft(ViewUtils.dpToPxFloat(12f))
            .headerRight(ViewUtils.dpToPxFloat(12f))
        val decoration = StickyHeaderDecoration(decorationBuilder)
        // The decoration's stored colours go through toColor before they are put on the paints.
        decoration.backgroundPaint.color = decoration.backgroundColor.toColor()
        decoration.textPaint.color = decoration.textColor.toColor()
        decoration.textPaint.textSize = ViewUtils.spToPx(decoration.headerTextSize)
        rv.addItemDecoration(decoration)

        // 分组分隔线
        rv.addItemDecoration(DividerDecoration(LetterDividerDecoration(rv)))
        // 滚动监听
        rv.addOnScrollListener( LetterScrollListener(rv,this))

        // 接收跳转对应界面结果的
        searchLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){ result ->

            if(result.resultCode == RESULT_OK){// 只处理返回成功的值
                result.data?.apply {// 参数不为空才去解析
                    // text1 is the search text and text2 is the source. The source is kept in
                    // searchSource so the next openSearchPage sends it back.
                    val params = getParcelableExtra<InteractionSearchParam>("params") as InteractionSearchParam
                    searchSource = params.text2

                    restoreSearchState(params.text1, params.text2)
                }
            }
        }
        // The argument is ignored, because the override always passes 2 to the base class and then
        // loads the home data.
        onLoadingAction(1)
    }


    override fun onLoadingAction(loadingType: Int) {
        // Whatever type the caller gives, 2 is forwarded to the base class before the home list is
        // requested.
        super.onLoadingAction(2)
        viewModel.loadInteractionMain()
    }

    override fun onRetry() {
        // 如果搜索是空得 直接请求首页数据
        val text = mBinding!!.rtv1.text
        // Retry repeats whatever is showing. An empty search box reloads the home list, and a box
        // holding "aspirin" searches for "aspirin".
        if (text.isNullOrEmpty()) {
            viewModel.loadInteractionMain()
        } else  {
            viewModel.searchInteraction(text.toString())
        }
    }

    override fun showError(msg: String?, code: Int?) {
        super.showError(msg,code)
        // After the base error view is shown, its callback is set with the interaction action
        // constant.
        loadService?.setCallBack(ErrorCallback::class.java, ItemActionHandler.INTERACTION_VIEW)
    }

    override fun showNoNetwork(code: Int?, msg: String?, from: Int?) {
        // The no-network view is shown first and then given its retry callback.
        loadService?.showCallback(RetryCallback::class.java)// 显示无网络页面
        loadService?.setCallBack(RetryCallback::class.java, SimpleCallbacks.TWO)
    }

    /**
     * 恢复搜索得文字
     */
    fun restoreSearchState( searchText: String?, source: String?) {
        // A search runs only when the source is empty and the text is non-empty and differs from
        // what is shown. If the text is empty but a source exists, no request is made. The
        // comparison has to happen before rtv1 is overwritten below.
        if (source.isNullOrEmpty() && !searchText.isNullOrEmpty() && searchText != mBinding!!.rtv1.text) {
            viewModel.searchInteraction(searchText)
        }
        // Clearing both fields returns the screen to the home list.
        if (searchText.isNullOrEmpty() && source.isNullOrEmpty()){
            viewModel.loadInteractionMain()
        }
        mBinding!!.rtv1.text = searchText
        mBinding!!.rtv2.text = source
        // For example, source "A" with empty text keeps the button enabled, while both fields
        // empty disables it.
        mBinding!!.rtvInquire.isEnabled = !(searchText.isNullOrEmpty()&&source.isNullOrEmpty())// 删除全部后，点击按钮不可用
    }

    private fun getSystemProperty(propName:String): String {
        return try {
            // SystemProperties is a hidden platform class, so get(String) is reached through
            // reflection. Any exception gives an empty string.
            val systemPropertyClazz = Class.forName("android.os.SystemProperties")
            systemPropertyClazz.getDeclaredMethod("get",String::class.java).invoke(systemPropertyClazz, propName) as String
        } catch (e:Exception) {
            ""
        }
    }

    fun openSearchPage() {
        // The launcher is null until parseArguments has registered it, and in that case the click
        // does nothing.
        val launcher = searchLauncher
        val searchText = mBinding!!.rtv1.text.toString()
        val source = mBinding!!.rtv2.text.toString()
        // 选择药品，去搜索界面
        val param = InteractionSearchParam(
            searchText,
            source, "相互作用主页",searchSource
        )
        // The extra key "params" is the same key the result handler reads, and no launch options
        // are passed.
        launcher?.launch( Intent(this, InteractionSearchActivity::class.java).putExtra("params", param), null
        )
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
