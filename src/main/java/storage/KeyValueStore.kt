package storage

import com.tencent.mmkv.MMKV

/**
 * Values kept across launches, in the default MMKV store (read back with MMKV's decode calls).
 */
object KeyValueStore {

    /**
     * Stores [value] under [key] as the type it has; other values are stored as their text, and
     * null removes the key.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val store = MMKV.defaultMMKV() ?: return
        when (value) {
            is Int -> store.encode(key, value)
            is Long -> store.encode(key, value)
            is Boolean -> store.encode(key, value)
            else -> store.encode(key, value?.toString())
        }
    }
}
