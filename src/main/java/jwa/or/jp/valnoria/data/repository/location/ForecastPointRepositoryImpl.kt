package jwa.or.jp.valnoria.data.repository.location

import androidx.room.withTransaction
import java.util.UUID
import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointEntityV3
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDaoV2
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2
import jwa.or.jp.valnoria.domain_model.location.PrefectureType
import unnamed.AmedasPoint
import unnamed.Area
import unnamed.DefaultUsefulInformations
import unnamed.ForecastPoint
import unnamed.ForecastPointRepository
import unnamed.ForecastPointSearch
import unnamed.ForecastPointSubscription
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import unnamed.LeisureFacilityLocation
import unnamed.LeisureFacilitySearchLocation
import unnamed.MunicipalityForecast
import unnamed.MunicipalitySearchLocation
import jp.valnoria.widget.PointForecast
import unnamed.RegisteredLeisure
import unnamed.RegisteredMunicipality
import unnamed.SearchLocation
import unnamed.UsefulInformation
import unnamed.UsefulInformationItem
import unnamed.UserRegistered
import unnamed.generateId

/**
 * The database handle is used only to open transactions; all row access goes through the two DAOs.
 */
class ForecastPointRepositoryImpl(
    private val db: MyRoomDatabase,
    private val forecastPointDao: ForecastPointDaoV3,
    private val usefulInformationDaoV2: UsefulInformationDaoV2,
) : ForecastPointRepository {

    private fun getTypeId(type: ForecastPointType): String {
        return when (type) {
            is MunicipalityForecast -> "0"
            is PointForecast -> "1"
            is UserRegistered -> {
                when (type.kind) {
                    is RegisteredMunicipality -> "2"
                    is RegisteredLeisure -> "3"
                }
            }
        }
    }

    /**
     * Each stored row keeps only an id, and the domain value is rebuilt from it with
     * UsefulInformation.fromId. The list keeps the order returned by find.
     */
    private suspend fun readUsefulInformationList(forecastPointId: String): List<UsefulInformationItem> {
        return usefulInformationDaoV2.find(forecastPointId).map { usefulInformationV2 ->
            val usefulInformationID = usefulInformationV2.usefulInformationID
            UsefulInformationItem(
                usefulInformationID,
                UsefulInformation.fromId(usefulInformationV2.usefulInformationID)
            )
        }
    }

    /**
     * Area and prefecture lookups are forced non-null, so a row with an unknown area or prefecture
     * code throws here. The calling method's runCatching then reports that as a failed Result.
     */
    private fun toDomain(
        v: ForecastPointEntityV3,
        usefulInformationItems: List<UsefulInformationItem>,
    ): ForecastPoint {
        val id = v.id

        val area = Area.fromCode(v.areaID)!!

        val prefecture = PrefectureType.fromId(v.prefectureID)!!

        // For example, a row with code "3" and a facility id becomes UserRegistered wrapping
        // RegisteredLeisure, while code "2" becomes UserRegistered wrapping
        // RegisteredMunicipality.
        val forecastPointType =
            when (v.forecastPointType) {
                "0" -> {
                    MunicipalityForecast(
                        ForecastPointSubscription(
                            municipalityId = v.municipalityID,
                            name = v.forecastPointName,
                        )
                    )
                }

                "1" -> {
                    PointForecast(
                        ForecastPointSubscription(
                            municipalityId = v.municipalityID,
                            name = v.forecastPointName,
                        )
                    )
                }

                "2" -> {
                    UserRegistered(
                        RegisteredMunicipality(
                            ForecastPointSubscription(
                                municipalityId = v.municipalityID,
                                name = v.forecastPointName
                            )
                        )
                    )
                }

                "3" -> {
                    // Only code "3" needs a facility id, and a null id means the row cannot form a
                    // leisure point. Because error never returns, facilityId is non-null after the
                    // check.
                    val facilityId = v.leisureFacilityID
                    if (facilityId == null) {
                        error("Leisure facility ID is null")
                    }
                    UserRegistered(
                        RegisteredLeisure(
                            LeisureFacilityLocation(
                                leisureFacilityId = facilityId,
                                municipalityId = v.municipalityID,
                                name = v.forecastPointName
                            )
                        )
                    )
                }

                else -> {
                    // An unknown code fails the whole read with an IllegalStateException rather
                    // than skipping the row.
                    error("Invalid forecast point type: ${v.forecastPointType}")
                }
            }


        val amedas = AmedasPoint(v.amedasID, v.amedasName)

        return ForecastPoint(
            id = id,
            area = area,
            prefecture = prefecture,
            type = forecastPointType,
            amedas = amedas,
            usefulInformations = usefulInformationItems
        )
    }

    /**
     * The three helpers below each pick one column value from a search location, and create
     * combines them into a new row.
     */
    private fun getForecastPointName(location: SearchLocation): String {
        return when (location) {
            is MunicipalitySearchLocation -> location.municipality.name
            is LeisureFacilitySearchLocation -> location.leisureFacility.name
        }
    }

    /**
     * Municipality locations leave the facility column null, which is why only code "3" rows are
     * required to carry one.
     */
    private fun getLeisureFacilityId(location: SearchLocation): String? {
        return when (location) {
            is MunicipalitySearchLocation -> null
            is LeisureFacilitySearchLocation -> location.leisureFacility.leisureFacilityId
        }
    }

    private fun getMunicipalityId(location: SearchLocation): String {
        return when (location) {
            is MunicipalitySearchLocation -> location.municipality.municipalityId
            is LeisureFacilitySearchLocation -> location.leisureFacility.municipalityId
        }
    }

    // Searched locations are always registered by the user, so only "2" and "3" apply.
    private fun getTypeId(location: SearchLocation): String {
        return when (location) {
            is MunicipalitySearchLocation -> "2"
            is LeisureFacilitySearchLocation -> "3"
        }
    }

    /**
     * The domain point carries neither an order number nor a card type, so the caller supplies
     * both. The arguments are positional and must follow the entity constructor's parameter order.
     */
    private fun toEntity(
        forecastPoint: ForecastPoint,
        orderNumber: Int,
        weatherForecastCardType: String,
    ): ForecastPointEntityV3 {
        // The type supplies the municipality, facility and name columns, and the AMeDAS point
        // supplies the two AMeDAS columns.
        val d = forecastPoint.type
        val e = forecastPoint.amedas
        return ForecastPointEntityV3(
            forecastPoint.id, getTypeId(d), forecastPoint.area.code, forecastPoint.prefecture.id,
            d.municipalityId, d.leisureFacilityId, d.forecastPointName,
            e.amedasId, e.amedasName, orderNumber, weatherForecastCardType
        )
    }

    override suspend fun create(forecastPointSearch: ForecastPointSearch): Result<Unit> = runCatching {
        db.withTransaction {
            // Each created point gets a fresh random UUID string as its key. The
            // useful-information rows below reference this key.
            val id = UUID.randomUUID().toString()
            val type = getTypeId(forecastPointSearch.location)
            val areaCode = forecastPointSearch.area.code
            val prefectureId = forecastPointSearch.prefecture.id
            val municipalityId = getMunicipalityId(forecastPointSearch.location)
            val leisureFacilityId = getLeisureFacilityId(forecastPointSearch.location)
            val forecastPointName = getForecastPointName(forecastPointSearch.location)
            val amedasId = forecastPointSearch.amedas.amedasId
            val amedasName = forecastPointSearch.amedas.amedasName
            // Appends the point at the end of the order; for example, with stored orders 0, 1 and
            // 2 the new point gets 3.
            val orderNumber = forecastPointDao.getMaxOrderNumber() + 1

            // Only ten arguments are passed, so the card type is left to the entity constructor.
            forecastPointDao.insert(
                ForecastPointEntityV3(
                    id,
                    type,
                    areaCode,
                    prefectureId,
                    municipalityId,
                    leisureFacilityId,
                    forecastPointName,
                    amedasId,
                    amedasName,
                    orderNumber
                )
            )

            // A new point starts with the default useful-information list, with orders 0 to n-1 in
            // list order. The insert runs in the same transaction, so a failure here rolls back
            // the inserted point too.
            usefulInformationDaoV2.upsert(
                DefaultUsefulInformations.DEFAULT.items().mapIndexed { index, usefulInformation ->
                    UsefulInformationEntityV2(
                        id = generateId(),
                        forecastPointId = id,
                        usefulInformationID = usefulInformation.id,
                        orderNumber = index
                    )
                }
            )
        }
    }

    /**
     * This method is not part of the interface. It removes every forecast point row without the
     * user-registered check applied by the single-point delete.
     */
    suspend fun delete(): Result<Unit> = runCatching {
        forecastPointDao.deleteAll()
    }

    /**
     * Only user-registered points may be removed. Municipality and point forecasts give a failed
     * Result carrying IllegalArgumentException.
     */
    override suspend fun delete(forecastPoint: ForecastPoint): Result<Unit> = runCatching {
        val id = forecastPoint.id
        when (forecastPoint.type) {
            is UserRegistered ->
                forecastPointDao.deleteById(id)

            else -> {
                throw IllegalArgumentException("Cannot delete non-user-registered forecast point: $id")
            }
        }

    }

    /**
     * Runs one useful-information query per point row, outside any transaction. A single
     * undecodable row fails the whole list.
     */
    override suspend fun read(): Result<List<ForecastPoint>> = runCatching {
        val all = forecastPointDao.findAll()
        all.map { forecastPointV2Domain ->
            val usefulInformationItems =
                readUsefulInformationList(forecastPointId = forecastPointV2Domain.id)
            toDomain(forecastPointV2Domain, usefulInformationItems)
        }
    }

    /**
     * Only the argument's id is used, so the result reflects stored state rather than the passed
     * values. A missing row gives a failed Result.
     */
    suspend fun read(forecastPoint: ForecastPoint): Result<ForecastPoint> = runCatching {
        val forecastPointV2 = forecastPointDao.findById(forecastPoint.id)
            ?: throw IllegalArgumentException("Forecast point not found: ${forecastPoint.id}")
        val usefulInformationItems = readUsefulInformationList(forecastPoint.id)
        toDomain(forecastPointV2, usefulInformationItems)
    }

    override suspend fun update(forecastPoint: ForecastPoint): Result<Unit> = runCatching {
        db.withTransaction {
            // The stored row is needed because the domain model lacks the order number and card
            // type, which must survive the update.
            val before = forecastPointDao.findById(forecastPoint.id)

            if (before == null) {
                error("Forecast point not found: ${forecastPoint.id}")
            }
            // Because error never returns, before is non-null from here on.
            forecastPointDao.update(
                ForecastPointEntityV3(
                    id = forecastPoint.id,
                    forecastPointType = getTypeId(forecastPoint.type),
                    areaID = forecastPoint.area.code,
                    prefectureID = forecastPoint.prefecture.id,
                    municipalityID = forecastPoint.type.municipalityId,
                    leisureFacilityID = forecastPoint.type.leisureFacilityId,
                    forecastPointName = forecastPoint.type.forecastPointName,
                    amedasID = forecastPoint.amedas.amedasId,
                    amedasName = forecastPoint.amedas.amedasName,
                    orderNumber = before.orderNumber,
                    weatherForecastCardType = before.weatherForecastCardType
                )
            )

            val forecastPointId = forecastPoint.id
            // The list is replaced rather than merged. Entries removed from the domain list
            // disappear, and every kept entry gets a new id and an order equal to its position.
            usefulInformationDaoV2.deleteAssociatedWithParent(forecastPointId)

            val usefulInformations = forecastPoint.usefulInformations
            usefulInformationDaoV2.upsert(
                usefulInformations.mapIndexed { index, usefulInformation ->
                    UsefulInformationEntityV2(
                        id = generateId(),
                        forecastPointId = forecastPoint.id,
                        usefulInformationID = usefulInformation.usefulInformation.id,
                        orderNumber = index
                    )
                }
            )
        }
    }

    /**
     * Positions in the given list become the new order numbers, so a list [B, A] stores B with 0
     * and A with 1.
     */
    override suspend fun update(forecastPoints: List<ForecastPoint>): Result<Unit> = runCatching {
        db.withTransaction {
            // Keeps each point's card type across the delete and re-insert.
            val cardTypeMap =
                forecastPointDao.findAll().associate { it.id to it.weatherForecastCardType }
            // Every row is deleted first, so any point missing from the given list is removed from
            // storage.
            forecastPointDao.deleteAll()
            forecastPoints.forEachIndexed { index, forecastPoint ->
                val s = cardTypeMap[forecastPoint.id] ?: "hourly_weather_forecast"
                forecastPointDao.insert(toEntity(forecastPoint, index, s))
                // Each point's useful-information rows get new generated ids, ordered by their
                // position within that point's list.
                usefulInformationDaoV2.upsert(
                    forecastPoint.usefulInformations.mapIndexed { index1, usefulInformation ->
                        UsefulInformationEntityV2(
                            id = generateId(),
                            forecastPointId = forecastPoint.id,
                            usefulInformationID = usefulInformation.usefulInformation.id,
                            orderNumber = index1
                        )
                    }
                )
            }
        }
    }
}
