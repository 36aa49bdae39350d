package app.formula

import ck.a_2
import ck.o_2
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_formula.main.FormulaMainData
import cn.org.dalrifen.module_formula.second.SecondFormulaBody
import cn.org.dalrifen.module_formula.second.SecondFormulaGroupData

interface FormulaApi {

    @o_2("/ysz-content/formula/queryAllCategory")
    suspend fun queryAllCategory(): BaseResult<ListData<FormulaMainData>>

    @o_2("/ysz-content/formula/queryDrugFormulaByCategory")
    suspend fun queryDrugFormulaByCategory(@a_2 body: SecondFormulaBody): BaseResult<ListData<SecondFormulaGroupData>>

}
