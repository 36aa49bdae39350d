/*
 * Paged message list. The base list class calls fetchData for each page and then onDataLoaded,
 * which copies the unread total into unreadCount for binding. A failure on the first page also
 * resets that count. readMessage launches ReadMessageCoroutine to mark letters read.
 */
package app.message

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseListViewModel
import cn.org.dalrifen.lib_base.net.bean.ListBody
import cn.org.dalrifen.lib_base.net.bean.ListData
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.FailBean
import cn.org.dalrifen.module_mine.message.MessageBean
import cn.org.dalrifen.module_mine.message.MessageListBean
import cn.org.dalrifen.module_mine.mine.BannerListBean

class MessageListViewModel(val repo: MessageRepository) : BaseListViewModel<MessageBean>() {
    var unreadCount = ObservableInt(0)
    var bannerList = MutableLiveData<BannerListBean>()
    var title = ObservableField<String>()
    override fun onFail(errorBean: FailBean) {
        // Only a failed first page goes to loginInvalid and clears the count. A failed later page
        // keeps the earlier count.
        if (body.pageNum == 1) {
            loginInvalid(errorBean);
            unreadCount.set(0)
        }
    }

    override suspend fun fetchData(body: ListBody): BaseResult<MessageListBean> {
        return repo.apiCall { MessageListRepositoryJob(repo,body).run() }
    }

    override fun onDataLoaded(data: ListData<MessageBean>?, isRefresh: Boolean) {
        // Falls back to 0 when data is null or is not a MessageListBean.
        unreadCount.set((data as? MessageListBean)?.unreadTotal ?: 0)
    }

    /**
     * Pull-to-refresh starts again from page 1.
     */
    fun loadMessageList() = reload()

    /**
     * Loads the page after the last one delivered.
     */
    fun loadMoreMessageList() = loadData()

    /**
     * isAll 1 marks every letter read; otherwise only letterId.
     */
    fun readMessage(isAll: Int, letterId: Long) {
        launchUI(ReadMessageCoroutine(this, isAll, letterId))
    }
}
