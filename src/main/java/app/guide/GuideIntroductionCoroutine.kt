package app.guide

import app.util.res.ResourceUtils
import cn.org.dalrifen.module_guide.R
import guide.detail.GuideIntroductionRequest

class GuideIntroductionCoroutine(val viewModel: IntroductionViewModel, val guideId: String) {

    suspend operator fun invoke() {
        viewModel.handleData(viewModel.repo.request(GuideIntroductionRequest(viewModel.repo, guideId, null)))
            .fold({
                // showEmpty is called before introduction receives the value.
                viewModel.uiState.showEmpty()
                viewModel.introduction.i(it)
            }, { fail ->
                if (fail.code == 4004) {
                    viewModel.uiState.showError(
                        ResourceUtils.getString(R.string.base_page_error_guide_msg),
                        img = R.drawable.base_img_page_offine
                    )
                } else {
                    viewModel.uiState.showContent()
                }
            })
    }

}
