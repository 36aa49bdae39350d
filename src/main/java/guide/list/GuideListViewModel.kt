/*
 * Chooses the repository query for base-list paging from listType. Types 0 and 1 page by type
 * using listBody, 3 loads the newest list, and every other value loads the main list.
 */
package guide.list

import app.base.vm.BaseListViewModel
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.guide.bean.GuideBean
import cn.org.dalrifen.module_guide.list.GuideListBody

class GuideListViewModel(val repo: GuideListRepository) : BaseListViewModel<GuideBean>() {

    val listBody = GuideListBody()

    /**
     * Defaults to 2, which selects newestMainList and its cache key.
     */
    var listType = 2

    override fun createBody() = listBody


    override suspend fun fetchData(body: ListBody): BaseResult<ListData<GuideBean>> {
        return when (listType) {
            0, 1 -> repo.guideList(listBody)
            3 -> repo.newestGuideList(body)
            else -> repo.newestMainList(body)
        }
    }
}
