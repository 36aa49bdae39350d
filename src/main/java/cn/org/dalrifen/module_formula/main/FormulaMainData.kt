/*
 * Holds one row of the catalog home: a count, title and uuid.
 */
package cn.org.dalrifen.module_formula.main

class FormulaMainData {
    var num: Int = 0
    var title: String? = null
    var uuid: String? = null
}
