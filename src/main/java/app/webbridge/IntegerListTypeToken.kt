package app.webbridge

import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps List<Int> at runtime so that Gson can deserialise the array.
 */
class IntegerListTypeToken : TypeToken<List<Int>>()
