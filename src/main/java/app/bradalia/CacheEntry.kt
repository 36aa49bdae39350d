/*
 * Mutable pair of a resource's cached version number and its local file path.
 */
package app.bradalia

/**
 * 缓存条目
 */
class CacheEntry(
    var version: Int,
    var path: String
) {
    override fun toString(): String {
        return "(version=$version, path=$path)"
    }
}
