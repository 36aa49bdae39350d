/*
 * Home menu editor: a four-column grid of group headers and menu icons, loaded through
 * MenuEditViewModel, whose selected icons can be reordered and saved. parseArguments builds the
 * grid and starts the fetch, and the menuLiveData observer in initData rebuilds displayList and
 * selectedList. The adapter and item decoration read those lists directly. Toggling edit mode and
 * starting a drag both go through LoginService.requestLogin, with the pending action held in a
 * field. Leaving by back or the left title button calls saveMenu. It saves only when selectedList
 * differs from originalList, then returns the list to the caller.
 */
package cn.org.dalrifen.module_home.home.edit

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import event.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.loading.observeLoading
import app.menuedit.GuideDismissListener
import app.menuedit.MenuEditAdapter
import app.menuedit.MenuEditDragCallback
import app.menuedit.MenuEditItemDecoration
import app.menuedit.MenuEditListFetch
import app.menuedit.MenuEditSpanSizeLookup
import app.menuedit.MenuEditViewModel
import app.menuedit.SaveMenuListAction
import app.router.RouteNavigator
import router.ServiceRouter
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import app.util2.JsonUtils
import app.util2.ToolLog
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_api.login.LoginService
import cn.org.dalrifen.module_home.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV
import home.databinding.GuideBinding
import java.lang.ref.WeakReference

@Route(path = "/home/home_menu_edit")
class MenuEditActivity : BaseParamVMActivity<GuideBinding, Parcelable>() {

    // ──────────────────────────────────────────────────────────
    // 静态常量
    // ──────────────────────────────────────────────────────────
    companion object {
        /**
         * Drags are allowed in all four directions because the items sit in a grid, not a single
         * column.
         */
        private const val DRAG_DIRS = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        const val REQUEST_CODE = 0
        /**
         * Shows the guide overlay only when the stored flag reads false and the screen did not
         * open in edit mode; otherwise it hides the guide and records it as shown. If
         * MMKV.defaultMMKV() returns null, the flag is null, so the else branch runs and nothing
         * gets stored.
         */
        fun showGuideIfNeeded(activity: MenuEditActivity) {
            val key = activity.getString(R.string.home_sp_key_menu_edit_guide)
            val isGuideShown = MMKV.defaultMMKV()?.decodeBool(key, false)
            val guideBinding = (activity.binding as GuideBinding)
            if (isGuideShown == false && !activity.editMode) {
                ViewUtils.setVisible(guideBinding.groupGuide)
                // Tapping the edit hint dismisses the guide and requests the edit toggle, which
                // runs only through the login flow.
                guideBinding.ivEditHint.setOnClickListener {
                    activity.markGuideShown()
                    val action = ToggleEditAction(activity)
                    activity.pendingToggle = action
                    ServiceRouter.getInstance().getService(LoginService::class.java)
                        .requestLogin(activity, WeakReference(action))
                }
                guideBinding.ivEditIknow.setOnClickListener {
                    activity.markGuideShown()
                }
                guideBinding.vGuideBg.setOnClickListener(GuideDismissListener)
            } else {
                activity.markGuideShown()
            }
        }
    }
    // ──────────────────────────────────────────────────────────
    // 属性
    // ──────────────────────────────────────────────────────────
    private var paramBean: HomeColumnBean? = null
    /**
     * These fields hold the actions strongly because requestLogin receives only a WeakReference to
     * them. Each new request replaces the previous action.
     */
    private var pendingToggle: ToggleEditAction? = null
    private var pendingDrag: StartDragAction? = null
    lateinit var itemTouchHelper: ItemTouchHelper


