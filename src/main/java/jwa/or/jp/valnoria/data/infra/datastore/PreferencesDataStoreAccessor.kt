package jwa.or.jp.valnoria.data.infra.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

import java.io.File

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.PrefFileType
import jwa.or.jp.valnoria.data.datasource.preference.key.PrefKey

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull

class PreferencesDataStoreAccessor(private val context: Context) : PreferenceDataSource {

    /**
     * Cache of DataStore<Preferences> instances, keyed by each PrefFileType's fileName.
     */
    private val dataStores: MutableMap<String, DataStore<Preferences>> = mutableMapOf()

    /**
     * Retrieve the DataStore<Preferences> for a specific PrefFileType.
     * Creates it if not already present in the cache.
     */
    private fun getDataStore(type: PrefFileType): DataStore<Preferences> {
        // Only one DataStore may be active per file in a process, so each file name maps to one
        // cached instance that is reused by later calls.
        return synchronized(dataStores) { dataStores.getOrPut(type.fileName) {
            // The preferences factory requires the ".preferences_pb" extension. For example,
            // fileName "settings" becomes filesDir/settings.preferences_pb.
            PreferenceDataStoreFactory.create(
                produceFile = {
                    // Store each file in the app's files directory
                    File(context.filesDir, "${type.fileName}.preferences_pb")
                }
            )
        } }
    }

    /**
     * Convert the custom PrefKey<T> to the appropriate DataStore Preferences.Key<T>.
     * Checks the type and uses the corresponding Preferences.Key factory method.
     * Throws for unsupported value types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> toPreferencesKey(key: PrefKey<T>): Preferences.Key<T> {
        // The key type is chosen from valueType, not from the stored value. An unsupported type
        // throws before any read or write.
        return when {
            // For String
            key.let { it.valueType == String::class } ->
                stringPreferencesKey(key.key) as Preferences.Key<T>

            // For Int
            key.let { it.valueType == Int::class } ->
                intPreferencesKey(key.key) as Preferences.Key<T>

            // For Long
            key.let { it.valueType == Long::class } ->
                longPreferencesKey(key.key) as Preferences.Key<T>

            // For Boolean
            key.let { it.valueType == Boolean::class } ->
                booleanPreferencesKey(key.key) as Preferences.Key<T>

            // For Float
            key.let { it.valueType == Float::class } ->
                floatPreferencesKey(key.key) as Preferences.Key<T>

            // For Double
            key.let { it.valueType == Double::class } ->
                doublePreferencesKey(key.key) as Preferences.Key<T>

            else -> {
                throw IllegalArgumentException("Unsupported type for key=${key.key}: ${key.defaultValue?.javaClass}")
            }
        }
    }

    override suspend fun clear(type: PrefFileType) {
        val dataStore = getDataStore(type)
        // This runs as one atomic edit and removes every key in this file only.
        dataStore.edit { prefs ->
            prefs.clear()
        }
    }


    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> get(key: PrefKey<T>): T {
        val dataStore = getDataStore(key.prefFileType)
        val prefKey = toPreferencesKey(key)

        // Any failure while reading other than cancellation, or an empty flow, gives null here,
        // so the caller gets the default instead of an exception.
        val preferences = runCatching { dataStore.data.firstOrNull() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()

        // A missing key and a failed read both fall back to defaultValue.
        val value = preferences?.get(prefKey) ?: key.defaultValue

        return value as T
    }

    override suspend fun <T> put(key: PrefKey<T>, value: T) {
        val dataStore = getDataStore(key.prefFileType)
        val prefKey = toPreferencesKey(key)

        dataStore.edit { prefs ->
            prefs[prefKey] = value
        }
    }

}
