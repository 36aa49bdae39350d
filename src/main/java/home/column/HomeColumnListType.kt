package home.column

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import com.google.gson.reflect.TypeToken

/**
 * 首页栏目列表类型
 */
class HomeColumnListType : TypeToken<List<HomeColumnBean>>()
