/*
 * Loads the component list for one composition and publishes it to compositionLiveData. It also
 * switches the shared uiState between content, empty and failure pages. param is lateinit, so it
 * must be set before getTitle2 or compositionDetailList is called. In search mode, each load also
 * sends search tracking events built from param and the first returned item.
 */
package app.drug.interaction

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.interaction.CompositionDetailListLambda
import app.interaction.CompositionDetailListRepository
import app.log.SearchTrackInfo
import app.log.SearchTracker
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionDetailBean
import cn.org.dalrifen.module_drug.interaction.params.CompositionDetailListParams
import app.util3.ResourceUtils

class CompositionDetailListViewModel(
    private val repo: app.interaction.CompositionDetailListRepository
) : BaseViewModel() {
    lateinit var param: CompositionDetailListParams
    /**
     * This is set from every successful response, and becomes null when the response body is null;
     * a failed request leaves it unchanged.
     */
    var gradeDescriptionUrl: String? = null
    var compositionLiveData = MutableLiveData<ArrayList<CompositionDetailBean>>()

    fun getTitle2(): String {
        // A comma in composition means several parts, so navigationTitle is preferred then. For
        // example, "A,B" with navigationTitle "X" gives "X", while "A" always gives the formatted
        // title.
        return if (param.composition?.contains(",") == true) {
            param.navigationTitle ?: ResourceUtils.getString(
                    R.string.drug_interaction_detail_title, param.composition ?: ""
            )
        } else {
            ResourceUtils.getString(
                    R.string.drug_interaction_detail_title, param.composition ?: ""
            )
        }
    }

    /**
     * A page opened from a search gets the search-specific empty text and image; otherwise the
     * generic empty page is shown.
     */
    private fun showEmptyPage() {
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

    fun compositionDetailList() {
        launchUI {
            val composition = param.composition
            val responseData = repo.request(CompositionDetailListLambda(repo, composition))

            // position stays 0 unless a non-empty list arrives, so a load that is empty, null or
            // failed reports locationNum 0 in the result-shown event.
            var position = 0
            val trackInfo = SearchTrackInfo(null, null, null)
            trackInfo.searchWord = param.composition
            trackInfo.locationNum = position
            trackInfo.isAssociate = false
            trackInfo.viewSource = param.searchViewSource
            trackInfo.searchType = "相互作用搜索tab"
            // This follows the same rule as getTitle2, but falls back to the raw composition text
            // instead of the formatted title.
            trackInfo.contentName = if (param.composition?.contains(",") == true) {
                param.navigationTitle ?: param.composition ?: ""
            } else {
                param.composition ?: ""
            }
            trackInfo.isHotWord = !param.hotWord.isNullOrEmpty()

            // showEmpty (the content page) runs before the emptiness check, so an empty or null list switches to
            // the empty page afterwards.
            handleData(responseData).fold({ result ->
                gradeDescriptionUrl = result?.gradeDescriptionUrl
                uiState.showEmpty()
                result?.medicinePureList?.let {
                    if (it.isEmpty()) {
                        showEmptyPage()
                    } else {
                        compositionLiveData.value = it
                        position = 1
                        trackInfo.locationNum = position
                        trackInfo.contentType = "相互作用单一成分详情页"
                        // Only the first item's pureInnUuid is reported as the clicked content.
                        trackInfo.contentID = it[0].pureInnUuid
                        if (param.isSearch) {
                            SearchTracker.trackClickSearchResult(trackInfo, position)
                        }
                    }
                }?:let{
                    showEmptyPage()
                }
            }) {
                showFailPage(it)
            }

            //埋点 - 列表结果展示
            if (param.isSearch) {
                // This runs after fold on every path, including failure, so each search-mode load
                // sends exactly one result-shown event.
                SearchTracker.trackSearchResult(trackInfo)
            }
        }
    }

}
