/*
 * Keeps the point-registration tips progress as a single string preference, mapping each
 * PointRegisterTipsState to a code from "0" to "4" and back. update encodes the state and writes
 * it through PreferenceDataSource; read fetches the string, decodes it and returns the state or a
 * failed Result. The two private mappings must stay exact inverses, or a written state could fail
 * to read back.
 */
package jwa.or.jp.valnoria.data.repository.tutorial

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.AppPrefs
import unnamed.PointRegisterTipsState
import unnamed.PointRegisterTipsStateRepository

class PointRegisterTipsStateRepositoryImpl(
    private val preferenceDataSource: PreferenceDataSource
): PointRegisterTipsStateRepository {
    /**
     * The when is exhaustive over the enum, so a new state will not compile until it gets a code
     * here, and that code must also be added to the decoder below.
     */
    private fun getRawValue(state: PointRegisterTipsState): String {
        return when(state) {
            PointRegisterTipsState.NONE -> "0"
            PointRegisterTipsState.TRANSITION_MENU -> "1"
            PointRegisterTipsState.TRANSITION_SETTING -> "2"
            PointRegisterTipsState.TRANSITION_POINTS_SETTING -> "3"
            PointRegisterTipsState.TRANSITION_PREFECTURE_LIST -> "4"
        }
    }

    /**
     * Any string outside "0" to "4", such as "5", gives null, which read reports as an error.
     */
    private fun pointRegisterTipsStateFromRawValue(value: String): PointRegisterTipsState? {
        return when(value) {
            "0" -> PointRegisterTipsState.NONE
            "1" -> PointRegisterTipsState.TRANSITION_MENU
            "2" -> PointRegisterTipsState.TRANSITION_SETTING
            "3" -> PointRegisterTipsState.TRANSITION_POINTS_SETTING
            "4" -> PointRegisterTipsState.TRANSITION_PREFECTURE_LIST
            else -> null
        }
    }

    /**
     * runCatching turns a missing preference, an unknown code, or a stored value that is not a
     * String into a failed Result instead of a thrown exception.
     */
    override suspend fun read(): Result<PointRegisterTipsState> = runCatching {
        val value = preferenceDataSource.get(AppPrefs.PointRegisterTipsProgressPrefs) as String?
            ?: throw IllegalStateException(
                "PointRegisterTipsProgressPrefs is null"
            )
        pointRegisterTipsStateFromRawValue(value)
            ?: throw IllegalStateException(
                "Invalid PointRegisterTipsProgressPrefs value: $value"
            )
    }

    override suspend fun update(state: PointRegisterTipsState): Result<Unit> = runCatching {
        preferenceDataSource.put(AppPrefs.PointRegisterTipsProgressPrefs, getRawValue(state))
    }
}
