/*
 * Stores forecast points through a Room DAO and keeps their sort orders numbered from zero. add
 * updates a point whose managedId already exists, and only a newly inserted point gets initial
 * index values from DaysIndexesRepository. delete removes one row, then renumbers the rest and
 * writes them back through save and add. The flow methods expose a point together with its index
 * entities ordered by sortOrder.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import android.app.Application
import androidx.annotation.WorkerThread
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDao
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndIndexes
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.DaysIndexesRepository
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ForecastPointRepository(
    private val app: Application,
    private val forecastPointDao: ForecastPointDao = MyRoomDatabase.getInstance().forecastPointDao,
    private val daysIndexesRepository: DaysIndexesRepository = DaysIndexesRepository(app)
) {
    val dataListFlow = this@ForecastPointRepository.forecastPointDao.findAllAsFlow()

    /**
     * データ追加
     */
    @WorkerThread
    suspend fun add(entity: ForecastPointEntity) {
        val pointId = entity.managedId

        // An existing id is updated and returns early, so index initial values are seeded only on
        // first insert.
        val found = find(pointId)
        if (found != null) {
            // 既存データ
            forecastPointDao.update(entity)
            return
        }

        // 新規データ
        forecastPointDao.insert(entity)

        // 指標値の初期値設定データを作成
        daysIndexesRepository.setInitialValue(pointId)
    }


    /**
     * Loads every row just to take the list size.
     */
    suspend fun count() = forecastPointDao.findAll().size

    /**
     * データ削除
     */
    @WorkerThread
    suspend fun delete(id: Int) {
        val deletedCount = forecastPointDao.delete(id)
        Timber.d("delete() deleted $id $deletedCount data")

        val list = forecastPointDao.findAll()

        // Closes the gap left by the deletion: orders 0,1,2 with 1 deleted become 0,1, in
        // findAll's order.
        list.forEachIndexed { i, forecastPointEntity ->
            forecastPointEntity.sortOrder = i
        }

        // Every entity here still exists, so each add inside save becomes an update.
        save(list)
    }

    /**
     * 全データ削除
     */
    @WorkerThread
    suspend fun deleteAll() {
        forecastPointDao.deleteAll()
    }


    /**
     * ID指定でデータ取得
     */
    @WorkerThread
    suspend fun find(id: Int) = forecastPointDao.find(id)


    fun getForecastPointAndIndexesAsFlow(pointId: Int) =
        forecastPointDao.getForecastPointAndIndexesAsFlow(pointId).map { indexes ->

            if (indexes == null) {
                null
            } else {
                // Rebuilt so indexesEntityList is ordered by sortOrder; a missing point maps to
                // null.
                ForecastPointAndIndexes(
                    forecastPointEntity = indexes.forecastPointEntity,
                    indexesEntityList = indexes.indexesEntityList.sortedBy { it.sortOrder }
                )
            }
        }


    suspend fun getIndexesList(pointId: Int) =
        (forecastPointDao.getForecastPointAndIndexes(pointId)?.indexesEntityList ?: listOf())
            .sortedBy { it.sortOrder }


    fun getIndexesListAsFlow(pointId: Int) =
        getForecastPointAndIndexesAsFlow(pointId).flatMapMerge { indexes ->
            val list = indexes?.indexesEntityList ?: emptyList()

            flow {
                emit(list)
            }
        }

    /**
     * リスト保存
     *
     * @param[list] リスト
     */
    @WorkerThread
    suspend fun save(list: List<ForecastPointEntity>) {
        // Position in the given list overwrites sortOrder, so callers pass entities in display
        // order.
        list.forEachIndexed { i, forecastPointEntity ->
            forecastPointEntity.sortOrder = i

            add(forecastPointEntity)
        }
    }
}
