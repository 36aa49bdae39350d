package cn.org.dalrifen.module_drug

import android.content.Context

import app.base.BaseApplication

import cn.org.dalrifen.module_api.drug.IDrugService
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import cn.org.dalrifen.module_drug.db.DrugCategoryDataBase

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import lj.a_2

import app.drug.list.GlobalNewDrugAdapter

import route.startActivity

import va.g_2

import drug.ui.GardaTraAdapter

import java.io.File

/**
 * Registered at /drug/service so other modules can obtain this IDrugService through ARouter.
 */
@Route(path = "/drug/service")
class DrugServiceImpl : IDrugService, a_2 {

    override fun init(context: Context?) {

    }

    override fun startActivity(routePath: String, param: String?) {
        routePath.startActivity(param)
    }

    override fun instanceDataBase(roomPath: String, dir: File?) {
        DrugCategoryDataBase.getDatabase(BaseApplication.instance, roomPath, dir)
    }

    override fun resetDataBase() {
        // Only drops the reference held in instance. Nothing here closes the database.
        DrugCategoryDataBase.instance = null
    }

    override fun getNewDrugAdapter(list: List<GlobalNewDrugBean>): g_2<GlobalNewDrugBean, BaseViewHolder> {
        return GlobalNewDrugAdapter(false, list)
    }


    override fun getGardaTraAdapter(list: List<GardaTraBean>): g_2<GardaTraBean, BaseViewHolder> {
        return GardaTraAdapter(false, list)
    }

    override fun getRawDB(): Int {
        return R.raw.drug
    }

    override fun getVersion(): String? {
        // Opens the database with an empty path and a null dir. Returns the first row's value, or
        // null when getVersionName returns an empty list.
        DrugCategoryDataBase.getDatabase(BaseApplication.instance, "", null).getDao()
            .getVersionName().takeIf {
                it.isNotEmpty()
            }?.let {
                return it[0].value
            }
        return null
    }

}
