/*
 * Keeps tutorial completion as a Boolean preference: update writes true only for COMPLETED, and
 * read maps true to COMPLETED and false to NOT_COMPLETED, with runCatching turning any thrown
 * error into a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.tutorial

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.AppPrefs
import unnamed.TutorialDisplayStatus
import unnamed.TutorialDisplayStatusRepository

class TutorialDisplayStatusRepositoryImpl(
    private val preferenceDataSource: PreferenceDataSource
): TutorialDisplayStatusRepository {
    /**
     * A missing preference is reported as a failure, not as NOT_COMPLETED.
     */
    override suspend fun read(): Result<TutorialDisplayStatus> = runCatching {
        val status = preferenceDataSource.get(AppPrefs.IsTutorialCompletedPrefs) as Boolean?
            ?: throw IllegalStateException(
                "Tutorial display status not found"
            )
        if (status) {
            TutorialDisplayStatus.COMPLETED
        } else {
            TutorialDisplayStatus.NOT_COMPLETED
        }
    }

    override suspend fun update(status: TutorialDisplayStatus): Result<Unit> = runCatching {
        preferenceDataSource.put(
            AppPrefs.IsTutorialCompletedPrefs,
            status == TutorialDisplayStatus.COMPLETED
        )
    }
}
