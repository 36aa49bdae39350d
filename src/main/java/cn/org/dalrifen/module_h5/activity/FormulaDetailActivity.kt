/*
 * Opens an H5 formula detail page. A FormulaH5Param is built from the route's JSON, or else from
 * the Intent's "params" extra. After the base class has parsed its arguments, a browse record is
 * sent with content type 3 and the param's uuid. The record is sent from a coroutine on a new
 * main-thread scope.
 */
package cn.org.dalrifen.module_h5.activity

import android.os.Bundle
import android.os.Parcelable
import api.ApiService
import cn.org.dalrifen.module_api.h5.params.FormulaH5Param
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_h5.H5MainActivity
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.router.RouteNavigator
import app.util2.JsonUtils
import app.util2.ToolLog

@Route(path = "/h5/h5_formula_detail")
class FormulaDetailActivity : H5MainActivity() {

    private val apiService by lazy { ApiService() }

    override fun parseParams(savedInstanceState: Bundle?): H5Param? {
        return getFormulaParams()
    }

    fun parseParams2(savedInstanceState: Bundle?): H5Param? {
        return getFormulaParams()
    }

    fun getFormulaParams(): FormulaH5Param? {
        val intent = intent
        val bean = RouteNavigator.getParamsJson(intent)
        // 优先解析路由传入的 JSON 参数，为空或解析失败时取 Intent 中的 params
        val params: FormulaH5Param? = if (!bean.isNullOrEmpty()) {
            try {
                JsonUtils.gson.fromJson(bean, FormulaH5Param::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        // The Parcelable fallback is reached both when no JSON was given and when Gson threw; an
        // extra of any other type gives null.
        return params ?: (intent.getParcelableExtra<Parcelable>("params") as? FormulaH5Param)
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)
        MainScope().launch {
            // When params is not a FormulaH5Param the contentId is null, and it is passed on
            // unchanged.
            apiService.browse(contentType = 3, contentId = (params as? FormulaH5Param)?.uuid)
        }
    }
}
