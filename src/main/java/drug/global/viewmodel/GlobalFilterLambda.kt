/*
 * Requests the filter groups through repo. On success with a null result, or with all three names
 * blank, it shows the empty state. Otherwise it posts the groups to filterResult and stores each
 * name and value with submit false, so no single update reloads on its own, then reloads once.
 * Failures go to showFailPage.
 */
package drug.global.viewmodel

import quabeza.GlobalFilterCoroutine

/**
 * 筛选条件
 */
suspend fun GlobalNewDrugViewModel.globalFilter() {

    // 初始化标题数据
    val result = repo.request(GlobalFilterCoroutine(repo))
    handleData(result).fold(
            {
                it?.run {
                    uiState.showEmpty()
                    // 三个筛选名称都为空时不作处理
                    if(organVO?.name.isNullOrBlank() && approvalVO?.name.isNullOrBlank()&& timeVO?.name.isNullOrBlank()){
                        uiState.showEmpty()
                        return@run
                    } else {
                        // 发送筛选数据
                        filterResult.postValue(Triple(organVO, approvalVO, timeVO))
                        // 设置选中项
                        updateOrgan(organVO?.name, organVO?.value, false)
                        updateApproval(approvalVO?.name, approvalVO?.value, false)
                        updateTime(timeVO?.name, timeVO?.value, false)
                        // 数据重载
                        reload()
                    }
                }?:run {
                    uiState.showEmpty()

                }
            },
            {
                showFailPage(it)
            }
    )

}
