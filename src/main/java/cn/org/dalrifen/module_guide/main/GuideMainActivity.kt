/*
 * Hosts the guide list page. It first sets up a transparent, edge-to-edge status bar, then places
 * a GuideListFragment built with GuideListParams(2) in R.id.layout_contain. onSaveInstanceState
 * stores that fragment in the Bundle and parseArguments restores it, so after recreation the
 * existing fragment is attached rather than a second one being added. bindEvents wires the title
 * bar's back and statement buttons and feeds app bar offsets to an AppBarOffsetListener.
 * applyTitleAlpha sets the title's visibility and alpha.
 */
package cn.org.dalrifen.module_guide.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.commit
import app.text.WebLinks
import app.ui.handlers.AppBarOffsetListener
import app.util.views.setVisibleOrInvisible
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.list.GuideListParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.util3.ResourceUtils
import guide.databinding.GuideMainBinding
import guide.list.GuideListFragment
import router.ServiceRouter

@Route(path = "/guide/guide_main")
class GuideMainActivity : BaseContentActivity<GuideMainBinding>() {


    /**
     * Kept so onSaveInstanceState can store it and parseArguments can reattach it after
     * recreation. It is null until parseArguments runs.
     */
    private var listFragment:GuideListFragment? = null


    companion object {
        const val INITIAL_FLAG=0

    }

    var tabIndex:Int=INITIAL_FLAG

    override fun getLayoutId(): Int=R.layout.guide_activity_guide_main



    @SuppressLint("PrivateApi")
    override fun parseArguments(savedInstanceState: Bundle?) {

        // Binds the handler so the layout can reach this activity through
        // GuideMainHandler.activity.
        mBinding!!.setActivityHandler(GuideMainHandler())



        mBinding!!.titleBar.run {

            ResourceUtils.applyStatusBarMargin(this)

            val activity = this@GuideMainActivity

            //沉浸式状态栏
            val window = activity.window

            //4.4以上全透明
            if (Build.VERSION.SDK_INT >= 19) {
                var miuiVersion = ""
                val propName = "ro.build.version.emui"
                try {
                    // Reads a system property through reflection on the hidden SystemProperties
                    // class. Any exception leaves the value as initialised, so the check below
                    // still runs.
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getDeclaredMethod("get", String::class.java)
                    miuiVersion = get.invoke(c, propName) as String
                } catch (exception: Exception) {
                }

                // The translucent status flag is kept only when the property equals
                // "EmotionUI_3.1" exactly. Any other value, including after a failed lookup,
                // clears it.
                if ("EmotionUI_3.1" != miuiVersion) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                // This flag must be set for the statusBarColor assignment below to have any
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }

            //5.0以上全透明
            if (Build.VERSION.SDK_INT >= 21) {
                window.statusBarColor = Color.TRANSPARENT
            }
            //6.0以上 状态栏黑色
            if (Build.VERSION.SDK_INT >= 23) {
                // LAYOUT_FULLSCREEN lets content draw behind the status bar. LIGHT_STATUS_BAR,
                // available only from API 23, switches the status bar icons to dark for the light
                // page.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }


        // On recreation, the fragment saved under "fragment" is looked up again. A missing or
        // differently typed entry gives null, and a new fragment is then created below.
        savedInstanceState?.let {
            listFragment = supportFragmentManager.getFragment(savedInstanceState, "fragment") as? GuideListFragment
        }

        supportFragmentManager.commit {

            // Reattaches a restored fragment. Otherwise it creates and adds a new one, which
            // prevents duplicate list fragments stacking in the container.
            listFragment?.let {
                attach(it)
            }?:run{
                listFragment = GuideListFragment.newInstance(GuideListParams(2))
                listFragment?.let {
                    add(R.id.layout_contain,it)
                }
            }
        }
    }




    override fun bindEvents() {

        with(mBinding!!.titleBar) {
            setOnLeftClickListener {
                finish()
            }

            setOnRightClickListener {
                // Opens the guide statement page in the H5 container with hiddenNavBar = 1.
                ServiceRouter.getInstance().getService(IH5Service::class.java).start(this@GuideMainActivity, H5Param(WebLinks.guideStatementUrl, hiddenNavBar = 1))
            }
        }


       // AppBarOffsetListener kind 1 drives the title's visibility and alpha from the offset
       // (tabIndex keeps the previous offset).
       mBinding!!.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this@GuideMainActivity, 1))

    }

    /**
     * Uses setVisibleOrInvisible, so a hidden title keeps its layout space and the bar does not
     * reflow while the alpha changes.
     */
    fun applyTitleAlpha(visible: Boolean, alpha: Float) = mBinding!!.titleBar.getTitleView().run {
        setVisibleOrInvisible(visible)
        this.alpha = alpha
    }


    /**
     * The fragment reference is put into the same Bundle that parseArguments later reads under the
     * key "fragment".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        listFragment?.let {
            supportFragmentManager.putFragment(outState,"fragment",it)
        }
    }


    override fun getActivityName(): String ="指南-主页"

    /**
     * Set as the layout's activityHandler in parseArguments.
     */
    inner class GuideMainHandler {
        /** The page this handler belongs to (the layout's click listener reaches the page through it). */
        val activity: GuideMainActivity
            get() = this@GuideMainActivity
    }

}
