package app.common

import cn.org.dalrifen.module_api.home.bean.JournalItemData
import com.google.gson.reflect.TypeToken

/**
 * Non-generic subtype of TypeToken; the ArrayList<JournalItemData> type argument is recorded in
 * this class's generic superclass.
 */
class JournalItemListType : TypeToken<ArrayList<JournalItemData>>()
