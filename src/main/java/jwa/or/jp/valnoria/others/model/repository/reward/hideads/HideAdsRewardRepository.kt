/*
 * Keeps one stored reward record, a count plus a last-update time in epoch milliseconds, that
 * decides whether ads are hidden, reading and writing it through the DAO on the IO dispatcher.
 * getInstance builds one shared repository under a mutex and runs init. init resets the count when
 * the month has changed and no reward is active, then sets the shared initialization flow to true.
 * isActiveReward and isLimitMonthlyCount both read the same record.
 */
package jwa.or.jp.valnoria.others.model.repository.reward.hideads

import androidx.annotation.RestrictTo
import app.ui.util.toZonedDateTime
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardDao
import jwa.or.jp.valnoria.others.model.db.room.reward.HideAdsRewardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import org.threeten.bp.ZonedDateTime

class HideAdsRewardRepository private constructor(
    private val dao: HideAdsRewardDao = MyRoomDatabase.getInstance().hideAdsRewardDao,
    private val isDebug: Boolean = false
) {

    /**
     * Five minutes in debug and 1440 minutes, one day, in release.
     */
    val activeTimeMinutes =
        if (isDebug) activeTimeMinutesWhenDebug else activeTimeMinutesWhenRelease

    companion object {
        const val activeTimeMinutesWhenDebug = 5L
        const val activeTimeMinutesWhenRelease = 60 * 24L
        const val countLimit = 10

        private val mutex = Mutex()

        private var instance: HideAdsRewardRepository? = null
        suspend fun getInstance(
            dao: HideAdsRewardDao = MyRoomDatabase.getInstance().hideAdsRewardDao,
            time: ZonedDateTime = ZonedDateTime.now(),
            isDebug: Boolean = false
        ): HideAdsRewardRepository {
            // The first check skips the lock, and the second check under the lock stops two racing
            // callers from each building a repository.
            instance?.let {
                return it
            }

            mutex.lock()
            try {
                // the instance is published before init runs
                return instance
                    ?: HideAdsRewardRepository(dao, isDebug).also {
                        // Because instance is set before init finishes, another caller can get it
                        // before the reset runs; isInitializedStateFlow turns true once init is
                        // done.
                        instance = it
                        it.init(time)
                    }
            } finally {
                mutex.unlock()
            }
        }

        private val _isInitializedStateFlow = MutableStateFlow(false)
        val isInitializedStateFlow: StateFlow<Boolean> = _isInitializedStateFlow.asStateFlow()

        @RestrictTo(RestrictTo.Scope.TESTS)
        fun releaseInstance() {
            instance = null
        }
    }

    private suspend fun init(time: ZonedDateTime) {
        resetCountIfNeeded(time = time)
        _isInitializedStateFlow.emit(true)

    }

    private suspend fun initCount(time: ZonedDateTime): ZonedDateTime {
        // countを0として、lastUpdateにtimeの値を取り込む
        val entity = HideAdsRewardEntity(
            count = 0,
            lastUpdate = time.toEpochSecond() * 1000
        )
        save(entity = entity)
        return time
    }

    suspend fun flowSameDataToStream() {
        val entity = getData()
        save(entity)
    }

    suspend fun getData(): HideAdsRewardEntity = withContext(Dispatchers.IO) {
        dao.find()
    }

    fun getDataAsFlow(): Flow<HideAdsRewardEntity> = dao.findAsFlow()

    suspend fun isActiveReward(time: ZonedDateTime): Boolean {
        val entity = getData()

        // A count of 0 means inactive whatever the time. Otherwise, with a 10:00 last update in
        // release, the reward is active until 10:00 the next day, and that exact instant is
        // already inactive.
        return if (entity.count == 0) {
            false
        } else {
            val activeTime =
                entity.lastUpdate.toZonedDateTime().plusMinutes(activeTimeMinutes)
            time.isBefore(activeTime)
        }
    }

    /**
     * Reached at 10 or more.
     */
    suspend fun isLimitMonthlyCount(): Boolean = getData().count >= countLimit

    /**
     * リセットされたらtimeを返す
     */
    suspend fun resetCountIfNeeded(time: ZonedDateTime): Pair<Boolean, ZonedDateTime?> {
        val entity = getData()
        val lastTime = entity.lastUpdate.toZonedDateTime()

        // Both year and month must match, so December and the next January differ even though the
        // month numbers are close.
        val sameMonth =
            time.year == lastTime.year && time.monthValue == lastTime.monthValue

        // An active reward is checked first, so a reward running past the month's end keeps its
        // count; the reset happens on the first call after it expires.
        return if (isActiveReward(time)) {
            // 有効なので何もしない
            Pair(false, null)
        } else if (sameMonth) {
            // 同じ月なので何もしない
            Pair(false, null)
        } else {
            // 有効でなく、違う月なのでリセット
            val resultTime = initCount(time = time)
            Pair(true, resultTime)
        }
    }

    suspend fun save(entity: HideAdsRewardEntity) {
        withContext(Dispatchers.IO) {
            dao.upsert(entity)
        }
    }
}
