/*
 * Loads banners by running getBanner inside the repository's apiCall, passing the result through
 * handleData, then folding it into the success or failure handler bound to this view model.
 */
package app.message

class MessageViewModelBannerListJob(
    private val viewModel: MessageListViewModel
) {

    suspend fun run() {
        viewModel.apply {
            val extData1 =
                repo.apiCall { BannerListRepositoryJob(repo).run() }
            // ::Handler.invoke(this) calls the constructor, so each run builds a new success
            // handler and a new failure handler for fold.
            handleData(extData1)
                .fold(
                    ::BannerListSuccessHandler.invoke(this),
                    ::BannerListFailHandler.invoke(this)
                )
        }
    }
}
