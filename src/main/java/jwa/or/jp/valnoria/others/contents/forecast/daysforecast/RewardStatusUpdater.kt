/*
 * Asks HideAdsRepository to update the reward status each time it is invoked.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository

import kotlinx.coroutines.CoroutineScope

class RewardStatusUpdater {
    suspend operator fun invoke(scope: CoroutineScope) {
        HideAdsRepository.updateRewardStatus()
    }
}
