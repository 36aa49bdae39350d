/*
 * Holds the state of a topic detail screen: the loaded detail, the flattened catalog rows, paged
 * rows with their end flag, and the collected flag. The extension functions in this package fill
 * these fields through repo. Set param before the collection calls, because a null param sends the
 * string "null" as typeId.
 */
package app.topic.detail

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import topic2.TopicDetailRepository
import app.user2.UserUtils
import cn.org.dalrifen.module_home.topic.bean.TopicCatalogBean
import cn.org.dalrifen.module_home.topic.bean.TopicDetailBean
import cn.org.dalrifen.module_home.topic.bean.TopicListBean
import cn.org.dalrifen.module_home.topic.body.TopicCatalogListBody
import cn.org.dalrifen.module_home.topic.param.TopicDetailParam
import kotlinx.coroutines.Job

class TopicDetailViewModel constructor(val repo: TopicDetailRepository) : BaseViewModel() {

    var param: TopicDetailParam? = null

    var loadJob: Job? = null
    var detailJob: Job? = null

    var topicDetail = MutableLiveData<TopicDetailBean>()
    val collectionState = ObservableBoolean()

    var catalogs = MutableLiveData<List<TopicCatalogBean>>()
    var listItems = MutableLiveData<ArrayList<TopicListBean>>()
    /**
     * Pairs a page of rows with the end flag from the server.
     */
    var pagedItems = MutableLiveData<Pair<ArrayList<TopicListBean>, Boolean>>()
    var listBody: TopicCatalogListBody = TopicCatalogListBody()

    fun checkCollection(){
        // only logged-in users have a collection state
        if (UserUtils.currentUser == null) return
        launchResult {
            collectionState.set(
                repo.isCollected("NEWS", 4005, param?.typeId.toString())
                    .body?.result ?: false
            )
        }

    }

}
