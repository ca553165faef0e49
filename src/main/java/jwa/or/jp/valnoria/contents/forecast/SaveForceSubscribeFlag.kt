/*
 * Sets the forced forecast notification subscription flag to true through the view model's
 * repository.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

internal suspend fun saveForceSubscribeFlag(model: MainViewModel) {
    try {
        model.forecastNotificationForceSubscribeFlagRepository.save(true)
    } catch (e: Throwable) {
        Timber.e(e, "init{} forecastNotificationForceSubscribeFlagRepository.save() ")
    }
}
