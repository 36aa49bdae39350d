/*
 * Runs the all-category search screen, which, unlike the child screen, does not require incoming
 * params because isParamOptional is true. Its history panel is a MainSearchHistoryFragment. That
 * panel gets a fresh SearchParam whose from is "搜索首页" instead of any params passed in. When the
 * search type changes, onSearchTypeChanged stores it in searchType. The status bar is made
 * transparent, with dark icons on API 23 and up, in the same way as on the child screen.
 */
package cn.org.dalrifen.module_search.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import app.fragment.putParams
import androidx.fragment.app.Fragment
import app.search.binding.InputBindingBase
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_search.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.search.result.MainSearchHistoryFragment

/** 主搜索页面 */
@Route(path = "/search/search_main")
class MainSearchActivity : BaseSearchVMActivity<InputBindingBase>() {

    /**
     * The cancel listener is wired here, after the base parsing, because this screen does not
     * override bindEvents.
     */
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        mBinding!!.cancelView.setOnClickListener { finish() }
    }

    /**
     * Same steps as the child screen: any reflection failure leaves systemService empty and the
     * translucent flag is cleared, and the transparent bar sits over fullscreen layout content.
     */
    override fun setStatusBarDark() {
        val window = window
        var systemService = ""
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getDeclaredMethod("get", String::class.java)
            systemService = get.invoke(clazz, "ro.build.version.emui") as String
        } catch (_: Exception) {
        }
        // EMUI 3.1 不清除半透明状态栏标志
        if ("EmotionUI_3.1" != systemService) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val statusBarBackgroundColor = 0x00000000
        window.statusBarColor = statusBarBackgroundColor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun getActivityName() = "搜索-全部搜索首页"

    override fun getInitialArg() = 1

    override fun getClearButton(): View {
        return mBinding!!.ivClear
    }

    override fun getContainerId() = R.id.layout_containt

    override fun getSearchEditText(): EditText {
        return mBinding!!.etInput
    }

    override fun onSearchTypeChanged(searchType: String?) {
        // Stores the new type, whereas the child and journal screens ignore it.
        this.searchType = searchType
    }

    override fun createHistoryFragment(): Fragment {
        // Built fresh instead of taken from params, which may be absent on this screen.
        val param = SearchParam(from = "搜索首页")
        return MainSearchHistoryFragment().apply {
            putParams(param)
        }
    }

    override val isParamOptional: Boolean
        get() = true

    override fun getLayoutId(): Int {
        return R.layout.search_activity_search
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }

}
