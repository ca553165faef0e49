/*
 * Suspend contract that reads one DailyWeatherCheckCampaignModel and returns it wrapped in a
 * Result.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import jwa.or.jp.valnoria.others.model.data.DailyWeatherCheckCampaignModel

interface DailyWeatherCheckCampaignRepository {
    suspend fun read(): Result<DailyWeatherCheckCampaignModel>
}
