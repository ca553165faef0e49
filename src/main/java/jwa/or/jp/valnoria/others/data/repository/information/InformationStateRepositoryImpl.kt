/*
 * Decides whether the user should view the notices by comparing the version last read, kept in
 * preferences, with the latest version from the notice API. When preferences hold no version,
 * read() migrates one from the database source. It also caches the latest version in a field, so
 * later calls on this instance skip the request. update() stores the latest version as the read
 * one, after which read() reports VIEWED while the API version stays the same.
 */
package jwa.or.jp.valnoria.others.data.repository.information

import jwa.or.jp.valnoria.others.infra.datasource.InformationVersionDataSource
import jwa.or.jp.valnoria.others.model.repository.information.InformationState
import jwa.or.jp.valnoria.others.model.repository.information.InformationStateRepository
import jwa.or.jp.valnoria.others.model.api.each.NoticeDataApi
import jwa.or.jp.valnoria.others.infra.datasource.PreferencesAccessor
import timber.log.Timber
import app.version.VersionInfo

class InformationStateRepositoryImpl(
    private val preferenceDataSource: PreferencesAccessor,
    private val informationVersionDataBaseDataSource: InformationVersionDataSource,
    private val noticeDataApi: NoticeDataApi,
) : InformationStateRepository {

    // Latest version from the notice API, cached by read()
    private var latestVersion: String? = null

    /**
     * Logs the error and returns null instead of throwing when the request or the version lookup
     * fails.
     */
    private suspend fun getLatestVersion(): String? {
        return runCatching {
            noticeDataApi.request(Unit).version
        }.onFailure {
            Timber.e(it)
        }.getOrNull()
    }

    private suspend fun saveVersion(version: String) {
        preferenceDataSource.put(VersionInfo.VersionKey, version)
    }

    override suspend fun read(): Result<InformationState> {
        return runCatching {
            // With no saved version, a nonzero database version gets 235959 appended (123 becomes
            // "123235959") and is saved, so the migration runs once. A zero database version
            // counts as nothing read.
            val savedVersion = preferenceDataSource.get(VersionInfo.VersionKey) as String?

            val readVersion =
                if (savedVersion == null) {
                    (informationVersionDataBaseDataSource.readInformationVersion().also {
                        Timber.d("migrate version: $it")
                    })
                        .takeIf { it != 0L }?.let {
                            "${it}235959"
                        }?.also {
                            saveVersion(it)
                        }
                } else {
                    savedVersion
                }
                    .also {
                        Timber.d("readVersion: $it")
                    }

            val latestVersion = (latestVersion ?: getLatestVersion())
                .also {
                    latestVersion = it
                }
                .also {
                    Timber.d("latestVersion: $it")
                }

            when {
                // A missing latest version yields VIEWED, so a failed fetch never asks the user to
                // look. A missing read version with a known latest yields SHOULD_VIEW. Otherwise
                // the two strings must match exactly.
                latestVersion == null -> InformationState.VIEWED
                readVersion == null -> InformationState.SHOULD_VIEW
                latestVersion == readVersion -> InformationState.VIEWED
                else -> InformationState.SHOULD_VIEW
            }
        }
    }

    override suspend fun update(): Result<Unit> {
        return runCatching {
            val latestVersion = (latestVersion ?: getLatestVersion())
                .also {
                    Timber.d("update latestVersion: $it")
                }

            // With no known latest version, the Result fails with IllegalStateException and the
            // saved version stays unchanged.
            checkNotNull(latestVersion) { "latestVersion is null" }
            saveVersion(latestVersion)
        }
    }
}
