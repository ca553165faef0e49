/*
 * Reads and writes launch counts through two DAOs: one holds a single total across all versions
 * and one holds a count per version code. Each public method switches to Dispatchers.IO and wraps
 * the DAO call in runCatching, so any exception comes back as a failed Result instead of being
 * thrown.
 */
package jwa.or.jp.valnoria.data.repository.application

import jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingDao
import jwa.or.jp.valnoria.data.db.room.nob.allversion.AllVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingDao
import jwa.or.jp.valnoria.data.db.room.nob.eachversion.EachVersionNumberOfBootingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LaunchCount
import unnamed.LaunchCountRepository

class LaunchCountRepositoryImpl(
    private val allVersionNobDao: AllVersionNumberOfBootingDao,
    private val eachVersionNobDao: EachVersionNumberOfBootingDao
) : LaunchCountRepository {
    /**
     * These mappers copy only the count value; the per-version entity also takes the version code
     * as its first argument.
     */
    private fun toAllVersionNumberOfBootingEntity(launchCount: LaunchCount) = AllVersionNumberOfBootingEntity(launchCount.value)
    private fun toEachVersionNumberOfBootingEntity(launchCount: LaunchCount, versionCode: Int) = EachVersionNumberOfBootingEntity(versionCode, launchCount.value)
    private fun toLaunchCount(entity: AllVersionNumberOfBootingEntity) = LaunchCount(entity.numberOfBooting)
    private fun toLaunchCount(entity: EachVersionNumberOfBootingEntity) = LaunchCount(entity.numberOfBooting)

    /**
     * A missing total row becomes an IllegalStateException inside runCatching, so callers see a
     * failed Result, never null.
     */
    override suspend fun read() = withContext(Dispatchers.IO) {
        runCatching {
            allVersionNobDao.find()?.run(::toLaunchCount)
                ?: run {
                    // Room の場合は 0 を返して初期化してしまっても良いかもしれない
                    throw IllegalStateException("No data of AllVersionNumberOfBootingEntity")
                }
        }
    }
    /**
     * This overload is not part of LaunchCountRepository, so it is reachable only through this
     * concrete class.
     */
    suspend fun read(versionCode: Int) = withContext(Dispatchers.IO) {
        runCatching {
            eachVersionNobDao.find(versionCode)?.run(::toLaunchCount)
                ?: run {
                    throw IllegalStateException("No data of EachVersionNumberOfBootingEntity for versionCode: ${versionCode}")
                }
        }
    }
    override suspend fun update(versionCode: Int, launchCount: LaunchCount) = withContext(Dispatchers.IO) {
        runCatching {
            eachVersionNobDao.upsert(toEachVersionNumberOfBootingEntity(launchCount, versionCode))
        }
    }
    /**
     * The total and per-version counts are stored separately, so this overload never changes any
     * per-version count.
     */
    override suspend fun update(launchCount: LaunchCount) = withContext(Dispatchers.IO) {
        runCatching {
            allVersionNobDao.upsert(toAllVersionNumberOfBootingEntity(launchCount))
        }
    }
}
