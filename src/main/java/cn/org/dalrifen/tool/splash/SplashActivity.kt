package cn.org.dalrifen.tool.splash

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import app.base.BaseApplication
import app.listener2.DispatchClickListener
import app.listener2.PrivacyDialog
import app.splash.SplashNavigator
import app.splash.SplashViewModel
import app.splash.SplashViewModelBootAnimationJob
import app.text.WebLinks
import cn.org.dalrifen.tool.R
import com.alibaba.android.arouter.facade.Postcard
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher. On a first start it asks for the privacy policy; once agreed (now or before) it asks
 * the server for a boot ad, shows it for its time or none, then opens the main screen.
 */
open class SplashActivity : AppCompatActivity() {

    var binding: SplashBinding? = null

    /** The boot ad on show, once the server sent one. */
    var bootAnimationBean: BootAnimationBean? = null

    private val viewModel: SplashViewModel by viewModel()

    private var splashNavigator: SplashNavigator? = null

    val screenWidth: Int
        get() = resources.displayMetrics.widthPixels

    val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    /** The ad takes the screen above the bottom logo bar. */
    val showHeight: Int
        get() = screenHeight - resources.getDimensionPixelSize(R.dimen.splash_bottom_height)

    /** Skipping the ad goes straight on to the main screen. */
    val launchTask = Runnable { getSplashNavigator().navigate() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding(layoutInflater.inflate(R.layout.activity_splash, null))
        setContentView(binding!!.root)
        binding!!.tvSkip.setOnClickListener(DispatchClickListener(this, SKIP))

        if (BaseApplication.init.userAgreePolicy) {
            start()
        } else {
            PrivacyDialog(
                this, false,
                onConfirm = {
                    BaseApplication.init.agreePolicy()
                    start()
                },
                onUserAgreementClick = { WebTool.open(this, WebLinks.userAgreementUrl()) },
                onPrivacyClick = { WebTool.open(this, WebLinks.privacyPolicyUrl()) },
                onRefuse = { finish() },
            ).dialog?.show()
        }
    }

    private fun start() {
        viewModel.bootAnimation.observe(this) { BootAnimationDisplayCoroutine(it, this) }
        viewModel.failData.observe(this) { SplashDelayCoroutine(this) }
        viewModel.launchUI {
            SplashViewModelBootAnimationJob(viewModel, "$screenWidth*$screenHeight").run()
        }
    }

    fun getSplashNavigator(): SplashNavigator =
        splashNavigator ?: SplashNavigator(this, bootAnimationBean).also { splashNavigator = it }

    /** Opens the main screen under the page the ad leads to. */
    fun prepareNavigation() = launchTask

    fun openRoute(postcard: Postcard) {
        postcard.navigation(this)
    }

    /** A link to another app (its own scheme) rather than a web page or an in-app route. */
    fun isExternalUrl(url: String?): Boolean {
        val scheme = url?.toUri()?.scheme ?: return false
        return scheme != "http" && scheme != "https"
    }

    class SplashBinding(val root: View) {
        val layoutBootAnimation: View = root.findViewById(R.id.layout_boot_animation)
        val ivBootAnimation: ImageView = root.findViewById(R.id.iv_boot_animation)
        val tvSkip: View = root.findViewById(R.id.tv_skip)
    }

    companion object {
        /** DispatchClickListener's action for a splash click: any id its other cases don't take. */
        const val SKIP = 100
    }
}
