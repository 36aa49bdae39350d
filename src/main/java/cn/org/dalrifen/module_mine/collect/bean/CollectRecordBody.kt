package cn.org.dalrifen.module_mine.collect.bean

import androidx.annotation.Keep
import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class CollectRecordBody(var collectType: String) : ListBody()
