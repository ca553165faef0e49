/*
 * An edit action that removes every key from the preferences it is given.
 */
package jwa.or.jp.valnoria.others.infra.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal val clearPreferencesAction: suspend (MutablePreferences) -> Unit = { preferences ->
    preferences.clear()
}
