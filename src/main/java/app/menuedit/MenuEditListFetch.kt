package app.menuedit

import home2.MenuListFetch

class MenuEditListFetch(private val viewModel: MenuEditModel) {

    suspend operator fun invoke() {
        // On success the fetched menu is published. Failures go to the fail page.
        viewModel.repository.request(MenuListFetch(viewModel.repository)).let {
            viewModel.handleData(it).fold({
                viewModel.menuLiveData.value = it
            }, viewModel::showFailPage)
        }
    }
}
