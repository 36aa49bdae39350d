/*
 * Requests the menu list through the repository and posts a successful result to menuLiveData;
 * failures go to showFailWithCode.
 */
package app.menuedit

import home2.menuList

class MenuEditListFetch(private val viewModel: MenuEditViewModel) {

    suspend operator fun invoke() {
        viewModel.repository.request { menuList(viewModel.repository) }.let {
            viewModel.handleData(it).fold({
                viewModel.menuLiveData.value = it
            }, viewModel::showFailWithCode)
        }
    }
}
