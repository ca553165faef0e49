package jwa.or.jp.valnoria.others.infra.datasource

import app.version.PrefKey

/**
 * Preferences stored in a DataStore.
 */
interface PreferencesAccessor {
    suspend fun get(key: PrefKey<*>): Any?

    suspend fun put(key: PrefKey<*>, value: Any?)
}
