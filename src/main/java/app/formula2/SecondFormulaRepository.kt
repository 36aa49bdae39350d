/*
 * Exposes FormulaApi so callers can wrap calls in the inherited request.
 */
package app.formula2

import app.base.repo.BaseRepository
import app.formula.FormulaApi

class SecondFormulaRepository(val api: FormulaApi) : BaseRepository()
