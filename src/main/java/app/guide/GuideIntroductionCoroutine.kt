/*
 * Loads a guide's introduction through the view model's repository; on success it sets the page
 * state to empty and posts the bean.
 */
package app.guide

import app.util3.ResourceUtils
import cn.org.dalrifen.module_guide.R

class GuideIntroductionCoroutine(val viewModel: IntroductionViewModel, val guideId: String) {

    suspend operator fun invoke() {
        viewModel.handleData(viewModel.repo.guideIntroduction(guideId))
            .fold({
                viewModel.uiState.showEmpty()
                viewModel.introduction.postValue(it)
            }, { fail ->
                if (fail.code == 4004) {
                    viewModel.uiState.showError(
                        ResourceUtils.getString(R.string.base_page_error_guide_msg),
                        drawable = R.drawable.base_img_page_offine
                    )
                } else {
                    viewModel.uiState.showEmpty()
                }
            })
    }

}
