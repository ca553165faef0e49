/*
 * Decides whether the notices should be shown by comparing the last viewed version stored in
 * preferences with the latest version reported by the notice API. read takes the stored version,
 * migrating a numeric one from the database into preferences when none is stored. The latest
 * version is fetched once and cached in cachedLatestVersion, so later read and update calls reuse
 * it. update saves that version, marking as viewed the same version that read compared against.
 */
package jwa.or.jp.valnoria.data.repository.information

import jwa.or.jp.valnoria.data.api.each.NoticeDataApi
import jwa.or.jp.valnoria.data.datasource.InformationVersionDataBaseDataSource
import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.AppPrefs
import jwa.or.jp.tenkijp3.domain.model.information.InformationState
import jwa.or.jp.tenkijp3.domain.repository.information.InformationStateRepository

import timber.log.Timber

class InformationStateRepositoryImpl(
    private val preferenceDataSource: PreferenceDataSource,
    private val informationVersionDataBaseDataSource: InformationVersionDataBaseDataSource,
    private val noticeDataApi: NoticeDataApi,
) : InformationStateRepository {

    /**
     * Stays null after a failed fetch, so the next call asks the API again.
     */
    private var cachedLatestVersion: String? = null

    override suspend fun read(): Result<InformationState> = try {
        // Only a migrated value is written back to preferences; a version already stored there is
        // not rewritten.
        val readVersion = preferenceDataSource.get(AppPrefs.InformationVersionPrefs)
            // Preferenceにinformation versionがない場合はDBからマイグレーションを試す
            ?: informationVersionDataBaseDataSource.readInformationVersion().run {
                Timber.d("migrate version: $this")
                // A database value of 0 maps to null; any other number gets the suffix 235959, so
                // 42 becomes "42235959".
                if (this == 0L) null else "${this}235959"
            }
                // 必要であれば、Preferenceに保存する
                ?.also { saveLatestVersion(it) }

        Timber.d("readVersion: $readVersion")

        val latestVersion = (cachedLatestVersion ?: fetchLatestVersion())
            .also { Timber.d("latestVersion: $it") }
            .also { cachedLatestVersion = it }

        // A missing stored version or any mismatch gives SHOULD_VIEW; an unknown latest version
        // gives VIEWED.
        val state = latestVersion
            ?.let { latestVersion ->
                when {
                    readVersion == null -> InformationState.SHOULD_VIEW
                    latestVersion == readVersion -> InformationState.VIEWED
                    else -> InformationState.SHOULD_VIEW
                }
            }
            ?: InformationState.VIEWED

        Result.success(state)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun update(): Result<Unit> = try {
        // Throws when no latest version can be obtained, so nothing is saved and a failure is
        // returned.
        val latestVersion = (cachedLatestVersion ?: fetchLatestVersion())
            .also { Timber.d("update latestVersion: $it") }
            ?: error("latestVersion is null")

        saveLatestVersion(latestVersion)

        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private suspend fun saveLatestVersion(
        version: String,
    ) {
        preferenceDataSource.put(AppPrefs.InformationVersionPrefs, version)
    }

    /**
     * Request errors are logged and turned into null here, which is why read reports VIEWED
     * instead of failing when the request fails.
     */
    private suspend fun fetchLatestVersion(
    ) = runCatching { noticeDataApi.request(Unit).version }
        .onFailure(Timber::e)
        // getできない場合はnullとして表現する
        .getOrNull()
}
