/*
 * Generic response envelope for Gson: the JSON "data" field maps to body, and code keeps -1 when
 * the JSON has no code field.
 */
package cn.org.dalrifen.lib_net.model

import com.google.gson.annotations.SerializedName
import neterror.ApiException

class BaseResult<T> {
    // The backend sends the payload under "data".
    @SerializedName("data")
    var body: T? = null
    var dataStatus: DataStatus? = null
    var code = -1
        get() {
            return field
        }
    var msg: String? = null
    var time: Long = 0
    var exception: ApiException?
        get() = null
        set(value) {}
}
