/*
 * Request body carrying a category uuid plus a constant source tag.
 */
package cn.org.dalrifen.module_formula.second

/**
 * 功能:公式二级目录页body
 */
class SecondFormulaBody(uuid: String?) {
    private val source: String = "FORMULA_CATALOG"
    val uuid: String? = uuid
}
