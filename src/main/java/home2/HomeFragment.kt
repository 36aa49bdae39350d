/*
 * Hosts the home screen: a four-column grid of tool entries, a logo banner, a new-feature guide
 * overlay and a preloaded web view. onViewCreated registers with EventBus and for the menu-edit
 * result, then asks the view model for cached columns and the logo. The results come back through
 * columnsLiveData and logoLiveData, which are observed in observeData, and initData also starts a
 * column load. Click, exposure and long-press handling goes to separate handler objects that
 * receive this fragment. Login events, showing the fragment and resuming it trigger fresh reads of
 * the cache or of feedback info.
 */
package home2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_home.LogoBean
import cn.org.dalrifen.module_home.R
import cn.org.dalrifen.module_home.home.edit.MenuEditActivity
import cn.org.dalrifen.module_home.home.edit.MenuEditParams
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mmkv.MMKV
import callbacks.BaseFragment
import home.adapter.HomeColumnAdapter
import home.databinding.HomeSearchBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.loading.observeState
import router.ServiceRouter
import app.event.LoginInvalidEvent
import app.listener3.CaseDispatchListener
import event.LoginEvent
import image.loadImage
import r3.observe
import app.util.recycler.addItemSpacing
import app.util.views.ViewUtils.dpToPx
import app.util.views.gone
import app.util.views.visible
import app.util.views.visibleOrGone
import app.adapter.MultiClickListener
import app.util2.ToolLog
import app.text.WebLinks

class HomeFragment : BaseFragment<HomeSearchBinding>() {
    /**
     * This view model comes from Koin; FeedbackRouteCoroutine and ColumnListLoad read and change
     * its state.
     */
    val viewModel: HomeViewModel by viewModel()

    val menuAdapter by lazy { HomeColumnAdapter() }
    /**
     * Holds a copy of the latest columns result; onHiddenChanged takes an empty list to mean
     * nothing has loaded yet.
     */
    val menuItems by lazy { arrayListOf<HomeColumnBean>() }
    private var menuEditLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the first column whose addButton is true; it keeps its earlier value when a new result
     * has no such column, and it is passed to the menu editor as params.bean.
     */
    var guideColumn: HomeColumnBean? = null

    /** guide 可见性变更回调 */
    var onGuideVisibleCallback: ((Boolean) -> Unit)? = null

    /**
     * Does nothing if called before onViewCreated has registered the launcher, because
     * menuEditLauncher is still null then.
     */
    fun launchMenuEdit(params: MenuEditParams) {
        params.bean = guideColumn
        val intent = Intent(requireActivity(), MenuEditActivity::class.java)
        intent.putExtra("params", params)
        menuEditLauncher?.launch(intent)
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_home
    }

    override fun initView() {
        // Four columns, and the spacing adds 16dp above every item.
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvList.adapter = menuAdapter
        binding.rvList.addItemSpacing { _, outRect -> outRect.top = dpToPx(16) }

        //利用URL预热网页环境
        val url =
            Uri.parse(WebLinks.h5LinkUrl).buildUpon().appendQueryParameter("t", System.currentTimeMillis().toString()).build()
        // The url carries the current time in milliseconds as t, so each start requests a distinct
        // address; the returned view is attached under layoutPreload.
        val webView = ServiceRouter.getInstance().getService(IH5Service::class.java).getPreloadWebView(url.toString())
        binding.layoutPreload.addView(webView.createView(requireActivity()))
    }

    override fun initListener() {
        // Each handler gets this fragment itself rather than separate callbacks.
        menuAdapter.itemClickListener = ToolIconClickHandler(this)
        menuAdapter.onColumnShown = ToolIconExposureHandler(this)
        menuAdapter.itemLongClickListener = ToolLoginHandler(this)
    }

    override fun onViewCreated(view: View) {
        EventBus.getDefault().register(this)

        binding.presenter = EmptyInner()
        binding.viewModel = viewModel

        // Results from the menu editor are passed to CaseDispatchListener along with this fragment
        // and the value 8.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CaseDispatchListener(this, 8))
        menuEditLauncher = launcher

        // 未记录过已看指引时显示新功能指引
        val key = getString(R.string.home_sp_key_home_guide)
        // If defaultMMKV() is null, the comparison becomes null == false, which is false, so the
        // guide stays hidden.
        val haveGuide = MMKV.defaultMMKV()?.decodeBool(key, false) == false
        updateGuideVisibility(haveGuide)

        viewModel.readCache()
        viewModel.logoUrl()
    }

