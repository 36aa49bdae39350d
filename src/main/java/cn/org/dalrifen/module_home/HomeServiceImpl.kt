/*
 * Registered with ARouter at /home/service as the IHomeService implementation. init does nothing,
 * and getNewsAdapter wraps the given list in a HomeNewsAdapter.
 */
package cn.org.dalrifen.module_home

import android.content.Context
import cn.org.dalrifen.module_api.home.IHomeService
import cn.org.dalrifen.module_api.home.bean.HomeNewsData
import com.alibaba.android.arouter.facade.annotation.Route
import home2.HomeNewsAdapter

@Route(path = "/home/service")
class HomeServiceImpl : IHomeService {
    override fun init(context: Context) {
    }


    override fun getNewsAdapter(list: MutableList<HomeNewsData>): HomeNewsAdapter {
        return HomeNewsAdapter(list)
    }

}
