/*
 * Tracks how many rewarded ads were watched in the current calendar month and turns that count
 * into a RewardedAdsStatus, stored in a single HideAdsRewardDao row holding the count and the last
 * update in milliseconds. read derives the status from that row and the injected Clock, update
 * increments the count, and delete or a change of month resets it to zero. Each public method runs
 * on Dispatchers.IO and returns failures as a Result instead of throwing. The limit of 10 views is
 * written separately in read and update, so both must change together.
 */
package jwa.or.jp.valnoria.others.data.repository.advertisement

import java.time.Clock
import java.time.Instant
import java.time.ZonedDateTime
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardDao
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.RewardedAdsStatus
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository2
import timber.log.Timber

/**
 * 動画広告の視聴回数に応じた広告非表示期間と残り視聴可能回数を計算して返します
 */
public class RewardedAdsStatusRepositoryImpl(
    private val hideAdsRewardDao: HideAdsRewardDao,
    private val clock: Clock = Clock.systemDefaultZone(),
) : HideAdsRewardRepository2 {
    /**
     * Evaluates to 1440 minutes (24 hours) on each access; read adds it to the last update time to
     * get the expiry it reports.
     */
    public companion object {
        public val RESET_INTERVAL_MINUTES: Long
            get() = 24L * 60L
    }

    /**
     * Writes a count of zero; the time keeps only whole seconds because epoch seconds are scaled
     * back up to milliseconds.
     */
    private suspend fun resetStatus(time: ZonedDateTime) {
        withContext(Dispatchers.IO) {
            val entity = HideAdsRewardEntity(0, time.toEpochSecond() * 1000L)
            hideAdsRewardDao.upsert(entity)
        }
    }

    override suspend fun delete(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                resetStatus(ZonedDateTime.now(clock))
            }
        }
    }

    override suspend fun read(): Result<RewardedAdsStatus> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val now = ZonedDateTime.now(clock)
                val entity = hideAdsRewardDao.find()
                val count = entity.count
                // Converting into the clock's zone makes the year and month comparison below use
                // the same zone as now.
                val last = Instant.ofEpochMilli(entity.lastUpdate).atZone(clock.zone)

                // Only the calendar month decides whether the count is kept: a last update on 31
                // March 23:50 with now on 1 April 00:10 takes the else branch and resets.
                if (now.year == last.year && now.month == last.month) {
                    // With a last update on 5 March 10:00, the expiry is 6 March 10:00; once now
                    // reaches it, the status carries no time.
                    val exp = last.plusMinutes(RESET_INTERVAL_MINUTES)
                    if (count >= 10) {
                        if (now.isBefore(exp)) {
                            // 制限回数到達、かつ 時間制限期間内
                            RewardedAdsStatus.Exhausted(exp.toLocalDateTime())
                        } else {
                            // 制限回数到達、かつ 時間制限期を超過
                            RewardedAdsStatus.Exhausted(null)
                        }
                    } else {
                        // For example, a count of 3 gives 7 remaining views.
                        val rem = (10 - count).coerceAtLeast(0)
                        if (now.isBefore(exp)) {
                            // まだ制限回数に達していない、かつ 時間制限期間内
                            RewardedAdsStatus.RemainingUntil(rem, exp.toLocalDateTime())
                        } else {
                            // まだ制限回数に達していない、かつ 時間制限期を超過
                            RewardedAdsStatus.Remaining(rem)
                        }
                    }
                } else { // 月が違う、すなわち時間制限期を超過
                    // The old row is rewritten with a count of zero before the full 10 views are
                    // reported.
                    resetStatus(now)
                    RewardedAdsStatus.Remaining(10)
                }
            }
        }
    }

    override suspend fun update(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val entity = hideAdsRewardDao.find()
                // At the limit the call still returns success and leaves the row unchanged.
                if (entity.count >= 10) {
                    Timber.w("RewardedAdsStatusRepositoryImpl#update: count limit reached, not updating")
                } else {
                    val now = ZonedDateTime.now(clock)
                    val last = Instant.ofEpochMilli(entity.lastUpdate).atZone(clock.zone)

                    // A row from an earlier month restarts the count at 1 instead of adding to the
                    // old total.
                    val count = if (now.year == last.year && now.month == last.month) {
                        entity.count + 1
                    } else {
                        1
                    }
                    hideAdsRewardDao.upsert(HideAdsRewardEntity(count, now.toEpochSecond() * 1000))
                }
            }
        }
    }
}
