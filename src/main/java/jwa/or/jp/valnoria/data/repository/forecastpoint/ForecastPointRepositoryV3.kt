/*
 * Keeps forecast points in Room through the DAO: it upserts, renumbers, deletes and looks up
 * points, and builds flows that join a point with its useful-information rows. Writes go through
 * add, which updates an existing id or inserts a new one; after an insert it seeds index rows only
 * when the shared state is not USE_SHARED. Both delete methods end in resetOrderNumber, which
 * reassigns orderNumber by position through save and add. Managed ids pick the lookup path: 0
 * means current location, below 1000000 a municipality, and anything else a leisure facility.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint

import android.app.Application

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointEntityV3
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2
import jwa.or.jp.valnoria.data.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.domain_model.forecast.ForecastTabType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

import unnamed.SharedUsefulInformationState
import unnamed.SharedUsefulInformationStateRepository

internal class ForecastPointRepositoryV3 {
  /**
   * Room flow of every stored point, taken once from findAllAsFlow in the primary constructor; the
   * current-location lookup by managed id watches it.
   */
  val dataListFlow: Flow<List<ForecastPointEntityV3>>
  
  private val forecastPointDao: ForecastPointDaoV3
  
  private val sharedUsefulInformationStateRepository: SharedUsefulInformationStateRepository
  
  constructor(
    forecastPointDao: ForecastPointDaoV3,
    usefulInformationRepository: UsefulInformationRepository,
    sharedUsefulInformationStateRepository: SharedUsefulInformationStateRepository,
  ) {
    this.forecastPointDao = forecastPointDao
    this.usefulInformationRepository = usefulInformationRepository
    this.sharedUsefulInformationStateRepository = sharedUsefulInformationStateRepository
    this.dataListFlow = this.forecastPointDao.findAllAsFlow()
  }
  
  /**
   * Only the default UsefulInformationRepository uses the application; the DAO defaults to the
   * shared MyRoomDatabase instance.
   */
  constructor(
    application: Application,
    sharedUsefulInformationStateRepository: SharedUsefulInformationStateRepository,
    forecastPointDao: ForecastPointDaoV3 = MyRoomDatabase.instance.getForecastPointDaoV3(),
    usefulInformationRepository: UsefulInformationRepository = UsefulInformationRepository(application),
  ) : this(
    forecastPointDao,
    usefulInformationRepository,
    sharedUsefulInformationStateRepository,
  )
  
  private val usefulInformationRepository: UsefulInformationRepository
  
  /**
   * Matches on id alone. An existing row is overwritten and its index rows are left alone; only a
   * new row gets seeded index values, and only when the shared state is not USE_SHARED.
   */
  suspend fun add(data: ForecastPointEntityV3) {
    val d = find(data)
    if (d != null) {
      forecastPointDao.update(data)
    } else {
      forecastPointDao.insert(data)
      if (!isUseShared()) {
        usefulInformationRepository.setInitialValue(data.id)
      }
    }
  }
  
  /**
   * Loads every row just to count them.
   */
  suspend fun count(): Int = forecastPointDao.findAll().size
  
  suspend fun countByForecastPointType(forecastPointType: ForecastTabType): Int =
    forecastPointDao.countByForecastPointType(forecastPointType.value.toString())
  
  suspend fun delete(tabTypes: List<ForecastPointEntityV3>) {
    val idList = tabTypes.map {
      it.id
    }
    
    val deletedCount = forecastPointDao.deleteByIds(idList)
    
    Timber.d("delete() deleted $deletedCount data")
    
    // Renumbers the rows that remain so orderNumber stays gap-free, e.g. deleting the point at 1
    // from 0, 1, 2 leaves the other two at 0 and 1, in the order findAll returns them.
    resetOrderNumber()
  }
  
  suspend fun deleteAll() {
    forecastPointDao.deleteAll()
  }
  
  suspend fun deleteUserRegistrationsPoint() {
    forecastPointDao.deleteUserRegistrationsPoint()
  }
  
  suspend fun find(data: ForecastPointEntityV3): ForecastPointEntityV3? =
    forecastPointDao.findById(data.id)
  
  suspend fun findByForecastPointType(forecastPointType: ForecastTabType): ForecastPointEntityV3? =
    forecastPointDao.findByForecastPointType(listOf(forecastPointType.value)).firstOrNull()
  
  /**
   * The DAO may return several rows for the facility id, and nulls among them; only a
   * REGISTERED_FACILITY row counts as the user's registration.
   */
  suspend fun findUserRegisteredPointInLeisureFacility(leisureFacilityID: Int): ForecastPointEntityV3? =
    forecastPointDao.findByLeisureFacilityId(leisureFacilityID.toString()).firstOrNull {
      it?.forecastPointType == ForecastTabType.REGISTERED_FACILITY.value.toString()
    }
  
  suspend fun findUserRegisteredPointInMunicipality(municipalityID: Int): ForecastPointEntityV3? =
    forecastPointDao.findByMunicipalityId(municipalityID.toString()).firstOrNull {
      it?.forecastPointType == ForecastTabType.REGISTERED_CITY.value.toString()
    }
  
  suspend fun findUserRegistrationsPoint(): List<ForecastPointEntityV3> =
    forecastPointDao.findByForecastPointType(
      listOf(
        ForecastTabType.REGISTERED_CITY.value,
        ForecastTabType.REGISTERED_FACILITY.value
      )
    )
  
  /**
   * Example: 0 gives CURRENT_LOCATION and a lookup by type; 1234 gives 1234 - 1000000 < 0, so
   * REGISTERED_CITY and municipality id "1234"; 1000005 gives REGISTERED_FACILITY. Negative ids
   * also land in the municipality branch.
   */
  suspend fun findUserRegistrationsPointByManagedId(managedId: Int): ForecastPointEntityV3? {
    // managed ids from 1000000 upwards belong to leisure facilities
    val tabType = when {
      managedId == 0 -> ForecastTabType.CURRENT_LOCATION
      managedId - 1000000 < 0 -> ForecastTabType.REGISTERED_CITY
      else -> ForecastTabType.REGISTERED_FACILITY
    }
    return when (tabType) {
      ForecastTabType.REGISTERED_CITY -> findUserRegisteredPointInMunicipality(managedId)
      ForecastTabType.REGISTERED_FACILITY -> findUserRegisteredPointInLeisureFacility(
        managedId
      )
      else -> findByForecastPointType(tabType)
    }
  }
  
  /**
   * Unlike add, there is no check for an existing id before the insert.
   */
  suspend fun initializeData(data: ForecastPointEntityV3) {
    forecastPointDao.insert(data)
    if (!isUseShared()) {
      usefulInformationRepository.setInitialValue(data.id)
    }
  }
  
  /**
   * Sets orderNumber on the caller's own entities from list position before each upsert, so list
   * order becomes stored order.
   */
  suspend fun save(tabTypes: List<ForecastPointEntityV3>) {
    tabTypes.forEachIndexed { index, data ->
      data.orderNumber = index
      add(data)
    }
  }
  
  suspend fun updateByForecastPointType(data: ForecastPointEntityV3) {
    val targetForecastPointType = data.forecastPointType
    // Any existing row of this type is updated in place, with this entity's fields and id; with
    // none, the entity is inserted instead.
    val count = forecastPointDao.countByForecastPointType(data.forecastPointType)
    if(count > 0) {
      val leisureFacilityID: String? =
        if (targetForecastPointType == ForecastTabType.REGISTERED_FACILITY.value.toString()) {
          data.leisureFacilityID
        } else {
          null
        }
      
      
      forecastPointDao.updateByForecastPointType(
        data.id,
        targetForecastPointType,
        data.areaID,
        data.prefectureID,
        data.municipalityID,
        leisureFacilityID,
        data.forecastPointName,
        data.amedasID,
        data.amedasName,
        data.orderNumber
      )
    } else {
      forecastPointDao.insert(data)
    }
  }
  
  suspend fun find(id: String): ForecastPointEntityV3? =
    forecastPointDao.findById(id)
  
  suspend fun delete(data: ForecastPointEntityV3) {
    val count = forecastPointDao.deleteById(data.id)
    Timber.d("delete() deleted ${data.id} $count data")
    
    resetOrderNumber()
  }
  
  fun getForecastPointAndIndexesAsFlow(forecastPointEntity: ForecastPointEntityV3): Flow<ForecastPointAndUsefulInformation?> {
    val leisureFacilityID = forecastPointEntity.leisureFacilityID
    // A set facility id takes priority; the municipality join is used only when the point has no
    // facility id.
    return if (leisureFacilityID == null) {
      forecastPointDao.getForecastPointAndIndexesAsFlowByMunicipalityId(
        forecastPointEntity.municipalityID
      ).map { it }
    } else {
      forecastPointDao.getForecastPointAndIndexesAsFlowByLeisureFacilityId(
        leisureFacilityID
      ).map { it }
    }
  }
  
  fun getForecastPointAndIndexesAsFlowByManagedId(managedId: Int): Flow<ForecastPointAndUsefulInformation?> {
    // managed ids from 1000000 upwards belong to leisure facilities
    val tabType = when {
      managedId == 0 -> ForecastTabType.CURRENT_LOCATION
      managedId - 1000000 < 0 -> ForecastTabType.REGISTERED_CITY
      else -> ForecastTabType.REGISTERED_FACILITY
    }
    // The current-location row is found among all points, so the code follows dataListFlow.
    return if (tabType == ForecastTabType.CURRENT_LOCATION) {
      // flatMapLatest drops the join flow for the old row whenever the point list changes, and
      // emits null while no current-location row exists.
      dataListFlow.flatMapLatest { list ->
        val point = list.firstOrNull { it.forecastPointType == tabType.value.toString() }
        if (point == null) {
          flowOf<ForecastPointAndUsefulInformation?>(null)
        } else {
          getForecastPointAndIndexesAsFlow(point)
        }
      }
    } else if (tabType == ForecastTabType.REGISTERED_FACILITY) {
      // Here the managed id itself is the facility or municipality id, as a string.
      forecastPointDao.getForecastPointAndIndexesAsFlowByLeisureFacilityId(
        managedId.toString()
      ).map { it }
    } else {
      forecastPointDao.getForecastPointAndIndexesAsFlowByMunicipalityId(
        managedId.toString()
      ).map { it }
    }
  }
  
  suspend fun getIndexesList(forecastPointEntity: ForecastPointEntityV3): List<UsefulInformationEntityV2> {
    val leisureFacilityID = forecastPointEntity.leisureFacilityID
    
    val data = if (leisureFacilityID != null) {
      forecastPointDao.getForecastPointAndIndexesByLeisureFacilityId(leisureFacilityID)
    } else {
      forecastPointDao.getForecastPointAndIndexesByMunicipalityId(forecastPointEntity.municipalityID)
    }
    
    // A missing join gives an empty list instead of null; rows are sorted by their own
    // orderNumber.
    return data?.usefulInformationEntityList.orEmpty().sortedBy { it.orderNumber }
  }
  
  fun getIndexesListAsFlow(forecastPointEntity: ForecastPointEntityV3): Flow<List<UsefulInformationEntityV2>> =
    getForecastPointAndIndexesAsFlow(forecastPointEntity)
      .flatMapMerge { data: ForecastPointAndUsefulInformation? ->
        flow {
          emit(data?.usefulInformationEntityList.orEmpty().sortedBy { it.orderNumber })
        }
      }
  
  fun getIndexesListAsFlowByManagedId(managedId: Int): Flow<List<UsefulInformationEntityV2>> =
    getForecastPointAndIndexesAsFlowByManagedId(managedId)
      .flatMapMerge { data: ForecastPointAndUsefulInformation? ->
        flow {
          emit(data?.usefulInformationEntityList.orEmpty().sortedBy { it.orderNumber })
        }
      }
  
  /**
   * Passes on whatever maximum orderNumber the DAO reports.
   */
  suspend fun getMaxOrderNumber(): Int = forecastPointDao.getMaxOrderNumber()
  
  // region ###################### Private Methods ######################
  private suspend fun isUseShared(): Boolean =
    loadSharedUsefulInformationState() == SharedUsefulInformationState.USE_SHARED
  
  private suspend fun loadSharedUsefulInformationState(): SharedUsefulInformationState {
    val result = sharedUsefulInformationStateRepository.read()
    // A failed read is logged and treated as USE_SHARED, so add and initializeData then skip
    // seeding index rows.
    val state = if (result.isFailure) {
      Timber.e("Failed to read SharedUsefulInformationState")
      SharedUsefulInformationState.USE_SHARED
    } else {
      result.getOrThrow()
    }
    return state
  }
  
  /**
   * Works on a fresh copy of every row from the DAO; save writes the same indexes again, and each
   * add then finds the id and updates that row.
   */
  private suspend fun resetOrderNumber() {
    val findAll: MutableList<ForecastPointEntityV3> = forecastPointDao.findAll()
    findAll.forEachIndexed { index, item ->
      item.orderNumber = index
    }
    
    // For n rows this costs n id lookups, n state reads and n updates.
    save(findAll)
  }
// endregion ###################### Private Methods ######################
}
