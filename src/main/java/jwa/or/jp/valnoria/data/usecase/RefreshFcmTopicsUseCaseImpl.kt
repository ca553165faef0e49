/*
 * Asks the FCM topics repository to fetch its raw data and ignores the result. Any Throwable is
 * logged and never rethrown, so callers see no failure.
 */
package jwa.or.jp.valnoria.data.usecase

import jwa.or.jp.valnoria.data.repository.data.fcm.FcmTopicsRawDataRepository
import timber.log.Timber
import unnamed.RefreshFcmTopicsUseCase

class RefreshFcmTopicsUseCaseImpl(private val fcmTopicsRawDataRepository: FcmTopicsRawDataRepository) :
    RefreshFcmTopicsUseCase {
    override suspend fun execute() {
        try {
            fcmTopicsRawDataRepository.getFcmTopicsRawData()
        } catch (e: Throwable) {
            Timber.e(e, "RefreshFcmTopicsUseCase.execute()")
        }
    }
}
