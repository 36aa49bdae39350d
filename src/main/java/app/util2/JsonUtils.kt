package app.util2

import java.lang.reflect.Type
import lc.h_2
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    @JvmField val gson = h_2()

    @JvmStatic
    fun toJson(o: Any?): String? {
        return if (o == null) null else try { gson.g(o) } catch (e: Exception) { if (ToolLog.enabled) e.printStackTrace(); null }
    }

    @JvmStatic
    fun parseJsonInto(s: String?, map: MutableMap<String, Any>) {
        try {
            val jsonObject = JSONObject(s)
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
        return if (s.isNullOrEmpty()) null else try { gson.c(s, type) } catch (e: Exception) { if (ToolLog.enabled) e.printStackTrace(); null }
    }
}
