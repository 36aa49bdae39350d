/*
 * Repository that gives the main, related and search-input interaction requests their drug API
 * service.
 */
package app.interaction

import app.di2.DrugApiService
import app.base.repo.BaseRepository

class InteractionMainRepository(var api: DrugApiService) : BaseRepository(){

}
