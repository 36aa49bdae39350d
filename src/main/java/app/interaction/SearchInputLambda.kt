package app.interaction

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_drug.interaction.body.SearchInputBody
import app.util3.ResourceUtils
import cn.org.dalrifen.module_drug.interaction.bean.SearchInputResultBean

class SearchInputLambda(
    val repository: InteractionMainRepository,
    val keyword: String
) : suspend () -> BaseResult<SearchInputResultBean> {
    override suspend fun invoke(): BaseResult<SearchInputResultBean> {
        // A one-element domain list ("component") is built on every invocation, then sent with
        // the keyword.
        val jArr = ResourceUtils.arrayListOfElements("component")
        return repository.api.suggestSearchInput(SearchInputBody(jArr, keyword))
    }

}
