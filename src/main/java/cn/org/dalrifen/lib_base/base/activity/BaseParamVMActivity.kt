/*
 * Adds a Parcelable parameter object to pages. During the parseArguments hook, the subclass's
 * parseParams fills params. If params is null and isParamOptional is false, a missing-parameter
 * toast is shown and the activity finishes.
 */
package cn.org.dalrifen.lib_base.base.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.R
import cn.org.dalrifen.module_home.news.DailyNewsActivity

abstract class BaseParamVMActivity<B : ViewDataBinding, P : Parcelable> : BaseContentActivity<B>() {

    /**
     * 使用参数进行跳转时选用的参数对象
     */
    @JvmField
    var params: P? = null

    /**
     * 从Bundle中解析页面所需的参数对象
     */
    abstract fun parseParams(savedInstanceState: Bundle?): P?

    /**
     * 定义页面是否允许参数为空，即是否允许无数据处理。
     * 默认除DailyNewsActivity外的页面都不允许无参数，
     * 参数缺失时直接弹出Toast消息，告知"缺少必要参数"，并关闭页面
     */
    open val isParamOptional : Boolean
        get() = when(this){
            is DailyNewsActivity -> true
            else -> false
        }

    override fun parseArguments(savedInstanceState: Bundle?) {
        params = parseParams(savedInstanceState)
        if (params == null && !isParamOptional)  {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            // finish() does not stop onCreate, so initViews, bindEvents and initData still run
            // afterwards with params null.
            finish()
        }
    }
}
