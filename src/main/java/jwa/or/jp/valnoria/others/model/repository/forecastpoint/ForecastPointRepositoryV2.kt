/*
 * Stores and reads forecast points through a Room DAO, keeps each point's orderNumber equal to its
 * list position, and seeds useful-information values for newly inserted points. Writes go through
 * add, which updates a row when its id already exists and otherwise inserts it and calls
 * UsefulInformationRepository.setInitialValue; save numbers a list by position and passes each
 * entity to add. Both delete overloads end with resetOrderNumber, which reloads every row and
 * saves it again so the numbering has no gaps. Lookups by managed id turn the id into a
 * ForecastPointType and then query by municipality or leisure facility id, and the index lists
 * come from DAO relations sorted by orderNumber, or an empty list when nothing matches.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint

import javax.inject.Inject
import android.app.Application
import androidx.annotation.WorkerThread
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointDaoV2
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * The primary constructor takes the DAO and UsefulInformationRepository directly; the secondary
 * one fills them from MyRoomDatabase.instance and a UsefulInformationRepository built from the
 * given application.
 */
class ForecastPointRepositoryV2 @Inject constructor(
    private val forecastPointDao: ForecastPointDaoV2,
    private val usefulInformationRepository: UsefulInformationRepository,
) {
    // コンストラクタ
    constructor(
        application: Application,
        forecastPointDao: ForecastPointDaoV2 = MyRoomDatabase.instance.forecastPointDaoV2,
        usefulInformationRepository: UsefulInformationRepository = UsefulInformationRepository(
            application
        )
    ) : this(
        forecastPointDao = forecastPointDao,
        usefulInformationRepository = usefulInformationRepository
    )

    /**
     * Obtained once when the repository is built, so every read of this property returns the same
     * Flow instance from findAllAsFlow.
     */
    val dataListFlow: Flow<List<ForecastPointEntityV2>> = forecastPointDao.findAllAsFlow()

    // 引数用
    @WorkerThread
    suspend fun delete(forecastPointEntityV2: ForecastPointEntityV2) {
        // The deleted count is only logged; the follow-up renumbering runs even when nothing
        // matched the id.
        val deletedCount = forecastPointDao.deleteById(forecastPointEntityV2.id)
        Timber.d("delete() deleted ${forecastPointEntityV2.id} ${deletedCount} data")

        // Closes the gap left by the removed row, e.g. orders 0,1,2 with the middle row deleted
        // become 0,1 in the order findAll returns them.
        resetOrderNumber()
    }

    // 引数用
    // return->成功したらそのインスタンスそのもの、ただし、repositoryを経由していることに注意
    @WorkerThread
    suspend fun find(forecastPointEntityV2: ForecastPointEntityV2) =
        forecastPointDao.findById(forecastPointEntityV2.id)

    // 引数用
    @WorkerThread
    suspend fun find(id: String) = forecastPointDao.findById(id)

    /**
     * An empty list still reaches deleteByIds and still triggers a full renumbering.
     */
    @WorkerThread
    suspend fun delete(forecastPointEntityV2List: List<ForecastPointEntityV2>) {
        val deleteIdList = forecastPointEntityV2List.map { it.id }
        val deletedCount = forecastPointDao.deleteByIds(deleteIdList)

        Timber.d("delete() deleted ${deletedCount} data")

        resetOrderNumber()
    }

    /**
     * Every existing row is rewritten, so n rows cost one findAll plus n find and n update calls
     * through save and add; since all ids exist, add never takes its insert and seeding branch
     * here.
     */
    private suspend fun resetOrderNumber() {
        val forecastPointEntityV2s = forecastPointDao.findAll()

        forecastPointEntityV2s.forEachIndexed { index, forecastPointRoomEntityV2 ->
            forecastPointRoomEntityV2.orderNumber = index
        }
        // save assigns the same index values again before calling add, so its result matches the
        // numbering done just above.
        save(forecastPointEntityV2s)
    }

    // データの保存
    @WorkerThread
    suspend fun add(forecastPointEntityV2: ForecastPointEntityV2) {
        // The existence check is by id only; the entity's other fields play no part in choosing
        // update or insert.
        val findIt = find(forecastPointEntityV2)
        if (findIt != null) {
            // すでに存在する場合
            forecastPointDao.update(forecastPointEntityV2)
        } else {
            // まだ存在しない場合、INSERT
            forecastPointDao.insert(forecastPointEntityV2)
            // Seeding happens only on the insert branch, so adding an id that already exists never
            // resets its useful-information values.
            usefulInformationRepository.setInitialValue(forecastPointEntityV2.id)
        }
    }

    /**
     * Loads every row and takes the list size rather than asking the DAO for a count.
     */
    suspend fun count() = forecastPointDao.findAll().size

    // 予報ポイントごとに項目数をカウント
    suspend fun countByForecastPointType(forecastPointType: ForecastPointType) =
        forecastPointDao.countByForecastPointType(forecastPointType.value.toString())

    @WorkerThread
    suspend fun deleteAll() {
        // No renumbering follows, since no rows remain.
        forecastPointDao.deleteAll()
    }

    // ユーザー登録地点を一括削除
    @WorkerThread
    suspend fun deleteUserRegistrationsPoint() {
        // Unlike the delete overloads, this does not call resetOrderNumber, so the remaining rows
        // keep their previous orderNumber values.
        forecastPointDao.deleteUserRegistrationsPoint()
    }

    // ForecastPointTypeをもとに検索
    @WorkerThread
    suspend fun findByForecastPointType(forecastPointType: ForecastPointType): ForecastPointEntityV2? {
        val list = listOf(forecastPointType.value)
        // Wraps the single type in a list for the DAO's multi-type query and keeps only the first
        // row, or null when none matches.
        return forecastPointDao.findByForecastPointType(list).firstOrNull()
    }

    // 施設情報を元に、ユーザーが登録した予報地点情報を取得
    @WorkerThread
    suspend fun findUserRegisteredPointInLeisureFacility(leisureFacilityId: Int): ForecastPointEntityV2? {
        // Among rows with this facility id, as a string, only a row whose type string equals
        // REGISTERED_FACILITY's value is returned; rows of other types with the same facility id
        // are skipped.
        return forecastPointDao.findByLeisureFacilityId(leisureFacilityId.toString())
            .firstOrNull {
                it?.forecastPointType == ForecastPointType.REGISTERED_FACILITY.value.toString()
            }
    }

    // 登録されている市町村から、自治体を設定しているものを抽出
    // これは検索・抽出ロジックであることに注意。
    @WorkerThread
    suspend fun findUserRegisteredPointInMunicipality(municipalityId: Int): ForecastPointEntityV2? {
        // Same filter as the facility lookup, but keyed by municipality id and limited to
        // REGISTERED_CITY rows.
        return forecastPointDao.findByMunicipalityId(municipalityId.toString())
            .firstOrNull {
                it?.forecastPointType == ForecastPointType.REGISTERED_CITY.value.toString()
            }
    }

    // 施設・自治体の登録ポイントを取得
    @WorkerThread
    suspend fun findUserRegistrationsPoint(): List<ForecastPointEntityV2> =
        forecastPointDao.findByForecastPointType(
            listOf(
                ForecastPointType.REGISTERED_CITY.value,
                ForecastPointType.REGISTERED_FACILITY.value
            )
        )

    @WorkerThread
    suspend fun  findUserRegistrationsPointByManagedId(managedId: Int): ForecastPointEntityV2? {
        // managedId is used twice: to pick the type through fromCode, and as the municipality or
        // facility id for the lookup itself.
        return when(val forecastPointType = ForecastPointType.fromCode(managedId)) {
            ForecastPointType.REGISTERED_CITY -> {
                findUserRegisteredPointInMunicipality(managedId)
            }
            ForecastPointType.REGISTERED_FACILITY -> {
                findUserRegisteredPointInLeisureFacility(managedId)
            }
            else -> {
                // For every other type managedId is not used as a key, so the first row of that
                // type is returned, or null when there is none.
                findByForecastPointType(forecastPointType)
            }
        }

    }

    // 一つの予報ポイントに紐づく指標（グラフ）すべてを取得
    fun getForecastPointAndIndexesAsFlow(forecastPointRoomEntityV2: ForecastPointEntityV2): Flow<ForecastPointAndUsefulInformation> {
        // A point without a leisure facility id is resolved through its municipality id; the map
        // with it is an identity step.
        return if(forecastPointRoomEntityV2.leisureFacilityID == null) {
            forecastPointDao.getForecastPointAndIndexesAsFlowByMunicipalityId(
                municipalityID = forecastPointRoomEntityV2.municipalityID)
                .map { it }
        } else {
            forecastPointDao.getForecastPointAndIndexesAsFlowByLeisureFacilityId(
                forecastPointRoomEntityV2.leisureFacilityID)
                .map { it }
        }
    }

    // 一つの予報ポイントに紐づく指標（グラフ）すべてを取得
    fun getForecastPointAndIndexesAsFlowByManagedId(managedId: Int): Flow<ForecastPointAndUsefulInformation> {
        // Type comes from fromValue here; only REGISTERED_FACILITY queries by facility id, and
        // every other type, REGISTERED_CITY included, treats managedId as a municipality id.
        return when(val forecastPointType = ForecastPointType.fromValue(managedId)) {
            ForecastPointType.REGISTERED_FACILITY -> {
                forecastPointDao.getForecastPointAndIndexesAsFlowByLeisureFacilityId(
                    leisureFacilityId = managedId.toString())
                    .map { it }
            }
            else -> {
                forecastPointDao.getForecastPointAndIndexesAsFlowByMunicipalityId(
                    municipalityID = managedId.toString())
                    .map { it }
            }
        }
    }

    // 一つの予報ポイントに紐づく Entity の取得
    // データが見つからない場合は空のリストを返す
    suspend fun getIndexesList(forecastPointRoomEntityV2: ForecastPointEntityV2):List<UsefulInformationEntity>{
        // Checks the facility id first, the reverse test of getForecastPointAndIndexesAsFlow, but
        // it picks the same query for the same entity.
        val forecastPointAndUsefulInformation =
            if(forecastPointRoomEntityV2.leisureFacilityID != null) {
                forecastPointDao.getForecastPointAndIndexesByLeisureFacilityId(
                    forecastPointRoomEntityV2.leisureFacilityID )
            } else {
                forecastPointDao.getForecastPointAndIndexesByMunicipalityId(
                    forecastPointRoomEntityV2.municipalityID )
        }

        // ここで、列順にソートしておく
        // TODO NPE の可能性あり？
        return forecastPointAndUsefulInformation?.usefulInformationEntityList?.sortedBy {
            // Sorted ascending, e.g. entities with orderNumber 2, 0, 1 come back as 0, 1, 2; a
            // null relation yields an empty list.
            it.orderNumber
        } ?: emptyList()
    }

    // 一つの予報ポイントに紐づく Entity のFlow取得
    fun getIndexesListAsFlow(forecastPointRoomEntityV2: ForecastPointEntityV2): Flow<List<UsefulInformationEntity>> {
        // Each emission is wrapped in a one-value flowOf, so the flatMapMerge amounts to a
        // per-emission map: a relation becomes its sorted list and a null emission becomes an
        // empty list.
        return getForecastPointAndIndexesAsFlow(forecastPointRoomEntityV2)
            .flatMapMerge{ forecastPointAndUsefulInformation ->
                flowOf(
                    when(forecastPointAndUsefulInformation){
                        is ForecastPointAndUsefulInformation -> {
                            forecastPointAndUsefulInformation.usefulInformationEntityList.sortedBy {
                                it.orderNumber
                            }
                        }
                        null -> emptyList()
                    }
                )
            }
    }

    // TODO flatMapMerge → flatMapLatest？
    // TODO ForecastPointType.fromValue(managedId)で NPE の可能性があるのでは？
    fun getIndexesListAsFlowByManagedId(managedId: Int): Flow<List<UsefulInformationEntity>> {
        // Same sorting and null handling as getIndexesListAsFlow, but the source flow is chosen by
        // managed id.
        return getForecastPointAndIndexesAsFlowByManagedId(managedId)
            .flatMapMerge{ forecastPointAndUsefulInformation ->
                flowOf(
                    when(forecastPointAndUsefulInformation){
                        is ForecastPointAndUsefulInformation -> {
                            forecastPointAndUsefulInformation.usefulInformationEntityList.sortedBy {
                                it.orderNumber
                            }
                        }
                        null -> emptyList()
                    }
                )
            }
    }

    /**
     * Returns whatever the DAO's maximum query yields, with no handling of an empty table here.
     */
    suspend fun getMaxOrderNumber() = forecastPointDao.getMaxOrderNumber()

    // 予報ポイントを挿入し、指標の初期値を設定する
    @WorkerThread
    suspend fun initializeData(forecastPointEntity: ForecastPointEntityV2) {
        // Inserts without the id check that add performs, then seeds the useful-information values
        // for the new id.
        forecastPointDao.insert(forecastPointEntity)
        usefulInformationRepository.setInitialValue(forecastPointEntity.id)
    }

    // データの保存
    @WorkerThread
    suspend fun save(forecastPointEntityV2List: List<ForecastPointEntityV2>) {
        // Overwrites the orderNumber of the caller's own entity objects with their list index,
        // e.g. [A, B, C] get 0, 1, 2 whatever they held before; each then goes through add, so new
        // ids also get seeded.
        forecastPointEntityV2List.forEachIndexed { index, forecastPointRoomEntityV2 ->
            forecastPointRoomEntityV2.orderNumber = index
            add(forecastPointRoomEntityV2)
        }
    }

    /**
     * 予報ポイントタイプでデータを一つに限定する。
     * ForecastPointTypeをもとに、データがなければInsert,データがあった場合はUpdateを行う。
     */
    @WorkerThread
    suspend fun updateByForecastPointType(forecastPointEntityV2: ForecastPointEntityV2) {
        // Counts rows by the entity's own type string, so at most the existing rows of that type
        // are affected.
        val countByForecastPointTypeResult =
            forecastPointDao.countByForecastPointType(forecastPointEntityV2.forecastPointType)
        if (countByForecastPointTypeResult > 0) {
            // Updates rows of this type in place with the entity's fields; leisureFacilityID is
            // kept only for REGISTERED_FACILITY and cleared to null for every other type.
            forecastPointDao.updateByForecastPointType(
                id = forecastPointEntityV2.id,
                forecastPointType = forecastPointEntityV2.forecastPointType,
                areaID = forecastPointEntityV2.areaID,
                prefectureID = forecastPointEntityV2.prefectureID,
                municipalityID = forecastPointEntityV2.municipalityID,
                leisureFacilityID = if (forecastPointEntityV2.forecastPointType == ForecastPointType.REGISTERED_FACILITY.value.toString()) forecastPointEntityV2.leisureFacilityID else null,
                forecastPointName = forecastPointEntityV2.forecastPointName,
                amedasID = forecastPointEntityV2.amedasID,
                amedasName = forecastPointEntityV2.amedasName,
                orderNumber = forecastPointEntityV2.orderNumber,
            )
        } else {
            // This insert path does not call setInitialValue, unlike add and initializeData.
            forecastPointDao.insert(forecastPointEntityV2)
        }
    }
}
