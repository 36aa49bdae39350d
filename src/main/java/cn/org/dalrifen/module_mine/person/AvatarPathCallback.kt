/*
 * Forwards a chosen avatar path to the view model's upload, tagged 10002.
 */
package cn.org.dalrifen.module_mine.person

class AvatarPathCallback(private val activity: PersonInfoActivity) : Function1<String, Unit> {

    override fun invoke(path: String) {
        activity.viewModel.uploadAvatar(10002, path)
    }
}
