/*
 * Writes cache summaries for a browse list, with the branch chosen by tabType. It is called as a
 * function with AllTypeBean items and starts its work through viewModel.launchUI. NEWS passes the
 * list to cacheNewsDetail. EBM reads each item's cache record from bookmarkRepo and DRUG reads
 * from cacheRepo; each pairs the record's updateTime with the uuid and stores all pairs with one
 * putCache call. Other tab types, such as GUIDE, FORMULA and LITERATURE_TRACK, do nothing.
 */
package collect

import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlListBody
import cn.org.dalrifen.lib_common.repo.drug.DrugHtmlBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlBody
import cn.org.dalrifen.lib_common.repo.evidence.detail.EvidenceHtmlListBody
import cn.org.dalrifen.lib_common.util.AllTypeBean

class CacheDrugDetailAction (
    private val tabType: String,
    private val viewModel: CollectViewModel
) : (List<AllTypeBean>)->Unit{
    override fun invoke(browseList: List<AllTypeBean>) {
        when (tabType) {
            "NEWS" -> {//资讯

                viewModel.launchUI { cacheNewsDetail(browseList, viewModel) }

            }
            "EBM" -> {//循证用药
                viewModel.launchUI {
                    try {
                        // This is a HashSet, so bodies equal under EvidenceHtmlBody's equals are
                        // kept once, and the stored list does not follow browseList order.
                        val hadIdList = hashSetOf<EvidenceHtmlBody>()
                        // The uuid fallback runs after updateTime is read, and a null uuid never
                        // reaches readCache, so such an item is skipped; e.g. uuids a, null, b
                        // with only a cached at 1700 give (1700, a) and (0, b).
                        browseList.forEach { report->
                            //读缓存
                            val cache = report.uuid?.let {
                                viewModel.bookmarkRepo.readCache(it)
                            }
                            //收集
                            hadIdList.add(
                                EvidenceHtmlBody(
                                    cache?.updateTime ?: 0,
                                    report.uuid ?: return@forEach
                                )
                            )
                        }
                        viewModel.bookmarkRepo.putCache(
                            EvidenceHtmlListBody(
                                ArrayList(hadIdList)
                            )
                        )
                    } catch ( e: Exception) {

                    }
                }
            }
            "DRUG"->{
                viewModel.launchUI {
                    // This follows the same steps as the EBM branch, but reads and writes through
                    // cacheRepo with DrugHtmlBody; if any readCache throws, putCache is not
                    // reached for that list.
                    try {
                        val hadIdList = hashSetOf<DrugHtmlBody>()
                        browseList.forEach { report->
                            //读缓存
                            val cache = report.uuid?.let {
                                viewModel.cacheRepo.readCache(it)
                            }
                            //收集
                            hadIdList.add(
                                DrugHtmlBody(
                                    cache?.updateTime ?: 0,
                                    report.uuid ?: return@forEach
                                )
                            )
                        }
                        viewModel.cacheRepo.putCache(
                            DrugHtmlListBody(
                                ArrayList(hadIdList)
                            )
                        )
                    } catch ( e: Exception) {

                    }
                }
            }
        }
    }
}
