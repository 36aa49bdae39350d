/*
 * Extends the shared ListData response of LiteratureBean entries with one flag telling whether the
 * user may subscribe, which defaults to false.
 */
package cn.org.dalrifen.module_literature.literature.bean

import androidx.annotation.Keep
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.module_api.literature.LiteratureBean

@Keep
class PeriodicalLiteratureBean : ListData<LiteratureBean>() {
    //是否有订阅权限（专项期刊）
    var isSubscribe: Boolean = false
}
