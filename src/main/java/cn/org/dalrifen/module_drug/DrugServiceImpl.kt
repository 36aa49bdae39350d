/*
 * Implements the drug-module provider that ARouter registers at /drug/service. Navigation is
 * handed to RouteNavigator. Database setup, reset and version lookup go through
 * DrugCategoryDataBase's static getDatabase and its shared instance field. The two adapter
 * factories wrap the given list, with the adapter's first argument set to false.
 */
package cn.org.dalrifen.module_drug

import android.content.Context

import app.base.BaseApplication

import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_drug.db.DrugCategoryDataBase

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.drug.list.GlobalNewDrugAdapter

import app.router.RouteNavigator

import drug.ui.GardaTraAdapter

import java.io.File

@Route(path = "/drug/service")
class DrugServiceImpl : IDrugService, IProvider {

    override fun init(context: Context?) {

    }

    override fun startActivity(routePath: String, param: String?) {
        RouteNavigator.navigate(routePath, param)
    }

    /**
     * Passes the application instance as the context; the returned database is discarded, so the
     * call is made only for its effect.
     */
    override fun instanceDataBase(roomPath: String, dir: File?) {
        DrugCategoryDataBase.getDatabase(BaseApplication.instance, roomPath, dir)
    }

    override fun resetDataBase() {
        // Closes the current database, then drops the reference held in instance.
        DrugCategoryDataBase.instance?.close()
        DrugCategoryDataBase.instance = null
    }

    override fun getNewDrugAdapter(list: List<GlobalNewDrugBean>): BaseQuickAdapter<GlobalNewDrugBean, BaseViewHolder> {
        // An ArrayList is handed to the adapter as it is, so the adapter and the caller share one
        // list; any other List is first copied with toMutableList.
        return GlobalNewDrugAdapter(false, if (list is ArrayList<GlobalNewDrugBean>) list else list.toMutableList())
    }


    override fun getGardaTraAdapter(list: List<GardaTraBean>): BaseQuickAdapter<GardaTraBean, BaseViewHolder> {
        return GardaTraAdapter(false, if (list is ArrayList<GardaTraBean>) list else list.toMutableList())
    }

    /**
     * R.raw.drug is a raw resource id of this module.
     */
    override fun getRawDB(): Int {
        return R.raw.drug
    }

    override fun getVersion(): String? {
        // Opens the database with an empty path and a null dir. Returns the first row's value, or
        // null when loadVersionConfigs returns an empty list.

        DrugCategoryDataBase.getDatabase(BaseApplication.instance, "", null).getDao()
            .loadVersionConfigs().takeIf {
                it.isNotEmpty()
            }?.let {
                return it[0].value
            }
        return null
    }

}
