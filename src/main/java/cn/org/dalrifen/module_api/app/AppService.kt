package cn.org.dalrifen.module_api.app

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Service of the app shell, for pages that the feature modules open but do not hold.
 */
interface AppService : IProvider {

    /**
     * Opens the periodical subscribe page; [index] is the tab it opens on.
     */
    fun startSubscribeActivity(context: Context, index: Int)
}
