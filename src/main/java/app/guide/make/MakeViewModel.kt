/*
 * Loads checklist entries from the guide database, decrypts their text fields, and publishes the
 * list through makeListLiveData. While decrypting, each initial is reduced to one capital letter
 * or "#". Every distinct initial is also collected into initials, in first-seen order.
 */
package app.guide.make

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.vm.BaseViewModel
import app.crypto.DrugCrypto
import cn.org.dalrifen.module_guide.db.GuideDataBase
import cn.org.dalrifen.module_guide.db.MakeBean
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * 清单
 */
class MakeViewModel : BaseViewModel() {

    /**
     * The DAO is opened lazily on first query, using the application context.
     */
    private val makeDao by lazy { BaseApplication.instance.let { GuideDataBase.getDatabase(it, "", null).getGuideDao() } }

    var makeListLiveData = MutableLiveData<List<MakeBean>>()

    /**
     * Values are added only if not already present, including values left from earlier queries.
     */
    val initials = ArrayList<String>()

    fun queryMakeList() {
        viewModelScope.launch {
            val list = makeDao.getMakeList()
            // For a null or empty result only the empty state is shown; makeListLiveData keeps its
            // previous value.
            if (list.isNullOrEmpty()) {
                uiState.showEmpty()
            } else {
                // 数据库加密，解密后显示
                for (make in list) {
                    make.name = DrugCrypto.decryptGuideText(make.name ?: "")
                    make.uuid = DrugCrypto.decryptGuideText(make.uuid ?: "")
                    // Only a single character A–Z is kept; for example, "b", "AB" or an empty
                    // string become "#".
                    make.initial = DrugCrypto.decryptGuideText(make.initial ?: "").let { initial ->
                        if (Pattern.compile("^[A-Z]$").matcher(initial).matches()) {
                            initial
                        } else {
                            "#"
                        }
                    }
                    make.initial?.let {
                        if (!initials.contains(it)) {
                            initials.add(it)
                        }
                    }
                }
                uiState.showEmpty()
                makeListLiveData.value = list
            }
        }
    }
}
