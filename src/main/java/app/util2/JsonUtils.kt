/*
 * Wraps one shared Gson instance for turning objects into JSON and back, and uses org.json to copy
 * a JSON object's top-level entries into a map. The JsonUtils methods log and swallow errors,
 * returning null or leaving the map as it was.
 */
package app.util2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    @JvmField val gson = Gson()

    /** The utility itself, for callers that reach it through an instance. */
    @JvmStatic val instance: JsonUtils get() = this

    @JvmStatic
    fun toJson(o: Any?): String? {
        return if (o == null) null else try { gson.toJson(o) } catch (e: Exception) { if (ToolLog.enabled) e.printStackTrace(); null }
    }

    @JvmStatic
    fun parseJsonInto(s: String?, map: MutableMap<String, Any?>) {
        try {
            // A null string returns without touching the map, and invalid JSON leaves it
            // unchanged. Values keep org.json types, so nested objects stay JSONObject or
            // JSONArray, and keys already in the map are overwritten.
            val jsonObject = JSONObject(s ?: return)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject[key]
                map[key] = value
            }
        } catch (e: JSONException) {
            if (ToolLog.enabled) e.printStackTrace()
        }
    }

    @JvmStatic
    fun <T> fromJson(s: String?, type: Type): T? {
        // Null or empty input and any parse failure all give null.
        return if (s.isNullOrEmpty()) null else try { gson.fromJson<T>(s, type) } catch (e: Exception) { if (ToolLog.enabled) e.printStackTrace(); null }
    }

    @JvmStatic
    fun <T> fromJson(s: String?, clazz: Class<T>): T? = fromJson<T>(s, clazz as Type)

    /**
     * The anonymous TypeToken subclass keeps the full generic type, such as List<Item>, which a
     * Class argument cannot express.
     */
    inline fun <reified T> fromJson(s: String?): T? = fromJson<T>(s, object : TypeToken<T>() {}.type)
}

/**
 * Unlike JsonUtils.toJson, this lets Gson exceptions reach the caller.
 */
fun Any.toJson(): String = JsonUtils.gson.toJson(this)

inline fun <reified T> String.fromJson(): T? = JsonUtils.fromJson<T>(this)

inline fun <reified T> String.parseJson(): T? = JsonUtils.fromJson<T>(this)

fun <T> String.fromGSON(clazz: Class<T>): T? = JsonUtils.fromJson(this, clazz)
