package app.common

import cn.org.dalrifen.module_api.home.bean.JournalItemData
import collection.BaseList

/**
 * Non-generic subtype of BaseList; the ArrayList<JournalItemData> type argument is recorded in
 * this class's generic superclass.
 */
class JournalItemListType : BaseList<ArrayList<JournalItemData>>()
