/*
 * Holds the journal screen's repository and the shared state that the loaders fill and post to
 * observers.
 */
package app.journal2

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.journal.filter.JournalFilterItem

class JournalMainViewModel(
    val repository: JournalRepository
) : BaseViewModel() {
    var typesLiveData = MutableLiveData<List<String>>()
    val filterItems = mutableListOf<JournalFilterItem>()
    var filterLiveData = MutableLiveData<List<JournalFilterItem>>()
}
