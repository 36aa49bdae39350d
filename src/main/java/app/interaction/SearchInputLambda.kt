package app.interaction

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_drug.interaction.body.SearchInputBody
import app.util.ResourceUtils
import com.google.gson.JsonObject

class SearchInputLambda(
    val repository: InteractionMainRepository,
    val keyword: String
) : suspend () -> BaseResult<JsonObject> {
    override suspend fun invoke(): BaseResult<JsonObject> {
        // The array is built from the "component" resource on every invocation, then sent with the
        // keyword.
        val jArr = ResourceUtils.toArrayList("component")
        return repository.api.suggestSearchInput(SearchInputBody(jArr, keyword))
    }

}
