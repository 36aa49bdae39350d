/*
 * Contract that other modules reach through ARouter to open the formula home screen or a formula
 * detail page described by a FormulaH5Param.
 */
package cn.org.dalrifen.module_api.formula

import android.content.Context

import cn.org.dalrifen.module_api.h5.params.FormulaH5Param

import com.alibaba.android.arouter.facade.template.IProvider

interface IFormulaService : IProvider {
    fun formulaMain(context: Context?)
    fun formulaDetail(context: Context?, params: FormulaH5Param?)
}
