/*
 * Stores forecast points through the Room DAO with a gap-free sort order and creates day-index
 * rows for each new point. add inserts a point with an unseen managedId and seeds its indexes, or
 * updates an existing one. save and delete both renumber sortOrder from list position before
 * writing. The read methods return index entities ordered by their sortOrder.
 */
package jwa.or.jp.valnoria.model.repository.forecastpoint

import android.app.Application
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointDao
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.ForecastPointAndIndexes
import jwa.or.jp.valnoria.model.repository.forecastpoint.indexes.DaysIndexesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ForecastPointRepository(
    private val app: Application = MyApp.getInstance()
,   private val forecastPointDao: ForecastPointDao = MyRoomDatabase.instance.forecastPointDao
,   private val daysIndexesRepository: DaysIndexesRepository = DaysIndexesRepository(app)

) {

    val dataListFlow: Flow<List<ForecastPointEntity>> = forecastPointDao.findAllAsFlow()

    suspend fun count() = forecastPointDao.findAll().size

    suspend fun find(managedId: Int) = forecastPointDao.find(managedId)

    /**
     * Index seeding runs only on first insert, so saving an existing point again leaves its day
     * indexes untouched.
     */
    suspend fun add (entity: ForecastPointEntity) {

        if (find(entity.managedId) == null) {

            forecastPointDao.insert(entity)

            daysIndexesRepository.setInitialValue(entity.managedId)
        } else forecastPointDao.update(entity)
    }

    suspend fun save(entityList: List<ForecastPointEntity>) {
        // The list position overwrites any incoming sortOrder, so passing [B, A] stores B as 0 and
        // A as 1; new entries still go through add and get their indexes seeded.
        entityList.withIndex().forEach {
            it.value.sortOrder = it.index

            add(it.value)
        }
    }
    suspend fun delete(managedId: Int) {
        forecastPointDao.delete(managedId)
        // Renumber the remaining points so the sort order has no gaps
        val list = forecastPointDao.findAll()
        list.forEachIndexed { index, entity -> entity.sortOrder = index }
        // Every remaining row already exists, so save takes the update branch of add for each one.
        save(list)
    }

    suspend fun deleteAll() {
        forecastPointDao.deleteAll()
    }

    fun getForecastPointAndIndexesAsFlow(managedId: Int): Flow<ForecastPointAndIndexes?> {
        // Index rows come back sorted by sortOrder; a missing point stays null.
        return forecastPointDao.getForecastPointAndIndexesAsFlow(
            managedId).map { indexes ->

            indexes?.let { ForecastPointAndIndexes(it.forecastPointEntity, it.indexesEntityList.sortedBy { it.sortOrder }.toMutableList()) }
        }
    }
    fun getIndexesListAsFlow(managedId: Int): Flow<List<DaysIndexesEntity>> {
        return getForecastPointAndIndexesAsFlow(managedId).flatMapMerge {
            // A missing point yields an empty list instead of null.
            val list = it?.indexesEntityList ?: emptyList()
            flow { emit(list) }
        }
    }
    suspend fun getIndexesList(managedId: Int): List<DaysIndexesEntity> {
        // Same sorting as the flow variant, applied once to a single read.
        return (forecastPointDao.getForecastPointAndIndexes(managedId)?.indexesEntityList ?: emptyList()).sortedBy { it.sortOrder }
    }

}
