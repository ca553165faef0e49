/*
 * Keeps Terms of Service agreement as a Boolean preference: update writes true only for AGREED,
 * and read maps true to AGREED and false to NOT_AGREED, with runCatching turning any thrown error
 * into a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.tutorial

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.AppPrefs
import unnamed.TermsOfServiceState
import unnamed.TermsOfServiceStateRepository

class TermsOfServiceStateRepositoryImpl(
    private val preferenceDataSource: PreferenceDataSource
): TermsOfServiceStateRepository {
    /**
     * A missing preference is reported as a failure, not as NOT_AGREED.
     */
    override suspend fun read(): Result<TermsOfServiceState> = runCatching {
        val isAgreed = preferenceDataSource.get(AppPrefs.IsAgreeTermsOfServicePrefs) as Boolean?
            ?: throw IllegalStateException(
                "Terms of Service agreement state not found"
            )
        if (isAgreed) {
            TermsOfServiceState.AGREED
        } else {
            TermsOfServiceState.NOT_AGREED
        }
    }

    override suspend fun update(state: TermsOfServiceState): Result<Unit> = runCatching {
        preferenceDataSource.put(
            AppPrefs.IsAgreeTermsOfServicePrefs,
            state == TermsOfServiceState.AGREED
        )
    }
}
