/*
 * Wraps FormulaApi.queryAllCategory in the base repository's request call.
 */
package formula.main

import app.base.repo.BaseRepository
import app.formula.FormulaApi

class FormulaMainRepository(val api: FormulaApi) : BaseRepository() {

    suspend fun formulaList() = request { api.queryAllCategory() }
}
