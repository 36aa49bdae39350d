package app.common

import com.google.gson.reflect.TypeToken

/**
 * Non-generic subtype of TypeToken; the ArrayList<String> type argument is recorded in this class's
 * generic superclass.
 */
class StringListType:TypeToken<ArrayList<String>>()
