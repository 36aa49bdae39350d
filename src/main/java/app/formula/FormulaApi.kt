/*
 * Declares two suspend POST calls for Retrofit's generated proxy.
 */
package app.formula

import retrofit2.http.Body
import retrofit2.http.POST
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_formula.main.FormulaMainData
import cn.org.dalrifen.module_formula.second.SecondFormulaBody
import cn.org.dalrifen.module_formula.second.SecondFormulaGroupData

interface FormulaApi {

    /**
     * Both paths begin with "/", so Retrofit resolves them against the host root and ignores any
     * path in the base URL.
     */
    @POST("/ysz-content/formula/queryAllCategory")
    suspend fun queryAllCategory(): BaseResult<ListData<FormulaMainData>>

    @POST("/ysz-content/formula/queryDrugFormulaByCategory")
    suspend fun queryDrugFormulaByCategory(@Body body: SecondFormulaBody): BaseResult<ListData<SecondFormulaGroupData>>

}
