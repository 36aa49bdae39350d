/*
 * Launches in viewModelScope, runs the query through repo.request, posts success to
 * aboutUsLiveData and passes failures to noHandleFail.
 */
package app.mine.about

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AboutUsViewModel.aboutUs() = viewModelScope.launch {
    val result = repo.request {
        queryAboutUs(repo.service)
    }

    handleData(result)
            .fold({
                aboutUsLiveData.setValue(it)
            }, this@aboutUs::noHandleFail)
}
