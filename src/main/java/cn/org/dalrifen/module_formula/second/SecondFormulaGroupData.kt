/*
 * One lettered group: key becomes a side-bar letter, list its entries.
 */
package cn.org.dalrifen.module_formula.second

/**
 * 功能:公式站二级列表,需要按key分组,因此需要单独pojo
 */
class SecondFormulaGroupData {
    var key: String? = null
    var list: List<SecondFormulaData>? = null
}
