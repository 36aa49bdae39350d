/*
 * Navigates from a tapped breadcrumb. Levels -1 and 0 open fixed drug screens with no payload, and
 * any other level opens the catalogue screen with a JSON copy of the tapped crumb.
 */
package drug.browse

import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadBean

import app.util2.JsonUtils

import router.ServiceRouter

class CatalogueClickHandler(private val catalogueList: List<CatalogueBreadBean>) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val currentBean = catalogueList[position]
        when (currentBean.level) {
            -1 -> {
                ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity("/drug/drug_main", null)
            }
            0 -> {
                ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity("/drug/drug_mainCatalogue", null)
            }
            else -> {
                // The crumb trail is cut to end at the tapped item, so tapping position 2 of five
                // crumbs passes items 0 to 2.
                val bean = CatalogueBreadBean(
                    typeId = currentBean.typeId,
                    title = currentBean.title,
                    level = currentBean.level,
                    crumbList = catalogueList.subList(0, position+1),
                    uuid = currentBean.uuid)
                ServiceRouter.getInstance().getService(IDrugService::class.java).startActivity("/drug/drug_catalogue", JsonUtils.toJson(bean))

            }
        }
    }
}
