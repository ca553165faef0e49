/*
 * PointData describes one forecast point: a current location, a registered city or a registered
 * facility. It holds the point's municipal, prefecture, area and AMeDAS codes and names, plus its
 * coordinates, and supports Gson and kotlinx serialization as well as a hand-written Parcelable.
 * Companion factories build points from search results, facility entries, city assets and stored
 * Room entities, and convert points back into ForecastPointEntityV2 rows. Most factories, and the
 * primarySubdivision default, look the jisCode up in MapAssetsManager's jisCodePointDataMap to
 * fill in location details, so those assets must be loaded first. writeToParcel and CREATOR must
 * handle the fields in the same order, with the same 0/1 presence flags.
 */
package jwa.or.jp.valnoria.others.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.assets.map.CityByPriSubAssetsData
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.assets.map.PrimarySubdivision
import jwa.or.jp.valnoria.others.model.data.apidata.FacilityData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import kotlinx.serialization.SerialName
import java.io.Serializable
import java.util.UUID
import kotlinx.parcelize.parcelableCreator

/**
 * rawPrefName is stored under "map_pref_name" for Gson and "prefName" for kotlinx. If a
 * constructor call omits primarySubdivision, the default copies it from the asset point with the
 * same jisCode, or null when there is none.
 */
@kotlinx.serialization.Serializable
@Keep
data class PointData(

    @SerializedName("id")
    val id: String?,
    @SerializedName("managed_id")
    val managedId: Int,
    @SerializedName("name")
    val jisName: String,
    @SerializedName("jiscode")
    val jisCode: Int,
    @SerializedName("map_pref_id")
    val prefId: Int,
    @SerializedName("map_pref_name")
    @SerialName("prefName")
    private val rawPrefName: String,
    @SerializedName("primary_subdivision")
    val primarySubdivision: PrimarySubdivision? = (MapAssetsManager.getInstance().jisCodePointDataMap[jisCode]?.primarySubdivision),
    @SerializedName("map_area_id")
    val areaId: Int,
    @SerializedName("map_area_name")
    val areaName: String,
    @SerializedName("amedascode")
    val amedasCode: Int,
    @SerializedName("amedasname")
    val amedasName: String,
    @SerializedName("latitude")
    val lat: Double?,
    @SerializedName("longitude")
    val lon: Double?,
    @SerializedName("orderNumber")
    val orderNumber: Int
) : Serializable, Parcelable {

    // Adds the prefecture suffix (都/府/県) where the stored name lacks it
    val prefName: String
        get() = when (rawPrefName) {
            "北海道" -> {
                // Hokkaido and its regional names take no suffix and are returned unchanged.
                rawPrefName
            }
            "道央" -> {
                rawPrefName
            }
            "道北" -> {
                rawPrefName
            }
            "道東" -> {
                rawPrefName
            }
            "道南" -> {
                rawPrefName
            }
            "東京都" -> {
                rawPrefName
            }
            "東京" -> {
                // "東京" becomes "東京都", while the already suffixed "東京都" above is left as is.
                rawPrefName + "都"
            }
            "大阪府" -> {
                rawPrefName
            }
            "京都府" -> {
                rawPrefName
            }
            "大阪" -> {
                // "大阪" and "京都" get 府, so both spellings of each name end up as "大阪府" or "京都府".
                rawPrefName + "府"
            }
            "京都" -> {
                rawPrefName + "府"
            }
            else -> {
                // Any other name is checked for 県: "千葉県" stays as it is, while "千葉" becomes "千葉県".
                if(rawPrefName.contains("県")){
                    rawPrefName
                }else{
                    rawPrefName + "県"
                }
            }
        }

    // Managed ids from 1000000 upward belong to facilities
    val forecastPointType: String
        get() = when {
            (managedId == 0) -> ForecastPointType.CURRENT_LOCATION.value
            (managedId - 1000000) < 0 -> ForecastPointType.REGISTERED_CITY.value
            else -> ForecastPointType.REGISTERED_FACILITY.value
        }.toString()

    /**
     * Holds the Parcelable creator, the converters to ForecastPointEntityV2 and the factories that
     * build PointData from other sources.
     */
    companion object {
        // The Android Parcelable mechanism looks for a static CREATOR field, and @JvmField makes
        // this companion property one.
        @JvmField
        val CREATOR: Parcelable.Creator<PointData> = object : Parcelable.Creator<PointData> {
            // Reads the fields in exactly the order writeToParcel writes them. Each nullable value
            // is preceded by an int flag: 0 means null, and anything else means the value follows.
            // Non-null strings are asserted with !!.
            override fun createFromParcel(src: Parcel): PointData {
                return PointData(
                    id = src.readString(),
                    managedId = src.readInt(),
                    jisName = src.readString()!!,
                    jisCode = src.readInt(),
                    prefId = src.readInt(),
                    rawPrefName = src.readString()!!,
                    primarySubdivision = if(src.readInt() == 0){null}else{parcelableCreator<PrimarySubdivision>().createFromParcel(src)},
                    areaId = src.readInt(),
                    areaName = src.readString()!!,
                    amedasCode = src.readInt(),
                    amedasName = src.readString()!!,
                    lat = if(src.readInt() != 0){src.readDouble()} else {null},
                    lon = if(src.readInt() != 0){src.readDouble()} else {null},
                    orderNumber = src.readInt()
                )
            }

            override fun newArray(size: Int): Array<PointData?> {
                return arrayOfNulls(size)
            }
        }
        // If the point has no id, a new random UUID is generated on each call. The managed id is
        // kept only for facilities. For example, managedId 1000005 gives a facility row storing
        // "1000005", while managedId 13101 gives a city row storing null.
        fun convertToForecastPointEntityV2(data: PointData): ForecastPointEntityV2 {
            val type = data.forecastPointType
            return ForecastPointEntityV2(
                data.id ?: UUID.randomUUID().toString(),
                data.forecastPointType,
                data.areaId.toString(),
                data.prefId.toString(),
                data.jisCode.toString(),
                if (type == ForecastPointType.REGISTERED_FACILITY.value.toString()) {
                    data.managedId.toString()
                } else {
                    null
                },
                data.jisName,
                data.amedasCode.toString(),
                data.amedasName,
                data.orderNumber
            )
        }

        // Same conversion, but the caller supplies the row id. Use it to overwrite an existing row
        // instead of creating a new id.
        fun convertToForecastPointEntityV2(
            data: PointData,
            id: String
        ): ForecastPointEntityV2 {
            val type = data.forecastPointType
            return ForecastPointEntityV2(
                id,
                type,
                data.areaId.toString(),
                data.prefId.toString(),
                data.jisCode.toString(),
                if (type == ForecastPointType.REGISTERED_FACILITY.value.toString()) {
                    data.managedId.toString()
                } else {
                    null
                },
                data.jisName,
                data.amedasCode.toString(),
                data.amedasName,
                data.orderNumber
            )
        }

        // Only jisCode carries real data here. Because managedId is 0, forecastPointType resolves
        // to the current location.
        fun createForMyTenkiEltavik(jisCode: Int): PointData {
            return PointData(
                null,
                0,
                "",
                jisCode,
                0,
                "",
                null,
                0,
                "",
                0,
                "",
                null,
                null,
                0
            )
        }

        @Throws(Exception::class)
        fun create(pointSearchData: ForecastPointSearchData): PointData {

            // Throws when the search result's jisCode has no asset entry. Only the name, jisCode
            // and managed id come from the search data; every location field comes from the asset
            // point.
            val point = MapAssetsManager.getInstance().jisCodePointDataMap[pointSearchData.jisCode] ?: throw Exception("Not found jiscode ${pointSearchData.jisCode}")

            return PointData(
                null,
                pointSearchData.getManagedIdCode(),
                pointSearchData.name,
                pointSearchData.jisCode,
                point.prefId,
                point.rawPrefName,
                point.primarySubdivision,
                point.areaId,
                point.areaName,
                point.amedasCode,
                point.amedasName,
                point.lat,
                point.lon,
                0
            )
        }

        @Throws(Exception::class)
        fun create(facilityDataEntry: FacilityData.Entry): PointData {
            // Prefecture and area come from the facility entry itself. Subdivision, AMeDAS and
            // coordinates come from the asset point for the facility's jisCode, and a missing
            // entry throws.
            val point = MapAssetsManager.getInstance().jisCodePointDataMap[facilityDataEntry.jisCode] ?: throw Exception("Not found jiscode ${facilityDataEntry.jisCode}")

            return PointData(
                null,
                facilityDataEntry.managedId,
                facilityDataEntry.facilityName,
                facilityDataEntry.jisCode,
                facilityDataEntry.mapPrefId,
                facilityDataEntry.mapPrefName,
                point.primarySubdivision,
                facilityDataEntry.mapAreaId,
                facilityDataEntry.mapAreaName,
                point.amedasCode,
                point.amedasName,
                point.lat,
                point.lon,
                0
            )
        }

        // Uses the given parent as the subdivision instead of looking it up, and reuses jisCode as
        // managedId. No asset lookup is done here, so it cannot throw.
        fun create ( cityData: CityByPriSubAssetsData.InnerCityData, parent: PrimarySubdivision) =
            PointData(
                null,
                cityData.jisCode,
                cityData.cityName,
                cityData.jisCode,
                cityData.mapPrefId,
                cityData.mapPrefName,
                parent,
                cityData.mapAreaId,
                cityData.mapAreaName,
                cityData.amedasCode,
                cityData.amedasName,
                cityData.lat,
                cityData.lon,
                0
            )

        fun create(entity: ForecastPointEntityV2): PointData {
            // Unlike the other lookups, a missing entry is tolerated here. In that case prefecture
            // and area names become empty and the coordinates become null. All string ids are
            // parsed with toInt, which throws NumberFormatException on non-numeric text.
            val point = MapAssetsManager.getInstance().jisCodePointDataMap[entity.municipalityID.toInt()]

            return PointData(
                entity.id,
                when (entity.forecastTabType) {
                    // Home and registered-city rows reuse the municipality id as managedId.
                    // Facility rows require leisureFacilityID, and a null there fails at !!. Any
                    // other tab type maps to 0, which forecastPointType reads as the current
                    // location.
                    ForecastPointType.HOME -> {
                        entity.municipalityID.toInt()
                    }
                    ForecastPointType.REGISTERED_CITY -> {
                        entity.municipalityID.toInt()
                    }
                    ForecastPointType.REGISTERED_FACILITY -> {
                        entity.leisureFacilityID!!.toInt()
                    }
                    else -> 0
                },
                entity.forecastPointName,
                entity.municipalityID.toInt(),
                entity.prefectureID.toInt(),
                point?.rawPrefName ?: "",
                point?.primarySubdivision,
                entity.areaID.toInt(),
                point?.areaName ?: "",
                entity.amedasID.toInt(),
                entity.amedasName,
                point?.lat,
                point?.lon,
                0
            )
        }

        // Clears id and resets orderNumber to 0, unlike the data-class copy. A later
        // convertToForecastPointEntityV2(data) therefore assigns a fresh UUID.
        fun copy(src: PointData) =
            PointData(
                null,
                src.managedId,
                src.jisName,
                src.jisCode,
                src.prefId,
                src.rawPrefName,
                src.primarySubdivision,
                src.areaId,
                src.areaName,
                src.amedasCode,
                src.amedasName,
                src.lat,
                src.lon,
                0
            )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is a contract with createFromParcel. Adding, removing or reordering a write
     * needs the matching change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(managedId)
        dest.writeString(jisName)
        dest.writeInt(jisCode)
        dest.writeInt(prefId)
        dest.writeString(rawPrefName)

        // Writes a 0/1 presence flag, because a nullable object cannot be written directly. The
        // reader checks this flag before calling PrimarySubdivision's creator.
        if(primarySubdivision == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Delegates to PrimarySubdivision's own parcel format, which is read back through
            // parcelableCreator, so both sides must use the same layout.
            primarySubdivision.writeToParcel(dest,flags)
        }

        dest.writeInt(areaId)
        dest.writeString(areaName)
        dest.writeInt(amedasCode)
        dest.writeString(amedasName)

        // Latitude and longitude each get their own presence flag, so either can be null
        // independently of the other.
        if(lat == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeDouble(lat)
        }

        if(lon == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeDouble(lon)
        }

        // orderNumber is written last and read last.
        dest.writeInt(orderNumber)
    }
}
