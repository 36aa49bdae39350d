/*
 * Handles a tap on the home screen's feedback prompt. It opens the view model's stored route URL,
 * or the opinion feedback page when that URL is null or empty. It then moves the front item of
 * feedbackList into routeUrl and feedbackIndex, or clears both when the list is empty, so the list
 * is consumed as a queue.
 */
package home2

import app.router.RouteNavigator
import router.ServiceRouter
import cn.org.dalrifen.module_api.mine.MineService

class FeedbackRouteCoroutine(private val homeFragment: HomeFragment) : () -> Unit {
    override operator fun invoke() {
        val viewModel = homeFragment.viewModel
        val routeUrl = viewModel.routeUrl.get()
        if (routeUrl.isNullOrEmpty()) {
            ServiceRouter.getInstance().getService(MineService::class.java)
                .startActivity("/mine/mine_opinion_feedback", null)
        } else {
            RouteNavigator.navigateByUrl(routeUrl)
        }
        if (viewModel.feedbackList.isEmpty()) {
            viewModel.routeUrl.set("")
            viewModel.feedbackIndex.set(0)
        } else {
            viewModel.feedbackIndex.set(viewModel.feedbackList[0].type)
            viewModel.routeUrl.set(viewModel.feedbackList[0].routeUrl)
            viewModel.feedbackList.removeAt(0)
        }
    }
}
