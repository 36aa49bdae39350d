/*
 * Fetches the interaction detail for a pair of compositions. A displayable result is published to
 * detailLiveData; otherwise showPage sends the UI to an empty or error page. param is lateinit and
 * must be assigned before interactionDetail runs. When param.isSearch is true, each load sends a
 * result-shown tracking event, plus a click event when a detail is shown.
 */
package app.drug.interaction

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.interaction.InteractionDetailLambda
import app.interaction.InteractionDetailRepository
import app.log.SearchTrackInfo
import app.log.SearchTracker
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.InteractionDetailBean
import cn.org.dalrifen.module_drug.interaction.params.InteractionDetailParams
import app.util3.ResourceUtils

class InteractionDetailViewModel(
    private val repo: app.interaction.InteractionDetailRepository
) : BaseViewModel() {
    lateinit var param: InteractionDetailParams
    val detailLiveData = MutableLiveData<InteractionDetailBean>()

    // 空
    private val SHOW_EMPTY_PAGE_STATE = 4

    /**
     * 相互作用 详情页
     */
    fun interactionDetail() {
        launchUI {
            val firstComposition = param.firstComposition
            val secondComposition = param.secondComposition
            val responseData = repo.request(InteractionDetailLambda(repo, firstComposition, secondComposition))
            var position = 0
            val trackInfo = SearchTrackInfo(null, null, null)
            // searchWord and contentName both use the same "first+second" text; for example, "A"
            // and "B" give "A+B".
            trackInfo.searchWord = param.firstComposition + "+" + param.secondComposition
            trackInfo.locationNum = position
            trackInfo.isAssociate = false
            trackInfo.viewSource = param.searchViewSource
            trackInfo.searchType = "相互作用搜索tab"
            trackInfo.contentName = (param.firstComposition + "+" + param.secondComposition)
            trackInfo.isHotWord = !param.hotWord.isNullOrEmpty()

            handleData(responseData).fold(
                { result ->
                    uiState.showEmpty()
                    //没有linkUrl或者没有结果
                    if (result == null || result.linkUrl == null) {
                        // A null result or a missing linkUrl is treated like an unknown status, so
                        // 0 leads to the interaction error page.
                        showPage(0)
                    } else {
                        // Only status 2 publishes the detail. Status 4 maps to the empty page, and
                        // any other value shows the error page.
                        when (result.status) {
                            2 -> {
                                detailLiveData.value = result
                                position = 1
                                trackInfo.locationNum = position
                                trackInfo.contentType = "相互作用详情页"
                                // The numeric id is turned into text for the tracker, and position
                                // 1 marks the single shown result.
                                trackInfo.contentID = result.id.toString()
                                if (param.isSearch) {
                                    SearchTracker.trackClickSearchResult(trackInfo, position)
                                }
                            }
                            4 -> {
                                showPage(SHOW_EMPTY_PAGE_STATE)
                            }
                            else -> {
                                showPage(0)
                            }
                        }
                    }
                },
                ::showFailPage
            )
            // This runs after fold whatever the outcome, so failures and non-2 statuses are
            // reported with locationNum 0.
            if (param.isSearch) {
                SearchTracker.trackSearchResult(trackInfo)
            }
        }
    }

    /**
     * Any value other than SHOW_EMPTY_PAGE_STATE, such as the 0 passed above, falls through to the
     * error page with the offline image. The empty state still varies with param.isSearch.
     */
    fun showPage(pageState: Int) {
        when (pageState) {
            SHOW_EMPTY_PAGE_STATE -> {
                if (param.isSearch) {
                    uiState.showError(
                        ResourceUtils.getString(R.string.base_no_search_data_please_change_keyword),
                        drawable = R.drawable.base_img_page_search_empty
                    )
                } else {
                    uiState.showError(
                        ResourceUtils.getString(R.string.base_empty),
                        drawable = R.drawable.base_img_page_empty
                    )
                }

            }

            else -> uiState.showError(
                ResourceUtils.getString(R.string.base_page_error_interaction_msg),
                drawable = R.drawable.base_img_page_offine
            )
        }
    }
}
