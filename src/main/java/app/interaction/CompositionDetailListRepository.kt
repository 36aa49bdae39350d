/*
 * Repository holding the drug API service that the request lambdas call.
 */
package app.interaction

import app.di2.DrugApiService
import app.base.repo.BaseRepository

class CompositionDetailListRepository(val api: DrugApiService) : BaseRepository()