    override fun observeData() {
        observeState(viewModel.uiState, this)
        // Replaces menuItems with the result and picks guideColumn before giving the same list to
        // the adapter.
        observe(viewModel.columnsLiveData) { result ->
            menuItems.clear()
            menuItems.addAll(result)
            for (l in menuItems) {
                if (l.addButton == true) {
                    guideColumn = l
                    break
                }
            }
            menuAdapter.setItems(result)
        }
        observe(viewModel.logoLiveData, ::handleLogoUrl)
    }

    private fun handleLogoUrl(logo: LogoBean?) {
        logo?.let { bean ->
            val imgPath = bean.img
            // A blank path or the literal text "null" counts as no image, and the logo view's
            // visibility is then left as it was.
            if (!imgPath.isNullOrBlank() && imgPath != "null") {
                // LOGO图片
                binding.ivLogo.visible()
                binding.ivClose.gone()
                val context = requireContext()
                // Falls back to a width of 0 if the display metrics cannot be read.
                val widthPixels = try {
                    context.resources?.displayMetrics?.widthPixels ?: 0
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                    0
                }
                // Width is the screen width minus 22dp on each side, and height is a quarter of
                // that; on a 1080px screen at 3x density, 1080 - 66*2 = 948 and 948 / 4 = 237.
                val logoWidth = widthPixels - dpToPx(22) * 2
                val logoHeight = logoWidth / 4
                val layoutParams = binding.ivLogo.layoutParams
                layoutParams.width = logoWidth
                layoutParams.height = logoHeight
                binding.ivLogo.layoutParams = layoutParams
                binding.ivLogo.loadImage(
                    imgPath,
                    logoWidth,
                    logoHeight,
                    isCircle = false
                )
            }
            val route = bean.routeUrl
            // The click handler and exposure event depend only on the route and not on whether an
            // image was shown.
            if (!route.isNullOrBlank() && route != "null") {
                binding.ivLogo.setOnClickListener(MultiClickListener(bean, route, 2))
                val map = bean.getSMap()
                // The map from getSMap is changed in place, gaining the exposure type and location
                // before it is converted.
                map?.put("tool_activeType", "曝光")
                map?.put("tool_locationNum", -1)
                // A null map is tracked with null properties; otherwise each entry is copied into
                // a JSONObject, with null values written as empty strings and entries that fail
                // skipped.
                val sMap = when {
                    map == null -> null
                    else -> JSONObject().apply {
                        if (map.isNotEmpty()) {
                            map.forEach { (key, value) ->
                                try {
                                    put(key, value ?: "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                SensorsDataAPI.sharedInstance().track("v1_tool_advertising", sMap)
            }
        }
    }

    override fun initData(view: View?) {
        // Starts the column load through the view model's launchUI, apart from the cache read in
        // onViewCreated.
        viewModel.launchUI(ColumnListLoad(viewModel))
    }

    /**
     * An invalid login reloads the screen, while a successful login only reads the cache again.
     */
    @Subscribe
    fun loginInvalidation(event: LoginInvalidEvent) {
        reload()
    }

    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        viewModel.readCache()
    }

    override fun onDestroy() {
        // Matches the registration in onViewCreated, so events still arrive while the fragment is
        // hidden or stopped.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The cache is read again only when no columns have arrived, but feedback info is
            // refreshed every time the fragment is shown, as in onResume.
            if (menuItems.isEmpty()) {
                viewModel.readCache()
            }
            viewModel.feedbackInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.feedbackInfo()
    }

    override fun getPageName(): String {
        return "APP-首页"
    }

    /**
     * Passing true shows the overlay and stores false under the key, and passing false hides it
     * and stores true. The guide therefore shows on every start until it has been hidden once.
     */
    fun updateGuideVisibility(haveGuide: Boolean) {
        binding.vGuideBg.visibleOrGone(haveGuide)
        binding.groupGuide.visibleOrGone(haveGuide)
        onGuideVisibleCallback?.invoke(haveGuide)
        val key = getString(R.string.home_sp_key_home_guide)
        MMKV.defaultMMKV()?.encode(key, !haveGuide)
    }

    /**
     * Set as the layout's presenter; it holds nothing but a reference to this fragment.
     */
    inner class EmptyInner {
        /** The fragment whose views the binding's click handler serves. */
        @JvmField
        val fragment: HomeFragment = this@HomeFragment
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
