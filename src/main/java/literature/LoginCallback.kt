package literature

import cn.org.dalrifen.module_literature.literature.ui.activity.PeriodicalLiteratureListActivity

/**
 * The periodical list page's subscribe action, handed to LoginService.requestLogin (ClickDispatcher
 * kind 12), so it runs once the user is signed in: subscribes, or unsubscribes when already
 * subscribed, like the page's own subscribe button.
 */
class LoginCallback(private val activity: PeriodicalLiteratureListActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.subscribePeroidical(
            activity.subscribed,
            activity.params?.typeId,
            PeriodicalLiteratureListActivity.defaultZero
        )
    }
}
