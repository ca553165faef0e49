/*
 * Keeps a rewarded "hide ads" state in one Room row holding a use count and a last-update time in
 * epoch milliseconds. One shared instance is built under a mutex, and building it runs init, which
 * may reset the count and then sets isInitializedStateFlow to true. isActiveReward treats the
 * reward as live for activeTimeMinutes after lastUpdate, and isLimitMonthlyCount compares the
 * count with countLimit. Reads and writes go through the DAO on the IO dispatcher.
 */
package jwa.or.jp.valnoria.data.repository.reward.hideads

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardDao
import jwa.or.jp.valnoria.data.db.room.reward.HideAdsRewardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class HideAdsRewardRepository private constructor(
    private val dao: HideAdsRewardDao = MyRoomDatabase.getInstance().getHideAdsRewardDao(),
    private val isDebug: Boolean = false,
) {

    /**
     * Fixed when the instance is built: 5 minutes in debug and 1440 minutes, one day, in release.
     */
    val activeTimeMinutes: Long = if (isDebug) activeTimeMinutesWhenDebug else activeTimeMinutesWhenRelease

    companion object {
        const val activeTimeMinutesWhenDebug = 5L
        const val activeTimeMinutesWhenRelease = 1440L
        const val countLimit = 10

        private var instance: HideAdsRewardRepository? = null
        private val _isInitializedStateFlow = MutableStateFlow(false)
        val isInitializedStateFlow: StateFlow<Boolean> = _isInitializedStateFlow.asStateFlow()

        suspend fun getInstance(
            dao: HideAdsRewardDao = MyRoomDatabase.getInstance().getHideAdsRewardDao(),
            time: ZonedDateTime = ZonedDateTime.now(),
            isDebug: Boolean = false): HideAdsRewardRepository {
            // Unlocked fast path; the check is repeated under the mutex so only one caller builds
            // the repository, and later calls ignore their arguments.
            if(instance != null){
                return instance!!
            }
            mutex.withLock {
                if (instance != null) {
                    return instance!!
                }
                val repo = HideAdsRewardRepository(dao, isDebug)
                instance = repo
                repo.init(time)
                return repo
            }
        }

        /**
         * The next getInstance builds a new repository and runs init again, while
         * isInitializedStateFlow stays true.
         */
        fun releaseInstance(){
            instance = null
        }

        private val mutex = Mutex()
    }

    private suspend fun init(time: ZonedDateTime) {
        resetCountIfNeeded(time)
        _isInitializedStateFlow.emit(true)
    }

    private suspend fun initCount(time: ZonedDateTime): ZonedDateTime {
        // Stores count 0 with time converted to milliseconds, so 100 seconds becomes 100000.
        val entity = HideAdsRewardEntity(0, time.toEpochSecond() * 1000L)
        this.save(entity)
        return time
    }

    /**
     * Upserting the same row makes Room notify the table's observers, so getDataAsFlow collectors
     * query it again.
     */
    suspend fun flowSameDataToStream() {
        val entity = this.getData()
        this.save(entity)
    }

    //データの取得@non-UI

    suspend fun getData(): HideAdsRewardEntity = withContext(Dispatchers.IO) {
        dao.find()
    }

    fun getDataAsFlow(): Flow<HideAdsRewardEntity> = dao.findAsFlow()

    suspend fun isActiveReward(time: ZonedDateTime): Boolean {
        val entity = getData()
        // A zero count means no reward was granted since the last reset, whatever lastUpdate says.
        if(entity.count == 0)
            return false
        val lastUpdate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(entity.lastUpdate), ZoneId.systemDefault())
        // The end is exclusive: in release, a lastUpdate of 10:00 keeps the reward active until
        // just before 10:00 the next day.
        return time.isBefore(lastUpdate.plusMinutes(activeTimeMinutes))
    }

    suspend fun isLimitMonthlyCount(): Boolean = getData().count >= countLimit

    /**
     * Returns (true, time) only after a reset, and (false, null) while a reward is active or the
     * system-zone month has not changed.
     */
    suspend fun resetCountIfNeeded(time: ZonedDateTime):Pair<Boolean,ZonedDateTime?> {
        val entity = getData()
        val before = ZonedDateTime.ofInstant(Instant.ofEpochMilli(entity.lastUpdate), ZoneId.systemDefault())
        //同じ月か
        val isSameMonth = time.year == before.year && time.monthValue == before.monthValue
        if(isActiveReward(time))
            return Pair(false,null)
        if(isSameMonth)
            return Pair(false,null)
        return Pair(true,initCount(time))

    }

    suspend fun save(entity: HideAdsRewardEntity) {
        withContext(Dispatchers.IO) {
            dao.upsert(entity)
        }
    }

}
