/*
 * Repository exposing a DrugApiService that the list and filter coroutines call.
 */
package quabeza

import app.di2.DrugApiService
import app.base.repo.BaseRepository

class GlobalNewDrugReposition(var api: DrugApiService) : BaseRepository()
