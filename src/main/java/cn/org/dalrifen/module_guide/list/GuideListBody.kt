/*
 * Extends ListBody with nullable filter fields (uuid, queryType, guideLanguage, hotOrNew) that
 * stay null unless a caller sets them.
 */
package cn.org.dalrifen.module_guide.list

import androidx.annotation.Keep
import cn.org.dalrifen.lib_base.net.bean.ListBody

@Keep
class GuideListBody:ListBody() {

    var uuid:String?=null
    var queryType:Int?=null
    var guideLanguage:String? = null//语种
    var hotOrNew: String? = null
}
