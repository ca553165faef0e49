/*
 * Keeps whether useful information uses one shared setting or individual settings, stored as a
 * single boolean preference where USE_SHARED is true and USE_INDIVIDUAL is false. Both read and
 * update catch failures from the data source and return them in a Result.
 */
package jwa.or.jp.valnoria.data.repository.usefulinformation

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.SettingsPrefs

/**
 * 共通の有効気象・生活情報の表示状態の Repository Impl
 */
class SharedUsefulInformationStateRepositoryImpl(
    private val preferenceDataSource: PreferenceDataSource
) : SharedUsefulInformationStateRepository {
    override suspend fun read(): Result<UsefulInformationStateType> = runCatching {
        // If the preference was never written it is null, so read falls back to true and reports
        // USE_SHARED.
        val bulkSetting = preferenceDataSource[SettingsPrefs.IndexesBulkSettingPrefs] ?: true
        val state = if (bulkSetting) {
            // まとめて設定
            UsefulInformationStateType.USE_SHARED
        } else {
            // 個別に設定
            UsefulInformationStateType.USE_INDIVIDUAL
        }
        state
    }

    override suspend fun update(state: UsefulInformationStateType): Result<Unit> = runCatching {
        // This when must cover every enum value, so adding a new state will not compile until it
        // is mapped here.
        val bulkSetting = when (state) {
            UsefulInformationStateType.USE_SHARED -> true
            UsefulInformationStateType.USE_INDIVIDUAL -> false
        }
        preferenceDataSource.put(SettingsPrefs.IndexesBulkSettingPrefs, bulkSetting)
    }
}
