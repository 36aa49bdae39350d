/*
 * Loads drug categories and drug elements from the DAO, runs their text fields through
 * DrugCrypto.decryptDrugText, and publishes the lists through two LiveData fields. drugElement
 * also keeps only elements whose decoded categorys contains fun2Id. When any element matches, it
 * writes a list of uuid and updateTime pairs to DrugCache, reading each uuid's cached entry first.
 */
package drug.model

import androidx.lifecycle.MutableLiveData
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBody
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody
import cn.org.dalrifen.module_drug.drug.bean.DrugCategoryListBean
import cn.org.dalrifen.module_drug.drug.bean.DrugElementBean
import app.cache2.DrugCache
import app.base.vm.BaseViewModel
import app.crypto.DrugCrypto
import app.drug.DrugRepositoryHolder

class DrugCategoryViewModel(val drugRepo: DrugRepositoryHolder) : BaseViewModel() {

    /**
     * The DrugCache is built on first use, so a view model that never reaches the caching step
     * never creates one.
     */
    private val cacheLazy = lazy { DrugCache() }
    var categoryLiveData = MutableLiveData<List<DrugCategoryListBean>>()
    var elementLiveData = MutableLiveData<List<DrugElementBean>>()

    fun categoryList(fun1Id: String) {
        launchUI {
            val dbList = drugRepo.drugDao.loadDrugCategories(fun1Id)
            for (bean in dbList) {
                // Null fields become an empty string before the call, so decryptDrugText always
                // gets non-null input.
                bean.name = DrugCrypto.decryptDrugText(bean.name ?: "")
                bean.enName = DrugCrypto.decryptDrugText(bean.enName ?: "")
            }
            // postValue delivers the list on the main thread whatever thread runs this block.
            categoryLiveData.postValue(dbList)
        }
    }

    fun drugElement(keyId: String, fun2Id: String) {
        launchUI {
            val dbList = drugRepo.drugDao.loadDrugElements(keyId, false)
            for (bean in dbList) {
                bean.name = DrugCrypto.decryptDrugText(bean.name ?: "")
                bean.uuid = DrugCrypto.decryptDrugText(bean.uuid ?: "")
                bean.standardDose = DrugCrypto.decryptDrugText(bean.standardDose ?: "")
                bean.companyName = DrugCrypto.decryptDrugText(bean.companyName ?: "")
                // categorys must be decoded before the filter below, because the match is made on
                // the decoded text.
                bean.categorys = DrugCrypto.decryptDrugText(bean.categorys ?: "")
            }
            // This is a substring match: fun2Id "1" matches categorys "12,31", and a null
            // categorys never matches.
            val categoryList = dbList.filter { it.categorys?.contains(fun2Id) == true }
            elementLiveData.postValue(categoryList)

            // An empty result skips the cache write entirely.
            if (categoryList.isNotEmpty()) {
                launchUI {
                    // Caching is best effort; failures are ignored.
                    try {
                        // Entries are gathered in a HashSet, so the list given to putCache does
                        // not keep the order of categoryList.
                        val ids = HashSet<DrugHtmlBody>()
                        for (item in categoryList) {
                            val uuid = item.uuid ?: continue
                            val ub = cacheLazy.value.readCache(uuid)
                            // A uuid with no cache entry is stored with updateTime 0.
                            ids.add(DrugHtmlBody(ub?.updateTime ?: 0L, uuid))
                        }
                        cacheLazy.value.putCache(DrugHtmlListBody(ArrayList(ids)))
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}
