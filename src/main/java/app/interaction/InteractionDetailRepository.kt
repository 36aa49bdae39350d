/*
 * Repository whose replaceable drug API service backs the interaction detail request.
 */
package app.interaction

import app.di2.DrugApiService
import app.base.repo.BaseRepository

class InteractionDetailRepository(var api: DrugApiService) : BaseRepository()
