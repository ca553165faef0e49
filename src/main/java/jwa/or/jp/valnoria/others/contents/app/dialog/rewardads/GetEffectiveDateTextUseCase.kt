/*
 * Builds the text showing until when a hide-ads reward hides ads, or "---" when no reward is
 * active now.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import app.ui.util.toZonedDateTime

import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardEntity
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class GetEffectiveDateTextUseCase(private val hideAdsRewardRepository: HideAdsRewardRepository) :
    UseCase<HideAdsRewardEntity, String> {
    override suspend fun execute(first: HideAdsRewardEntity): String {
        // The expiry is measured from the entity's lastUpdate, not from now.
        val creationZonedDateTime = first.lastUpdate.toZonedDateTime()
        val currentZonedDateTime = ZonedDateTime.now()
        // Whether a reward is active is judged at the current clock, not from the entity.
        return if (hideAdsRewardRepository.isActiveReward(currentZonedDateTime)) {
            // 有効な時間をフォーマットされた文字列として提供
            val expirationTime =
                creationZonedDateTime.plusMinutes(hideAdsRewardRepository.activeTimeMinutes)
            // For example, a lastUpdate of 10:00 and an activeTimeMinutes of 60 give the date
            // followed by 11:00まで.
            expirationTime.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mmまで"))
        } else "---"
    }
}
