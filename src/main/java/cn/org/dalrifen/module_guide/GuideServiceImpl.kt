/*
 * Implements the guide service registered at the /guide/service route, mostly by delegating:
 * database calls go to GuideDataBase's shared instance, navigation goes to RouteNavigator, and
 * list display goes to GuideListAdapter. Call instanceDataBase first. getDatabase uses its path
 * and file only when no instance is cached, so later calls such as getVersion reuse whichever
 * instance was built first.
 */
package cn.org.dalrifen.module_guide

import android.content.Context
import cn.org.dalrifen.module_api.guide.IGuideService
import cn.org.dalrifen.module_api.guide.bean.GuideBean
import cn.org.dalrifen.module_guide.db.GuideDataBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.router.RouteNavigator
import app.base.BaseApplication
import guide.list.GuideListAdapter
import java.io.File
import org.koin.core.component.KoinComponent
import guide.databinding.GuideItemBinding

/**
 *<pre>
 *     desc   : 接口实现类
 *</pre>
 */
@Route(path = "/guide/service")
class GuideServiceImpl : IGuideService, KoinComponent {

    override fun init(context: Context?) {
    }

    override fun getRawDB(): Int {
        return R.raw.guide
    }

    /**
     * Returns the value of the first version-config row, or null when the query returns no rows.
     */
    override fun getVersion(): String? {
        return GuideDataBase.getDatabase(BaseApplication.getInstance(), "", null).getGuideDao().getVersionConfigs().run {
            return@run if (isNotEmpty()) this[0].value else null
        }
    }

    /**
     * The returned instance is discarded; the call only builds and caches it.
     */
    override fun instanceDataBase(roomPath: String, file: File?) {
        GuideDataBase.getDatabase(BaseApplication.getInstance(), roomPath, file)
    }

    /**
     * Closes the shared instance, then drops it so the next getDatabase call builds a new one.
     */
    override fun resetDataBase() {
        GuideDataBase.database?.close()
        GuideDataBase.database = null
    }

    /**
     * The route path and optional extra are passed unchanged to RouteNavigator.navigation.
     */
    override fun startActivity(routePath: String, extra: String?) {
        RouteNavigator.navigation(routePath, extra)
    }

    override fun getGuideAdapter(list: MutableList<GuideBean>?): BaseQuickAdapter<GuideBean, BaseDataBindingHolder<GuideItemBinding>> {
        return GuideListAdapter(list)
    }
}
