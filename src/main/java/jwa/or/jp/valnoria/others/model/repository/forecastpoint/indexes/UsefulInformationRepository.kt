/*
 * Keeps two ordered lists of index entries through Room DAOs: one per forecast point, and one
 * shared list for the current location. Each row carries an orderNumber that sets its display
 * position. Single adds append to the end by using the current row count as the new orderNumber. A
 * point's list can be rebuilt from the three defaults or copied from the current-location list.
 * Both rebuilds first delete the point's existing rows, so they replace the list rather than merge
 * into it. Flow readers let callers observe either list as it changes.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes

import android.app.Application
import androidx.annotation.WorkerThread
import app.util.IndexesBatchPrefs
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class UsefulInformationRepository @Inject constructor(

    private val app: Application,
    private val commonUsefulInformationDao: CommonUsefulInformationDao,
    private val usefulInformationDao: UsefulInformationDao
)
{

    companion object {
        /**
         * Default indexes for a new point, in display order; their list position becomes
         * orderNumber 0, 1 and 2 in initializeWhenIsNotBatch.
         */
        val INITIAL_VALUE_LIST = listOf(
                    IndexesType.uv_index_ranking,
                     IndexesType.particulate_matter,
                    IndexesType.cloth_dried,
        )
    }


    /**
     * Lets callers without injection build the repository; both DAOs come from the
     * MyRoomDatabase.instance singleton.
     */
    constructor(app: Application) : this(
        app = app,
        commonUsefulInformationDao = MyRoomDatabase.instance.commonUsefulInformationDao,
        usefulInformationDao = MyRoomDatabase.instance.usefulInformationDao,
    )


    @WorkerThread
    suspend fun add(id: String, forecastPointId: String, usefulInformationID: String): UsefulInformationEntity {
        // The count is read before the insert, so the new row lands last: a point with two rows
        // (orders 0 and 1) gets orderNumber 2.
        val number = count(forecastPointId)

        val entity = UsefulInformationEntity(
                id = id,
                forecastPointID = forecastPointId,
                usefulInformationID = usefulInformationID,
                orderNumber = number
            )

        usefulInformationDao.upsert(entity)

        return entity
    }



    @WorkerThread
    suspend fun add4CurrentLocation(usefulInformationId: String) {
        // Works the same way as the per-point add, but on the shared current-location table, and
        // the id is generated here with a random UUID.
        val number = count4CurrentLocation()

        val commonUsefulInformationEntity = CommonUsefulInformationEntity(
            id = UUID.randomUUID().toString(),
            usefulInformationID = usefulInformationId,
            orderNumber = number
        )

        commonUsefulInformationDao.upsert(commonUsefulInformationEntity)
    }



    @WorkerThread
    suspend fun delete(entity: UsefulInformationEntity): Int {
        return usefulInformationDao.delete(entity)
    }



    @WorkerThread
    suspend fun delete(forecastPointId: String): Int {
        return usefulInformationDao.deleteAssociatedWithParent(forecastPointId)
    }


    @WorkerThread
    suspend fun add(entities: List<UsefulInformationEntity>) {
        usefulInformationDao.upsert(entities)
    }



    @WorkerThread
    suspend fun add4CurrentLocation(entities: List<CommonUsefulInformationEntity>) {
        commonUsefulInformationDao.upsert(entities)
    }


    /**
     * Deleting first makes the defaults replace whatever the point had; otherwise the old rows
     * would stay alongside the new orders 0–2.
     */
    private suspend fun initializeWhenIsNotBatch(forecastPointId: String) {
        usefulInformationDao.deleteAssociatedWithParent(forecastPointId)


        // Each row stores the enum's name as usefulInformationID, the same form that
        // delete4CurrentLocation matches on.
        val entities = INITIAL_VALUE_LIST.mapIndexed { index, indexesType ->

            UsefulInformationEntity(
                id = UUID.randomUUID().toString(),
                forecastPointID = forecastPointId,
                usefulInformationID = indexesType.name,
                orderNumber = index
            )
        }

        usefulInformationDao.upsert(entities)
    }





    /**
     * Deletes the point's rows, then clones every current-location row under the point with fresh
     * ids while keeping its orderNumber. The point therefore shows the same indexes in the same
     * order, and the shared rows stay as they are.
     */
    suspend fun copyFromCurrentLocationIndexesToTargetPointIndexes(forecastPointId: String) {
        usefulInformationDao.deleteAssociatedWithParent(forecastPointId)

        commonUsefulInformationDao.findAll().map {
            UsefulInformationEntity(
                id = UUID.randomUUID().toString(),
                forecastPointID = forecastPointId,
                usefulInformationID = it.usefulInformationID,
                orderNumber = it.orderNumber
            )
        }.let {
            usefulInformationDao.upsert(it)
        }
    }



    @WorkerThread
    suspend fun count(forecastPointId: String): Int {
        // Gets the count by loading the point's full list and taking its size; no separate count
        // query is used.
        return usefulInformationDao.find(forecastPointId).size
    }


    @WorkerThread
    suspend fun count4CurrentLocation(): Int {
        return commonUsefulInformationDao.findAll().size
    }


    @WorkerThread
    suspend fun delete4CurrentLocation(indexesType: IndexesType): Int {
        // Matches on indexesType.name, so only current-location rows whose usefulInformationID
        // holds that enum name are removed.
        return commonUsefulInformationDao
            .delete(indexesType.name)
    }



    @WorkerThread
    suspend fun deleteAll(): Int {
        // Clears only the per-point table; the current-location list in the other DAO is kept.
        return usefulInformationDao.deleteAll()
    }


    @WorkerThread
    suspend fun find(foreignKey: String): List<UsefulInformationEntity> {
        return usefulInformationDao.find(foreignKey)
    }



    @WorkerThread
    suspend fun find4CurrentLocation(): List<CommonUsefulInformationEntity> {
        return commonUsefulInformationDao.findAll()
    }


    fun find4CurrentLocationAsFlow(): Flow<List<CommonUsefulInformationEntity>> {
        return commonUsefulInformationDao.findAllAsFlow()
    }



    fun findAsFlow(forecastPointId: String): Flow<List<UsefulInformationEntity>> {
        return usefulInformationDao.findAsFlow(forecastPointId)
    }



    suspend fun setInitialValue(
        forecastPointId: String
    ) {Timber.d("setInitialValue() forecastPointId = $forecastPointId")


        // Defaults are only written here when the batch is not in charge of them
        if(!IndexesBatchPrefs.getIndexesBatch(app)) {
            initializeWhenIsNotBatch(forecastPointId)
        }

    }
}
