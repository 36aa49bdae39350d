/*
 * Lets other modules use the guide feature through ARouter without depending on it, covering a
 * database side (raw resource id, version, opening from a path, reset) and a UI side (a list
 * adapter and a guide screen).
 */
package cn.org.dalrifen.module_api.guide

import cn.org.dalrifen.module_api.guide.bean.GuideBean

import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.io.File

import com.chad.library.adapter.base.BaseQuickAdapter

interface IGuideService : IProvider {
    fun getRawDB(): Int

    fun getVersion(): String?

    fun getGuideAdapter(data: MutableList<GuideBean>?): BaseQuickAdapter<GuideBean, out BaseViewHolder>

    fun instanceDataBase(dbFilePath: String, file: File?)

    fun resetDataBase()

    fun startActivity(fileId: String, guideTitle: String?)
}
