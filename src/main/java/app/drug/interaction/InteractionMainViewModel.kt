/*
 * Loads the drug interaction index through the repository and flattens it into a pair of lists
 * posted on one LiveData: initials for the index and detail items. Related-drug search goes to a
 * helper that posts to the same LiveData, so whichever request finishes last sets the shown value.
 */
package app.drug.interaction

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.interaction.InteractionMainLambda
import app.interaction.InteractionMainRepository
import cn.org.dalrifen.module_drug.interaction.bean.SearchInputBean

/**
 * 药物相互作用主页 ViewModel
 */
class InteractionMainViewModel(val repository: InteractionMainRepository) :
    BaseViewModel() {

    /**
     * 主索引结果
     *  value 中的 List<String> 是首字母, List<Any> 是详情 item
     */
    val interactionMainLiveData = MutableLiveData<Pair<List<String>, List<Any>>>()

    /**
     * 模糊搜索结果
     */
    val searchInputLiveData = MutableLiveData<Pair<String?, List<SearchInputBean>?>>()

    /**
     * 加载药物相互作用主索引
     */
    fun loadInteractionMain() = launchResult {
        val result = repository.request(InteractionMainLambda(repository))
        handleData(result).fold({
            val tagArray = ArrayList<String>()
            val interactionMainArray = ArrayList<Any>()
            // A null response or null list still posts two empty lists.
            it?.list?.forEach { interactionMain ->
                interactionMain.initial?.let { initial -> tagArray.add(initial) }
                // Hot entries are added whole, while other entries add only their pure items, so
                // the second list mixes element types.
                if (interactionMain.hot == true) {
                    interactionMainArray.add(interactionMain)
                } else {
                    interactionMain.interactionPureList?.let { pureList ->
                        interactionMainArray.addAll(pureList)
                    }
                }
            }
            interactionMainLiveData.postValue(Pair(tagArray, interactionMainArray))
        }, {
            showFailPage(it)
        })
    }

    /**
     * 加载含有 [drugName] 的药物相互作用，结果同样发布到主索引
     */
    fun searchInteraction(drugName: String) = InteractionRelatedCoroutine(this, drugName).load()

}
