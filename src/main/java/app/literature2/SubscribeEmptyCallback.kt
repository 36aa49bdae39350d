/*
 * Supplies the LoadSir empty-state page for subscriptions, whose subscribe button opens the
 * subscribe screen through AppService from ServiceRouter.
 */
package app.literature2

import android.content.Context
import android.view.View
import router.ServiceRouter
import cn.org.dalrifen.module_api.app.AppService
import cn.org.dalrifen.module_literature.R
import com.kingja.loadsir.callback.Callback

/**
 * 订阅页面没有数据
 */
open class SubscribeEmptyCallback : Callback() {
    @JvmField
    var onReloadListener: Callback.OnReloadListener? = null

    /**
     * Keeps the reload listener in a public field so other code can reach it after LoadSir hands
     * it over.
     */
    override fun setCallback(context: Context?, onReloadListener: Callback.OnReloadListener?): Callback {
        this.onReloadListener = onReloadListener
        return super.setCallback(context, onReloadListener)
    }

    override fun onCreateView(): Int {
        return R.layout.literature_layout_subscribe_empty_page
    }

    /**
     * Returning true tells LoadSir the tap is handled here, so the stored reload listener is not
     * fired by taps on this page.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

    override fun onViewCreate(context: Context?, view: View?) {
        view?.findViewById<View>(R.id.tvSubscribe)?.setOnClickListener { onSubscribeClick(it) }
    }

    private fun onSubscribeClick(view: View) {
        val appService = ServiceRouter.getInstance().getService(AppService::class.java)
        val context = view.context
        appService.startSubscribeActivity(context, -1)
    }
}
