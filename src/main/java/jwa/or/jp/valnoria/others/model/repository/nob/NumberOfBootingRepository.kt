/*
 * Keeps two boot counters in a Room database: one total for all versions and one per version code,
 * with the current code picked by PlatformHolder.isSugotoku(). The add methods read the stored
 * row, add one and upsert it back, while the reset methods upsert a row holding zero. Both
 * counters are also exposed as Flows, which the init block collects only to log each value.
 * getInstance() builds one shared instance lazily from MyRoomDatabase, and the add methods throw
 * unless their row already exists.
 */
package jwa.or.jp.valnoria.others.model.repository.nob

import androidx.compose.runtime.internal.StabilityInferred
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.nob.allversion.AllVersionNumberOfBootingDao
import jwa.or.jp.valnoria.others.model.db.room.nob.allversion.AllVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.others.model.db.room.nob.eachversion.EachVersionNumberOfBootingDao
import jwa.or.jp.valnoria.others.model.db.room.nob.eachversion.EachVersionNumberOfBootingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@StabilityInferred(parameters = 0)
class NumberOfBootingRepository private constructor(
        private val allVersionNobDao: AllVersionNumberOfBootingDao,
        private val eachVersionNobDao: EachVersionNumberOfBootingDao
) {
    val allVersionNobFlow: Flow<AllVersionNumberOfBootingEntity> = allVersionNobDao.findAsFlow()

    /**
     * Set once at construction. The other methods recompute the same expression on each call, so
     * they match this value only while isSugotoku() keeps giving the same answer.
     */
    val versionCode: Int = if (PlatformHolder.isSugotoku()) 4 else 288

    internal val currentVersionNobFlow = eachVersionNobDao.findAsFlow(versionCode)

    init {
        // Each launch collects its Flow for as long as the process runs, only to log every emitted
        // value. An error ends that collection and is logged, not rethrown.
        GlobalScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    allVersionNobFlow.collect {
                        Timber.d("allVersionNobFlow it.numberOfBooting = ${it.numberOfBooting}")
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "allVersionNobFlowable: エラー: ")
            }
        }
        GlobalScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    currentVersionNobFlow.collect {
                        Timber.d("currentVersionNobFlow it.numberOfBooting = ${it.numberOfBooting}")
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "currentVersionNobFlow: エラー: ")
            }
        }
    }

    suspend fun addAllVersionNob() {
        withContext(Dispatchers.IO) {
            // This is a read-modify-write: a stored total of 5 is replaced with 6. It throws when
            // no row exists, so the row must be created first, for example by
            // resetAllVersionNob().
            val findAllVersionNob = allVersionNobDao.find()
                    ?: throw Exception("Not found allVersionNob")
            Timber.d("addAllVersionNob() numberOfBooting = ${findAllVersionNob.numberOfBooting + 1}")
            val plus = AllVersionNumberOfBootingEntity(
                    numberOfBooting = findAllVersionNob.numberOfBooting + 1
            )
            allVersionNobDao.upsert(plus)
        }
    }

    suspend fun addCurrentVersionNob() {
        withContext(Dispatchers.IO) {
            // This throws when no row exists for the current version code, which aborts the
            // increment before anything is written.
            val findCurrentVersionNob = findCurrentVersionNob()
            Timber.d("addCurrentVersionNobAsCompletable() versionCode = ${findCurrentVersionNob.versionCode} numberOfBooting = ${findCurrentVersionNob.numberOfBooting + 1}")
            val currentVersionCode: Int = if (PlatformHolder.isSugotoku()) 4 else 288
            val eachVersionNob = EachVersionNumberOfBootingEntity(
                    versionCode = currentVersionCode,
                    numberOfBooting = findCurrentVersionNob.numberOfBooting + 1
            )
            eachVersionNobDao.upsert(eachVersionNob)
        }
    }

    suspend fun findAllVersionNob(): AllVersionNumberOfBootingEntity = withContext(Dispatchers.IO) {
        val allVersionNumberOfBootingEntity = allVersionNobDao.find()
                ?: throw Exception("Not found allVersionNob")
        allVersionNumberOfBootingEntity
    }

    /**
     * findVersionNob returns null for a missing row, but this method turns that case into an
     * exception that names the version code.
     */
    suspend fun findCurrentVersionNob(): EachVersionNumberOfBootingEntity {
        val versionCode = if (PlatformHolder.isSugotoku()) 4 else 288
        val find = findVersionNob(versionCode)
        if (find != null) return find
        throw Exception("Not found $versionCode NOB")
    }

    suspend fun findVersionNob(targetVersionCode: Int): EachVersionNumberOfBootingEntity? = withContext(Dispatchers.IO) {
        eachVersionNobDao.find(targetVersionCode)
    }

    suspend fun resetAllVersionNob() {
        withContext(Dispatchers.IO) {
            // The upsert writes the zero row whether or not a row already exists, so it can also
            // create the row that the add methods need.
            val entity = AllVersionNumberOfBootingEntity(0)
            allVersionNobDao.upsert(entity)
        }
    }

    suspend fun resetCurrentVersionNob() {
        withContext(Dispatchers.IO) {
            val versionCode: Int = if (PlatformHolder.isSugotoku()) 4 else 288
            val eachVersionNob = EachVersionNumberOfBootingEntity(
                    versionCode = versionCode,
                    numberOfBooting = 0
            )
            eachVersionNobDao.upsert(eachVersionNob)
        }
    }

    companion object {
        private var instance: NumberOfBootingRepository? = null

        /**
         * Synchronized so that concurrent first calls build only one repository; later calls
         * return the cached instance.
         */
        @Synchronized
        fun getInstance(): NumberOfBootingRepository {
            if (instance == null) {
                val database = MyRoomDatabase.getInstance()
                instance = NumberOfBootingRepository(
                        allVersionNobDao = database.allVersionNumberOfBootingDao,
                        eachVersionNobDao = database.eachVersionNumberOfBootingDao
                )
            }
            return instance!!
        }
    }
}
