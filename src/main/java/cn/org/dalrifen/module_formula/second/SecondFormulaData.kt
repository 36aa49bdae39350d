/*
 * One formula entry; chineseSpell ties it to a side-bar letter.
 */
package cn.org.dalrifen.module_formula.second

class SecondFormulaData {
    var brief: String? = null
    var chineseSpell: String? = null
    var title: String? = null
    var uuid: String? = null
    var linkUrl: String? = null
    var routeUrl: String? = null
}
