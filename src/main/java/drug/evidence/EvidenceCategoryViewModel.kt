/*
 * Feeds evidence catalog data to the UI. As a paged list view model it loads pages through
 * categoryRepo with categoryBody, and after each page it writes every item's uuid and cached
 * update time back to the detail cache. resolveCatalogTree walks a catalog tree by index path and
 * posts the chosen level's children to catalogLiveData, or else shows the empty state.
 */
package drug.evidence

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseListViewModel
import app.cache2.EvidenceCache
import app.evidence.CategoryElementContinuation
import app.evidence.EvidenceCatalogRepository
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_common.repo.evidence.catagory.CategoryElementBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.module_api.drug.bean.EvidenceCatalogBean

class EvidenceCategoryViewModel : BaseListViewModel<EvidenceCatalogBean>() {


    val categoryRepo by lazy {
        EvidenceCatalogRepository()
    }

    private val detailRepo by lazy {
        EvidenceCache()
    }

    var catalogLiveData: MutableLiveData<List<EvidenceCatalogBean>> = MutableLiveData()

    /**
     * createBody returns this same instance and fetchData reads it, so changes to it apply to
     * later requests.
     */
    var categoryBody = CategoryElementBody(0L)

    override fun createBody(): ListBody {
        return categoryBody
    }

    override fun onDataLoaded(
        data: ListData<EvidenceCatalogBean>?,
        isRefresh: Boolean
    ) {

        /**
         *  将已经获取的证据信息，预先缓存好
         */
        ResourceUtils.ifNotEmpty(data?.list) {

                launchUI {
                    try {
                        // Holds one body per item that has a uuid, with the cached updateTime or 0
                        // when nothing is cached; all of them are written in a single putCache
                        // call after the loop.
                        val printHtmlBodys = HashSet<EvidenceHtmlBody>()
                        it.forEach {
                            val evidenceUuid = it.uuid
                            if (evidenceUuid != null) {
                                val evidenceDetail =
                                    detailRepo.readCache(evidenceUuid)
                                val printHtmlBody = EvidenceHtmlBody(
                                    evidenceDetail?.updateTime ?: 0L, evidenceUuid

                                )
                                printHtmlBodys.add(printHtmlBody)
                            }
                        }
                        detailRepo.putCache(
                            EvidenceHtmlListBody(
                                ArrayList(printHtmlBodys)
                            )
                        )
                    } catch (e: java.lang.Exception) {
                    }
                }

            }

    }

    /**
     * Ignores the body argument and uses categoryBody; the two are the same object unless
     * categoryBody is reassigned after createBody has run.
     */
    override suspend fun fetchData(body: ListBody): BaseResult<out ListData<EvidenceCatalogBean>> {
        val catagoryService = categoryRepo
        return catagoryService.request(
            CategoryElementContinuation(
                catagoryService, categoryBody
            )
        )
    }

    /**
     *  按 levelList 中的下标逐层向下定位目录，最后一层的 id 与 catalogId 一致时发布该层子目录
     */
    fun resolveCatalogTree(
        catalogId: Long?,
        levelList: ArrayList<Int>?,
        catalogList: ArrayList<EvidenceCatalogBean>
    ) {
        // With no index path the given list is posted unchanged.
        if (levelList.isNullOrEmpty()) {
            catalogLiveData.postValue(catalogList)
            return
        }
        val dataList = ArrayList<EvidenceCatalogBean>()
        // Copied so the clear and addAll below never empty the caller's list; the beans themselves
        // are shared, so the level writes reach them.
        dataList.addAll(catalogList)
        // Example: levelList [1, 0] takes item 1 of the top list, sets its level to 2 and moves
        // into its children, then takes item 0 there with level 3 and moves into that item's
        // children. An index out of range or an item with no children shows the empty state.
        var level = 2
        var bean: EvidenceCatalogBean? = null
        for (index in levelList) {
            if (index < 0 || index >= dataList.size) {
                uiState.showEmpty()
                return
            }
            bean = dataList[index]
            bean.level = level
            level++
            val children = bean.children
            if (children.isNullOrEmpty()) {
                uiState.showEmpty()
                return
            }
            dataList.clear()
            dataList.addAll(children)
        }
        val id = bean?.id
        // The last bean's children are posted only when its id equals catalogId; a null catalogId
        // never matches.
        if (id == null) {
            uiState.showEmpty()
        } else if (id.toLong() == catalogId) {
            catalogLiveData.postValue(dataList)

        } else {
            uiState.showEmpty()
        }
    }

}
