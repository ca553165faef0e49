/*
 * Keeps two ordered lists of useful-information entries: one per forecast point, and one common
 * list used for the current location. Each row carries an orderNumber giving its position. Writes
 * go through upsert on the two DAOs, and reads come back from the DAOs as suspend lists or as
 * Flows. Initializing a point or copying into it first runs the point-keyed delete and then writes
 * a new set with freshly generated ids, so repeating either call replaces the set instead of
 * adding a second one.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint.indexes

import android.app.Application
import jwa.or.jp.valnoria.data.apidata.IndexesType
import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDaoV2
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationEntityV2
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDaoV2
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import unnamed.UniqueIdGenerator

class UsefulInformationRepository
constructor(
    private val app: Application,
    private val commonUsefulInformationDaoV2: CommonUsefulInformationDaoV2,
    private val usefulInformationDaoV2: UsefulInformationDaoV2
) {

    // Takes both DAOs from the shared MyRoomDatabase.instance; the primary constructor lets
    // callers pass their own DAOs.
    constructor(app: Application) : this(
        app = app,
        commonUsefulInformationDaoV2 = MyRoomDatabase.instance.commonUsefulInformationDaoV2,
        usefulInformationDaoV2 = MyRoomDatabase.instance.usefulInformationDaoV2
    )

    // The delete must run before the upsert; otherwise the new rows, whose ids are all new, would
    // be added next to the old ones.
    private suspend fun initializeWhenIsNotBatch(keyParamForecastPointId: String) {
        usefulInformationDaoV2.deleteAssociatedWithParent(keyParamForecastPointId)

        // The order number follows the position in INITIAL_VALUE_LIST, so its first entry gets 0
        // and its second 1, and usefulInformationID stores the enum name.
        val res = IndexesType.INITIAL_VALUE_LIST.mapIndexed { index, it ->
            UsefulInformationEntityV2(
                id = UniqueIdGenerator.generate(),
                forecastPointID = keyParamForecastPointId,
                usefulInformationID = it.name,
                orderNumber = index
            )
        }

        usefulInformationDaoV2.upsert(res)
    }

    suspend fun add(
        id: String,
        keyParamForecastPointId: String,
        usefulInformationID: String
    ): UsefulInformationEntityV2 {
        // The new entry goes at the end: if the point already has three rows, the count is 3 and
        // the new row gets orderNumber 3.
        val orderNumber = count(keyParamForecastPointId)
        val res = UsefulInformationEntityV2(
            id = id,
            forecastPointID = keyParamForecastPointId,
            usefulInformationID = usefulInformationID,
            orderNumber = orderNumber
        )
        usefulInformationDaoV2.upsert(res)

        return res
    }

    suspend fun add4CurrentLocation(keyParamForecastPointId: String) {
        val orderNumber = count4CurrentLocation()
        // The third positional argument is the order number, taken from the size of the common
        // list in the same way as in add.
        val res = CommonUsefulInformationEntityV2(
            id = UniqueIdGenerator.generate(),
            usefulInformationID = keyParamForecastPointId,
            orderNumber
        )
        commonUsefulInformationDaoV2.upsert(res)
    }

    suspend fun add4CurrentLocation(values: List<CommonUsefulInformationEntityV2>) {
        commonUsefulInformationDaoV2.upsert(values)
    }

    suspend fun add(list: List<UsefulInformationEntityV2>) {
        usefulInformationDaoV2.upsert(list)
    }

    suspend fun copyFromCurrentLocationIndexesToTargetPointIndexes(keyParamForecastPointId: String) {
        usefulInformationDaoV2.deleteAssociatedWithParent(keyParamForecastPointId)

        // Each common row keeps its usefulInformationID and orderNumber, so the point gets the
        // current-location list in the same order with new ids.
        val myList = commonUsefulInformationDaoV2.findAll()

        val res = myList.map {
            UsefulInformationEntityV2(
                id = UniqueIdGenerator.generate(),
                forecastPointID = keyParamForecastPointId,
                usefulInformationID = it.usefulInformationID,
                orderNumber = it.orderNumber
            )
        }

        usefulInformationDaoV2.upsert(res)
    }

    // Loads all of the point's rows and returns only the size of that list.
    suspend fun count(forecastPointId: String): Int {
        return usefulInformationDaoV2.find(forecastPointId).size
    }

    suspend fun count4CurrentLocation(): Int {
        return commonUsefulInformationDaoV2.findAll().size
    }

    suspend fun delete(entity: UsefulInformationEntityV2): Int {
        return usefulInformationDaoV2.delete(entity)
    }

    suspend fun delete(forecastPointId: String): Int {
        return usefulInformationDaoV2.deleteAssociatedWithParent(forecastPointId)
    }

    // Passes the enum's name, the same string form that initialization writes into
    // usefulInformationID.
    suspend fun delete4CurrentLocation(entity: IndexesType): Int {
        return commonUsefulInformationDaoV2.delete(entity.name)
    }

    // Only the per-point DAO is called, so the common current-location list stays as it is.
    suspend fun deleteAll(): Int {
        return usefulInformationDaoV2.deleteAll()
    }

    suspend fun find(forecastPointId: String): List<UsefulInformationEntityV2> {
        return usefulInformationDaoV2.find(forecastPointId)
    }

    suspend fun find4CurrentLocation(): List<CommonUsefulInformationEntityV2> {
        return commonUsefulInformationDaoV2.findAll()
    }

    fun find4CurrentLocationAsFlow(): Flow<List<CommonUsefulInformationEntityV2>> {
        return commonUsefulInformationDaoV2.findAllAsFlow()
    }

    fun findAsFlow(forecastPointId: String): Flow<List<UsefulInformationEntityV2>> {
        return usefulInformationDaoV2.findAsFlow(forecastPointId)
    }

    // The public entry to the private initializer; it logs the point id before resetting that
    // point's list.
    suspend fun setInitialValue(forecastPointId: String) {
        Timber.d("setInitialValue() forecastPointId = $forecastPointId")
        initializeWhenIsNotBatch(forecastPointId)
    }

}
