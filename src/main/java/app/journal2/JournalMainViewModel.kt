package app.journal2

import androidx.lifecycle.s_2
import app.base.vm.BaseViewModel
import app.journal.filter.JournalFilterItem

class JournalMainViewModel(
    val repository: JournalRepository
) : BaseViewModel() {
    var typesLiveData = s_2<List<String>>()
    /**
     * JournalFilterTypesLoader passes this same list, not a copy, to filterLiveData.
     */
    val filterItems = mutableListOf<JournalFilterItem>()
    var filterLiveData = s_2<List<JournalFilterItem>>()
}
