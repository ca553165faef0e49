/*
 * Checks the ad-hiding reward rules on a singleton repository over a fresh in-memory database.
 * repository stores one row with a video count and a last update time, then gets the instance with
 * a fixed current time. releaseInstance runs before and after each test, and between two builds
 * within one test. Without it, getInstance could return an instance made earlier with other data
 * and another time. All times use the system zone, starting from a watch at 10:00 on a month's
 * last day.
 */
package jwa.or.jp.valnoria.others.model.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardEntity
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/** Ads hidden for a day after a rewarded video, at most ten videos a month, the count reset in a new month. */
@RunWith(RobolectricTestRunner::class)
class HideAdsRewardRepositoryTest {
    private lateinit var db: MyRoomDatabase
    private val zone = ZoneId.systemDefault()
    private val watched = ZonedDateTime.of(2024, 5, 31, 10, 0, 0, 0, zone)

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MyRoomDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        HideAdsRewardRepository.releaseInstance()
    }

    @After
    fun tearDown() {
        HideAdsRewardRepository.releaseInstance()
        db.close()
    }

    private fun repository(count: Int, lastUpdate: ZonedDateTime, now: ZonedDateTime) = runBlocking {
        // lastUpdate is stored in milliseconds: epoch seconds times 1000, with sub-second parts
        // dropped.
        db.hideAdsRewardDao.upsert(HideAdsRewardEntity(count = count, lastUpdate = lastUpdate.toEpochSecond() * 1000))
        HideAdsRewardRepository.getInstance(dao = db.hideAdsRewardDao, time = now)
    }

    @Test
    fun rewardIsActiveForOneDayAfterTheLastVideo() = runBlocking {
        val repository = repository(count = 1, lastUpdate = watched, now = watched)
        // 23 h 59 min after the watch is still within the day; exactly 24 h later is not.
        assertTrue(repository.isActiveReward(watched.plusHours(23).plusMinutes(59)))
        assertFalse(repository.isActiveReward(watched.plusDays(1)))
    }

    @Test
    fun noVideoWatchedMeansNoReward() = runBlocking {
        val repository = repository(count = 0, lastUpdate = watched, now = watched)
        // A count of 0 gives no reward, even at the very moment of the stored time.
        assertFalse(repository.isActiveReward(watched))
    }

    @Test
    fun tenVideosReachTheMonthlyLimit() = runBlocking {
        // A count of 9 is under the limit; a count of 10 reaches it.
        assertFalse(repository(count = 9, lastUpdate = watched, now = watched).isLimitMonthlyCount())
        // Without this, the second build could return the instance that holds count 9.
        HideAdsRewardRepository.releaseInstance()
        assertTrue(repository(count = 10, lastUpdate = watched, now = watched).isLimitMonthlyCount())
    }

    @Test
    fun countIsResetInANewMonthOnlyOnceTheRewardHasRunOut() = runBlocking {
        val repository = repository(count = 10, lastUpdate = watched, now = watched)
        // Twenty hours after 10:00 on the last day falls in the next month, but the reward is
        // still active. So nothing is reset: the result is (false, null) and the count stays 10.
        val nextMonthStillActive = watched.plusHours(20)
        assertEquals(Pair(false, null), repository.resetCountIfNeeded(nextMonthStillActive))
        assertEquals(10, repository.getData().count)

        // Two days on it is a new month and the reward has run out, so the count becomes 0 and the
        // returned time is the one passed in.
        val nextMonthExpired = watched.plusDays(2)
        val (reset, time) = repository.resetCountIfNeeded(nextMonthExpired)
        assertTrue(reset)
        assertEquals(nextMonthExpired, time)
        assertEquals(0, repository.getData().count)

        // A call three days later does not reset again, and returns no time.
        val (again, none) = repository.resetCountIfNeeded(nextMonthExpired.plusDays(3))
        assertFalse(again)
        assertNull(none)
    }
}
