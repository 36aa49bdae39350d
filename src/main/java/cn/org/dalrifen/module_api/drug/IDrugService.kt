/*
 * An ARouter IProvider contract for other modules to call into. It resets and opens a database
 * keyed by a uid and an optional file, reads a version string, starts a screen by route path, and
 * builds list adapters for GlobalNewDrugBean and GardaTraBean items.
 */
package cn.org.dalrifen.module_api.drug

import com.chad.library.adapter.base.BaseQuickAdapter
import cn.org.dalrifen.module_api.drug.bean.GardaTraBean
import cn.org.dalrifen.module_api.drug.bean.GlobalNewDrugBean
import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

interface IDrugService :IProvider{
    fun getRawDB():Int
    fun resetDataBase()
    fun instanceDataBase(uid: String, file: File?)
    fun getVersion(): String?
    fun startActivity(path: String, point: String?)
    /**
     * Each adapter getter takes the list to show and returns a BaseQuickAdapter typed to that
     * bean.
     */
    fun getNewDrugAdapter(beans:List<GlobalNewDrugBean>): BaseQuickAdapter<GlobalNewDrugBean, BaseViewHolder>
    fun getGardaTraAdapter(beans:List<GardaTraBean>): BaseQuickAdapter<GardaTraBean, BaseViewHolder>
}
