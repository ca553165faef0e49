package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.JsonProvider

@Serializable
class MyTenkiEltavikDiagnosisResultData(val result: MyTenkiEltavikResult) : Parcelable{


    @Serializable
    data class HazardGoogleMap(
        @SerialName("position_for_google_map") val positionForGoogleMap: PositionForGoogleMap
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Nothing of its own is added, so this type's parcel bytes are exactly those of
            // PositionForGoogleMap, and CREATOR reads them back directly.
            positionForGoogleMap.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<HazardGoogleMap> {
                override fun createFromParcel(parcel: Parcel): HazardGoogleMap {
                    return HazardGoogleMap(PositionForGoogleMap.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<HazardGoogleMap?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    @Serializable
    data class HazardMapArea(
        @SerialName("hazard_google_map") val hazardGoogleMap: HazardGoogleMap,
        @SerialName("pinned_full_city_name") val pinnedFullCityName: String,
        @SerialName("shelter_info") val shelterInfo: ShelterInfo,
        @SerialName("hazard_map_info") val hazardMapInfo: List<HazardMapInfo>
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in this order and read back in the same order by CREATOR below, with
         * no tags or markers, so reordering or adding a field needs the same change in both
         * places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            hazardGoogleMap.writeToParcel(dest, flags)
            dest.writeString(pinnedFullCityName)
            shelterInfo.writeToParcel(dest, flags)
            // The count goes first so the reader knows how many items follow; an empty list writes
            // only 0.
            dest.writeInt(hazardMapInfo.size)
            for(item in hazardMapInfo){
                item.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<HazardMapArea> {
                override fun createFromParcel(parcel: Parcel): HazardMapArea {
                    val map = HazardGoogleMap.CREATOR.createFromParcel(parcel)
                    // This cannot be null because the property is a non-null String and is always
                    // written.
                    val name = parcel.readString()!!
                    val shelter = ShelterInfo.CREATOR.createFromParcel(parcel)
                    val size = parcel.readInt()
                    val list = ArrayList<HazardMapInfo>(size).apply {
                        for(i in 0 until size){
                            add(HazardMapInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return HazardMapArea(map, name, shelter, list)
                }

                override fun newArray(size: Int): Array<HazardMapArea?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        result.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
            override fun createFromParcel(parcel: Parcel): MyTenkiEltavikDiagnosisResultData {
                val result = MyTenkiEltavikResult.CREATOR.createFromParcel(parcel)
                return MyTenkiEltavikDiagnosisResultData(result)
            }

            override fun newArray(size: Int): Array<MyTenkiEltavikDiagnosisResultData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The JSON text is decoded as the result object itself, not an object wrapping it under a
         * "result" key; malformed input or a missing required field throws.
         */
        fun fromJson(jsonData: String): MyTenkiEltavikDiagnosisResultData{
            val json = JsonProvider.json()
            val result = json.decodeFromString(MyTenkiEltavikResult.serializer(), jsonData)
            return MyTenkiEltavikDiagnosisResultData(result)
        }
    }
}
