/*
 * Exposes the formula module through IFormulaService, registered under a route path so callers can
 * look it up by that path. Detail pages are handed to the H5 service, while the catalog home opens
 * FormulaMainActivity directly.
 */
package cn.org.dalrifen.module_formula

import android.content.Context
import android.content.Intent
import router.ServiceRouter
import cn.org.dalrifen.module_api.formula.IFormulaService
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.FormulaH5Param
import cn.org.dalrifen.module_formula.main.FormulaMainActivity
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.core.component.KoinComponent

@Route(path = "/formula/formulaService")
class FormulaServiceImpl : IFormulaService, KoinComponent {

    override fun init(context: Context?) {
    }

    override fun formulaDetail(context: Context?, param: FormulaH5Param?) {
        // Resolves the H5 service on each call and passes context and param through unchanged,
        // nulls included.
        ServiceRouter.getInstance()
            .getService(IH5Service::class.java)
            .startFormulaDetail(context, param)
    }

    override fun formulaMain(context: Context?) {
        context?.startActivity(Intent(context, FormulaMainActivity::class.java))
    }

}
