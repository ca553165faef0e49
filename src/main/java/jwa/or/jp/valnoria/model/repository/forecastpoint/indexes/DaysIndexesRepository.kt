/*
 * Keeps the ordered list of index types shown for the current location and for each point keyed by
 * managedId, using two Room DAOs. Single adds take the current row count as sortOrder, so they
 * append at the end. Seeding defaults and copying from the current location both delete a point's
 * rows before writing a fresh set. setInitialValue seeds only when the flag from
 * IndexesBatchManager is false.
 */
package jwa.or.jp.valnoria.model.repository.forecastpoint.indexes

import android.app.Application
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.data.IndexesType
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesDao
import jwa.or.jp.valnoria.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity
import jwa.or.jp.valnoria.util.IndexesBatchManager
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class DaysIndexesRepository(
    private val app: Application = MyApp.instance,
    private val currentLocationDaysIndexesDao: CurrentLocationDaysIndexesDao = MyRoomDatabase.instance.currentLocationDaysIndexesDao,
    private val daysIndexesDao: DaysIndexesDao = MyRoomDatabase.instance.daysIndexesDao
) {
    companion object {
        /**
         * Default types for a point; list position becomes sortOrder, so uv_index_ranking gets 0,
         * particulate_matter 1 and cloth_dried 2.
         */
        val INITIAL_VALUE_LIST = listOf(
            IndexesType.uv_index_ranking,
            IndexesType.particulate_matter,
            IndexesType.cloth_dried
        )

    }

    /**
     * Counts by loading every current-location row and taking the list size.
     */
    suspend fun count4CurrentLocation(): Int {
        return currentLocationDaysIndexesDao.findAll().size
    }

    suspend fun find4CurrentLocation(): List<CurrentLocationDaysIndexesEntity> {
        return currentLocationDaysIndexesDao.findAll()
    }

    fun find4CurrentLocationAsFlow(): Flow<List<CurrentLocationDaysIndexesEntity>> {
        return currentLocationDaysIndexesDao.findAllAsFlow()
    }

    suspend fun add4CurrentLocation(indexesType: IndexesType) {
        // The count becomes the new position: with rows at 0 and 1, the new row gets sortOrder 2.
        val sortOrder = count4CurrentLocation()
        val entity = CurrentLocationDaysIndexesEntity(indexesType = indexesType, sortOrder = sortOrder)
        currentLocationDaysIndexesDao.upsert(entity)
    }

    suspend fun add4CurrentLocation(entityList: List<CurrentLocationDaysIndexesEntity>) {
        return currentLocationDaysIndexesDao.upsert(entityList)
    }

    /**
     * Returns the number of rows the DAO removed; the remaining rows keep their sortOrder values.
     */
    suspend fun delete4CurrentLocation(indexesType: IndexesType): Int {
        return currentLocationDaysIndexesDao.delete(indexesType)
    }

    suspend fun count(managedId: Int): Int {
        return daysIndexesDao.find(managedId).size
    }

    suspend fun find(managedId: Int): List<DaysIndexesEntity> {
        return daysIndexesDao.find(managedId)
    }

    fun findAsFlow(managedId: Int): Flow<List<DaysIndexesEntity>> {
        return daysIndexesDao.findAsFlow(managedId)
    }

    suspend fun add(managedId: Int, indexesType: IndexesType): DaysIndexesEntity {
        // Same append rule as the current-location add, but counted only within this managedId.
        val sortOrder = count(managedId)
        val newEntity = DaysIndexesEntity(managedId = managedId, indexesType = indexesType, sortOrder = sortOrder)
        daysIndexesDao.upsert(newEntity)
        // Returns the entity built here, the same object handed to upsert.
        return newEntity
    }

    suspend fun add(entityList: List<DaysIndexesEntity>) {
        return daysIndexesDao.upsert(entityList)
    }

    suspend fun delete(entity: DaysIndexesEntity): Int {
        return daysIndexesDao.delete(entity)
    }

    suspend fun delete(managedId: Int): Int {
        // Removes every row tied to this point and returns the DAO's count.
        return daysIndexesDao.deleteAssociatedWithParent(managedId)
    }

    suspend fun deleteAll(): Int {
        return daysIndexesDao.deleteAll()
    }

    suspend fun setInitialValue(managedId: Int) {
        Timber.d("setInitialValue() managedId = $managedId")
        // When the flag is true, this method writes nothing and existing rows stay as they are.
        val isBatch = IndexesBatchManager.get(app)
        if (!isBatch) {
            initializeWhenIsNotBatch(managedId)
        }
    }

    private suspend fun initializeWhenIsNotBatch(managedId: Int) {
        // Clearing first leaves the point with exactly the default types.
        daysIndexesDao.deleteAssociatedWithParent(managedId)
        val upsertList = INITIAL_VALUE_LIST.mapIndexed { index, indexesType ->
            DaysIndexesEntity(managedId = managedId, indexesType = indexesType, sortOrder = index)
        }
        daysIndexesDao.upsert(upsertList)
    }

    suspend fun copyFromCurrentLocationIndexesToTargetPointIndexes(managedId: Int) {
        // Rows are replaced by copies that keep each type and sortOrder; an empty current-location
        // list leaves the point with no rows.
        daysIndexesDao.deleteAssociatedWithParent(managedId)
        val upsertList = currentLocationDaysIndexesDao.findAll().map {
            DaysIndexesEntity(managedId = managedId, indexesType = it.indexesType, sortOrder = it.sortOrder)
        }
        daysIndexesDao.upsert(upsertList)
    }
}
