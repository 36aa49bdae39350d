package cn.org.dalrifen.lib_common.bean

import androidx.annotation.Keep

@Keep
class ResultBean {
    /**
     * Can only be set inside this class; null until populated, so callers must handle absence.
     */
    var result: Boolean? = null
        private set
}
