/*
 * Lists three cache modes and declares a private default of HASH_MAP.
 */
package app.cache

enum class CacheMode {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object {
        private val defaultType = HASH_MAP
    }
}