    /**
     * True while the grid is editable. It starts from the eidt route parameter and drives the
     * right title text and the adapter mode.
     */
    var editMode = false
    /**
     * The lazy is unsynchronized, so it must first be touched on the main thread.
     */
    private val viewModel: MenuEditViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelCreator(this, StoreOwnerFactory(this)::create).create()
    }
    /**
     * displayList holds headers, each followed by its icons, and selectedList holds the chosen
     * icons. initData refills both in place, and the adapter and decoration keep references to
     * them, so they must not be replaced with new list objects.
     */
    val displayList = ArrayList<HomeColumnBean>()
    val selectedList = ArrayList<HomeColumnBean>()
    val adapter by lazy { MenuEditAdapter(selectedList, displayList) }
    /**
     * Snapshot of selectedList as last loaded or saved; saveMenu compares against it to detect
     * changes.
     */
    private val originalList = ArrayList<HomeColumnBean>()

    // ──────────────────────────────────────────────────────────
    // BaseParamVMActivity 钩子
    // ──────────────────────────────────────────────────────────
    override fun getLayoutId(): Int = R.layout.home_activity_menu_edit

    override fun bindEvents() {
        val titleBar = (binding as GuideBinding).titleBar
        // The left title button saves and returns, the same as the system back button.
        titleBar.setOnLeftClickListener { saveMenu(true) }
        titleBar.setOnRightClickListener {
            val action = ToggleEditAction(this)
            pendingToggle = action
            ServiceRouter.getInstance().getService(LoginService::class.java)
                .requestLogin(this, WeakReference(action))
        }
        // A long press opens the item's route instead of editing it.
        adapter.itemLongClickListener = RouteClickHandler::onRouteClick

        // A tap wraps the item and its holder in a StartDragAction, which runs only after the
        // login check.
        adapter.itemClickListener = { _, holder, item ->
            val action = StartDragAction(item, this, holder)
            pendingDrag = action
            ServiceRouter.getInstance().getService(LoginService::class.java)
                .requestLogin(this, WeakReference(action))
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        // Registered here and unregistered in onDestroy, so loginSuccess can refetch the menu
        // while the screen is alive.
        EventBus.getDefault().register(this)
        super.parseArguments(bundle)
        // Missing params leave editMode false.
        editMode = (params as MenuEditParams?)?.eidt ?: false
        paramBean = (params as MenuEditParams?)?.bean
        updateRightText()
        val titleBar = (binding as GuideBinding).titleBar
        ResourceUtils.applyStatusBarMargin(titleBar)
        // The edit button stays disabled until the first menu data arrives in initData.
        titleBar.setRightTextEnabled(false)
        // 配置列表
        val homeColumnRv = (binding as GuideBinding).rvList
        RecyclerUtils.setup(homeColumnRv)

        // Four columns; MenuEditSpanSizeLookup decides how many spans each item takes.
        homeColumnRv.layoutManager = GridLayoutManager(this, 4)
        (homeColumnRv.layoutManager as GridLayoutManager).spanSizeLookup = MenuEditSpanSizeLookup(this)
        homeColumnRv.adapter = adapter

        itemTouchHelper = ItemTouchHelper(MenuEditDragCallback(this, DRAG_DIRS))
        itemTouchHelper.attachToRecyclerView((binding as GuideBinding).rvList)
        homeColumnRv.addItemDecoration(MenuEditItemDecoration(this, displayList))

        // Starts the first fetch through the onLoadingAction override below.
        onLoadingAction(2)
    }

    override fun initData() {
        observeLoading(this, viewModel.uiState, this)
        // Each emission rebuilds the lists. Take district X (flag 0, icons x1 to x3) and district
        // Y (isHomeIconList 1, icons y1 and y2). displayList becomes [header X, x1, x2, x3, header
        // Y, y1, y2], and selectedList and originalList become [y1, y2].
        ResourceUtils.observeLiveData(this, viewModel.menuLiveData) { menuDataBean ->
            this@MenuEditActivity.showContent()
            displayList.clear()
            menuDataBean.allVajraDistrictLists?.forEach { homeMenuInfoBean ->
                HomeColumnBean().apply {
                    this.iconListName = homeMenuInfoBean.iconListName
                    // itemType 0 marks a group header built from the district name.
                    this.itemType = 0
                    displayList.add(this)
                }
                val iconList = homeMenuInfoBean.iconList
                // Only a district flagged 1 resets the selected and original lists. Each flagged
                // district clears them again, so if several are flagged, the last one wins.
                homeMenuInfoBean.isHomeIconList?.takeIf { it == 1 }?.let {
                    // 只处理用户选择的功能区
                    originalList.clear()
                    selectedList.clear()
                    originalList.addAll(iconList ?: arrayListOf())
                    // originalList holds the same object references, so its items also get
                    // isHomeIconList 1.
                    iconList?.forEach { it.isHomeIconList = 1 }
                    selectedList.addAll(iconList ?: arrayListOf())
                }
                displayList.addAll(iconList ?: arrayListOf())
            }
            // The mode is applied after the data is in place; then the edit button is enabled and
            // the guide may show.
            adapter.updateEditMode(editMode)
            (binding as GuideBinding).titleBar.setRightTextEnabled(true)
            showGuideIfNeeded(this)
        }
    }

    /**
     * 配置状态栏：透明底色，深色图标
     */
    override fun setStatusBarDark() {
        val window = window
        var extraCfg = ""
        // Reads the ro.build.version.emui system property by reflection; on any failure extraCfg
        // stays empty.
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getDeclaredMethod("get", String::class.java)
            extraCfg = getMethod.invoke(systemProperties, "ro.build.version.emui") as String
        } catch (ignore: Exception) {
        }
        // The translucent-status flag is cleared unless the property equals that exact value,
        // which includes the case where it could not be read.
        if ("EmotionUI_3.1" != extraCfg) {
            //防止华为机型未适配。
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        // statusBarColor takes effect only while the window draws the system bar backgrounds.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )

        window.statusBarColor = Color.TRANSPARENT
        // Light status bar icons exist only from API 23. Older versions get just the fullscreen
        // layout, so content still draws under the transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 状态栏图标深色
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun onLoadingAction(action: Int) {
        super.onLoadingAction(action)
        // Any action value starts a fresh MenuEditListFetch in the view model's scope after the
        // base handling.
        viewModel.launchUI { MenuEditListFetch(viewModel)() }
    }

    override fun getLoadSirTargetView(): View = (binding as GuideBinding).rvList

    /**
     * Prefers route JSON parsed by Gson. If that is absent or fails to parse, it falls back to the
     * Parcelable extra named params, and returns null when neither yields a MenuEditParams.
     */
    override fun parseParams(bundle: Bundle?): Parcelable? {
        val intent = intent
        val json = RouteNavigator.getRouteParams(intent)
        val intentParams: MenuEditParams? = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(json, MenuEditParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        return intentParams ?: intent.getParcelableExtra<Parcelable>("params") as? MenuEditParams
    }

    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        // 登录成功后刷新数据
        viewModel.launchUI { MenuEditListFetch(viewModel)() }
    }

    // ──────────────────────────────────────────────────────────
    // 业务方法（操作流程）
    // ──────────────────────────────────────────────────────────

    fun markGuideShown() {
        ViewUtils.setGone((binding as GuideBinding).groupGuide)
        val key = getString(R.string.home_sp_key_menu_edit_guide)
        MMKV.defaultMMKV()?.encode(key, true)
    }

    /**
     * savedList is selectedList with paramBean appended when present. The check compares sizes,
     * then configUuid at each index: originals [A, B] against selected [B, A] differ at index 0,
     * so the save runs. originalList is updated before launching, so a repeat call with no new
     * changes skips the save.
     */
    fun saveMenu(needBack: Boolean) {
        // 列表
        val savedList = ArrayList<HomeColumnBean>()
        savedList.addAll(selectedList)
        paramBean?.let { savedList.add(it) }
        // 判断列表内容是否有变化
        var neededUpdate = false
        if (originalList.size != selectedList.size) {
            neededUpdate = true
        } else {
            for (i in selectedList.indices) {
                val oldItem = originalList[i]
                val newItem = selectedList[i]
                if (oldItem.configUuid != newItem.configUuid) {
                    neededUpdate = true
                    break
                }
            }
        }
        if (neededUpdate) {
            originalList.clear()
            originalList.addAll(selectedList)
            viewModel.launchUI { SaveMenuListAction(viewModel, savedList, needBack)() }
        }
        if (needBack) {
            // Result code 10001, with the list under var1, is set only when savedList has items;
            // the screen finishes either way.
            if (savedList.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("var1", savedList)
                setResult(10001, intent)
            }
            finish()
        }
    }

    fun updateRightText() {
        (binding as GuideBinding).titleBar.setRightText(ResourceUtils.getString(if (editMode) R.string.home_complete else R.string.common_edit))
    }

    /**
     * Does not call super, because saveMenu(true) finishes the activity itself.
     */
    override fun onBackPressed() {
        saveMenu(true)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getActivityName(): String {
        return "首页-功能区长页面"
    }

}
