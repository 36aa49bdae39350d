package app.base.result

import androidx.lifecycle.MutableLiveData
import cn.org.dalrifen.lib_net.model.BaseResult

/**
 * 承载一次接口请求的完整结果（状态码、消息与数据），由页面自行读取 body。
 */
class ResultLiveData<T> : MutableLiveData<BaseResult<T>>()
