package app.common

import collection.BaseList

/**
 * Non-generic subtype of BaseList; the ArrayList<String> type argument is recorded in this class's
 * generic superclass.
 */
class StringListType:BaseList<ArrayList<String>>()
