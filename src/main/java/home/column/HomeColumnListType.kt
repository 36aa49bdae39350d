package home.column

import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import rc.a_2

/**
 * 首页栏目列表类型
 */
class HomeColumnListType : a_2<List<HomeColumnBean>>()
