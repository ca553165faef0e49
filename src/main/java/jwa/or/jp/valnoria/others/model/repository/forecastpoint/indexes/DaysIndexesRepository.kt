/*
 * Stores and reads the ordered list of index types shown for each forecast point, keyed by
 * managedId, along with a separate list for the current location. Every call goes straight to one
 * of two DAOs held as fields, and no other state is kept here. New rows take their sort order from
 * the current row count, so they land at the end. setInitialValue gives a point INITIAL_VALUE_LIST
 * unless batch mode is on, while copyFromCurrentLocationIndexesToTargetPointIndexes gives a point
 * the current location's list instead.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes

import android.app.Application

import androidx.annotation.WorkerThread

import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity

import kotlinx.coroutines.flow.Flow

import batchmode.BatchModeChecker

import timber.log.Timber

/**
 * Both DAOs default to the shared MyRoomDatabase instance, but callers may pass their own.
 */
class DaysIndexesRepository(
    private val app:Application,
    private val currentLocationDaysIndexesDao:CurrentLocationDaysIndexesDao = MyRoomDatabase.getInstance().currentLocationDaysIndexesDao,
    private val daysIndexesDao:DaysIndexesDao = MyRoomDatabase.getInstance().daysIndexesDao,
) {
    companion object {
        /**
         * この順番でソートする。
         */
        val INITIAL_VALUE_LIST = listOf(
            IndexesType.uv_index_ranking,
            IndexesType.particulate_matter,
            IndexesType.cloth_dried
        )
    }
    @WorkerThread
    suspend fun add(managedId:Int, type: IndexesType): DaysIndexesEntity {
        // With rows at orders 0 and 1, count returns 2, so the new entity is stored with order 2;
        // it is returned after the upsert.
        val sortOrder = count(managedId)
        return DaysIndexesEntity(managedId,type,sortOrder).also { entity -> daysIndexesDao.upsert(entity) }
    }

    @WorkerThread
    suspend fun add4CurrentLocation(type: IndexesType) {
        // Uses the same rule as add: the order is the number of current-location rows before this
        // insert.
        val sortOrder = count4CurrentLocation()
        val entity = CurrentLocationDaysIndexesEntity(type,sortOrder)
        currentLocationDaysIndexesDao.upsert(entity)
    }

    @WorkerThread
    suspend fun delete(entity: DaysIndexesEntity): Int {
        return daysIndexesDao.delete(entity)
    }

    @WorkerThread
    suspend fun delete(managedId: Int): Int {
        return daysIndexesDao.deleteAssociatedWithParent(managedId)
    }
    @WorkerThread
    suspend fun add(list: List<DaysIndexesEntity>) {
        return daysIndexesDao.upsert(list)
    }

    @WorkerThread
    suspend fun add4CurrentLocation(list: List<CurrentLocationDaysIndexesEntity>) {
        return currentLocationDaysIndexesDao.upsert(list)
    }

    private suspend fun initializeWhenIsNotBatch(managedId: Int) {
        // Existing rows are removed first, so the point ends with exactly the initial types, given
        // orders 0, 1 and 2 in list order.
        daysIndexesDao.deleteAssociatedWithParent(managedId)
        val list =
            INITIAL_VALUE_LIST.mapIndexed { index, indexesType ->
                DaysIndexesEntity(managedId,indexesType, index)
            }
        daysIndexesDao.upsert(list)
    }

    suspend fun copyFromCurrentLocationIndexesToTargetPointIndexes(managedId: Int) {
        daysIndexesDao.deleteAssociatedWithParent(managedId)
        // Each current-location row is copied with its own sortOrder, so the point keeps that
        // list's order; an empty source leaves the point with no rows.
        val list = currentLocationDaysIndexesDao.findAll().map { entity ->
            DaysIndexesEntity(managedId,entity.indexesType, entity.sortOrder)
        }
        daysIndexesDao.upsert(list)
    }
    @WorkerThread
    suspend fun count(managedId: Int):Int {
        // Counts by loading the point's full list and taking its size.
        return daysIndexesDao.find(managedId).size
    }
    @WorkerThread
    suspend fun count4CurrentLocation():Int {
        return currentLocationDaysIndexesDao.findAll().size
    }
    @WorkerThread
    suspend fun delete4CurrentLocation(type: IndexesType): Int {
        return currentLocationDaysIndexesDao.delete(type)
    }
    @WorkerThread
    suspend fun deleteAll(): Int {
        return daysIndexesDao.deleteAll()
    }
    @WorkerThread
    suspend fun find(managedId: Int): List<DaysIndexesEntity> {
        return daysIndexesDao.find(managedId)
    }
    @WorkerThread
    suspend fun find4CurrentLocation(): List<CurrentLocationDaysIndexesEntity> {
        return currentLocationDaysIndexesDao.findAll()
    }

    fun find4CurrentLocationAsFlow(): Flow<List<CurrentLocationDaysIndexesEntity>> {
        return currentLocationDaysIndexesDao.findAllAsFlow()
    }

    fun findAsFlow(managedId: Int): Flow<List<DaysIndexesEntity>> {
        return daysIndexesDao.findAsFlow(managedId)
    }

    suspend fun setInitialValue(managedId: Int) {
        Timber.d("setInitialValue() managedId = $managedId")
        if(BatchModeChecker.isBatchMode(app).not()){// バッチ実行時は初期値を入れない。
            initializeWhenIsNotBatch(managedId)
        }
    }
}
