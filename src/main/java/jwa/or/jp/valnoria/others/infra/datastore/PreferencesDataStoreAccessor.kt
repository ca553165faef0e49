/*
 * Reads and writes typed preference values in DataStore files, with one file per preference group.
 * Each call finds the cached DataStore for the key's group and maps the key's declared value type
 * to a typed DataStore key. It then reads the first snapshot or edits the store in place. Missing
 * values and failed reads fall back to the key's default.
 */
package jwa.or.jp.valnoria.others.infra.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import jwa.or.jp.valnoria.others.infra.datasource.PreferencesAccessor
import app.version.PrefGroup
import app.version.PrefKey
import java.io.File

class PreferencesDataStoreAccessor(
    private val context: Context,
) : PreferencesAccessor {

    /**
     * Keyed by group key. DataStore allows only one active instance per file, so each group's
     * store is created once and reused.
     */
    private val stores = mutableMapOf<String, DataStore<Preferences>>()

    private fun getDataStore(prefGroup: PrefGroup): DataStore<Preferences> {
        // The lock makes the check-and-create step atomic when calls for the same group race on
        // different threads.
        return synchronized(stores) { stores.getOrPut(prefGroup.key) {
            PreferenceDataStoreFactory.create(
                produceFile = { createFile(prefGroup) }
            )
        } }
    }

    private fun createFile(prefGroup: PrefGroup): File {
        // For example, a group with key "settings" is stored at filesDir/settings.preferences_pb.
        val fileName = "${prefGroup.key}.preferences_pb"
        return File(context.filesDir, fileName)
    }

    /**
     * Only the six listed types are accepted, and any other value type throws
     * IllegalStateException through error.
     */
    private fun toPreferencesKey(key: PrefKey<*>): Preferences.Key<*> {
        return when (key.valueType) {
            String::class -> stringPreferencesKey(key.key)
            Int::class -> intPreferencesKey(key.key)
            Long::class -> longPreferencesKey(key.key)
            Boolean::class -> booleanPreferencesKey(key.key)
            Float::class -> floatPreferencesKey(key.key)
            Double::class -> doublePreferencesKey(key.key)
            else -> error("Unsupported type for key=${key.key}: ${key.defaultValue?.javaClass}")
        }
    }

    override suspend fun get(key: PrefKey<*>): Any? {
        val store = getDataStore(key.scope)
        @Suppress("UNCHECKED_CAST")
        val prefKey = toPreferencesKey(key) as Preferences.Key<Any?>

        // A failed read other than cancellation, or an empty one, gives null, so the default is
        // returned.
        val prefs = runCatching { store.data.firstOrNull() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
        val value = prefs?.get(prefKey)

        // An absent key gives null here, so the key's default is returned instead.
        return value ?: key.defaultValue
    }

    override suspend fun put(key: PrefKey<*>, value: Any?) {
        val store = getDataStore(key.scope)
        @Suppress("UNCHECKED_CAST")
        val prefKey = toPreferencesKey(key) as Preferences.Key<Any?>

        // edit applies the change atomically and suspends until it has been written to the file.
        store.edit { prefs ->
            prefs[prefKey] = value
        }
    }
}
