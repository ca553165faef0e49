/*
 * Keeps a monthly tally of hide-ads rewards in one stored record and turns it into a status. read
 * compares the record's month with the current month in the clock's zone. A different month resets
 * the record and reports the full allowance. A matching month reports exhausted or the remaining
 * count, with an end time while the last reward is under 24 hours old. update advances the tally.
 * DAO work runs on Dispatchers.IO and errors return as Result.
 */
package jwa.or.jp.valnoria.data.repository.advertisement

import java.time.Clock
import java.time.Instant
import java.time.ZonedDateTime

import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardDao
import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import unnamed.ExhaustedAds
import unnamed.RemainingAds
import unnamed.RemainingAdsUntil
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.RewardedAdsStatus
import unnamed.RewardedAdsStatusRepository

/**
 * Both "now" and stored timestamps are read in clock.zone, so an injected clock fixes the month
 * boundaries used by read and update.
 */
class RewardedAdsStatusRepositoryImpl(
    private val hideAdsRewardDao: HideAdsRewardDao,
    private val clock: Clock = Clock.systemDefaultZone(),
): RewardedAdsStatusRepository {
    companion object {
        const val COUNT_LIMIT = 10
        val activeTimeMinutes: Long
            get() = 24 * 60L
    }

    /**
     * Stores whole seconds times 1000, so an update at 12:00:00.750 is saved as 12:00:00.000.
     */
    private suspend fun resetStatus(time: ZonedDateTime) {
        withContext(Dispatchers.IO) {
            hideAdsRewardDao.upsert(
                HideAdsRewardEntity(
                    count = 0,
                    lastUpdate = time.toEpochSecond() * 1000,
                ),
            )
        }
    }

    /**
     * Overwrites the record instead of removing it: right after this, read in the same month gives
     * RemainingAdsUntil(10, now plus 24 hours).
     */
    suspend fun delete(): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val time = ZonedDateTime.now(clock)
                resetStatus(time)
            }
        }

    override suspend fun read(): Result<RewardedAdsStatus> =
        withContext(Dispatchers.IO) {
            runCatching {
                val time = ZonedDateTime.now(clock)

                val record = hideAdsRewardDao.find()
                val rewardedCount = record.count
                val lastRewardedDt =
                    Instant.ofEpochMilli(record.lastUpdate).atZone(clock.zone)

                // The reward count only carries over within the same calendar month
                if (time.year == lastRewardedDt.year && time.month == lastRewardedDt.month) {
                    // A reward recorded at 10:00 on the 5th stays active until 10:00 on the 6th.
                    val activeUntilDt = lastRewardedDt.plusMinutes(activeTimeMinutes)

                    if (rewardedCount >= COUNT_LIMIT) {
                        if (time.isBefore(activeUntilDt)) {
                            ExhaustedAds(activeUntilDt.toLocalDateTime())
                        } else {
                            ExhaustedAds(null)
                        }
                    } else {
                        val restCount =
                            (COUNT_LIMIT - rewardedCount).let {
                                // Clamps the count at zero, though the branch is only reached when
                                // the count is below COUNT_LIMIT.
                                if (it < 0) 0 else it
                            }

                        if (time.isBefore(activeUntilDt)) {
                            RemainingAdsUntil(
                                restCount,
                                activeUntilDt.toLocalDateTime(),
                            )
                        } else {
                            RemainingAds(restCount)
                        }
                    }
                } else {
                    // Reading in a new month also writes, so the next update starts from a zeroed
                    // record.
                    resetStatus(time)
                    RemainingAds(COUNT_LIMIT)
                }
            }
        }

    override suspend fun update(): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val record = hideAdsRewardDao.find()
                val restCount = record.count

                // Compares the stored count as-is, without checking the month first.
                if (restCount >= RewardedAdsStatusRepositoryImpl.COUNT_LIMIT) {
                    Timber.w("RewardedAdsStatusRepositoryImpl#update: count limit reached, not updating")
                } else {
                    val time = ZonedDateTime.now(clock)
                    val lastRewardedDt =
                        Instant
                            .ofEpochMilli(record.lastUpdate)
                            .atZone(clock.zone)

                    // A stored count of 3 from this month becomes 4; any count from an earlier
                    // month restarts at 1.
                    val newCount =
                        if (time.year == lastRewardedDt.year && time.month == lastRewardedDt.month) 1 + record.count else 1

                    hideAdsRewardDao.upsert(
                        HideAdsRewardEntity(
                            count = newCount,
                            lastUpdate = time.toEpochSecond() * 1000,
                        ),
                    )
                }
            }
        }
}
