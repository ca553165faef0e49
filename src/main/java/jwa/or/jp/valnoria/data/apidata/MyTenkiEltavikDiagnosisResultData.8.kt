package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class MyTenkiEltavikDiagnosisResultData(private val result: MyTenkiEltavikResult): Parcelable {
    companion object {
        fun fromJson(fileString: String): MyTenkiEltavikDiagnosisResultData {
            // Decodes with the default Json configuration, which throws on malformed input or on
            // keys the serializer does not declare.
            val result = Json.decodeFromString(MyTenkiEltavikDiagnosisResultData.MyTenkiEltavikResult.serializer(), fileString)
            return MyTenkiEltavikDiagnosisResultData(result)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> = Creator()
    }


    class Creator : Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
        override fun createFromParcel(parcel: Parcel): MyTenkiEltavikDiagnosisResultData {
            return MyTenkiEltavikDiagnosisResultData(MyTenkiEltavikResult.CREATOR.createFromParcel(parcel))
        }
        override fun newArray(size: Int): Array<MyTenkiEltavikDiagnosisResultData?> {
            return arrayOfNulls(size)
        }
    }


    @Serializable
    data class PositionForGoogleMap (
        val lat: Double,
        val lng: Double
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Latitude is written before longitude, and the Creator reads them in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(lat)
            dest.writeDouble(lng)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PositionForGoogleMap> = Creator()
        }
        class Creator : Parcelable.Creator<PositionForGoogleMap> {
            override fun createFromParcel(source: Parcel): PositionForGoogleMap {
                return PositionForGoogleMap(
                    lat = source.readDouble(),
                    lng = source.readDouble()
                )
            }
            override fun newArray(size: Int): Array<PositionForGoogleMap?> {
                return arrayOfNulls(size)
            }
        }
    }


    @Serializable
    data class Result(
        @SerialName("top_area")
        val topArea                   : TopArea,
        @SerialName("danger_level_area")
        val dangerLevelArea           : DangerLevelArea,
        @SerialName("hazard_map_area")
        val hazardMapArea             : HazardMapArea,
        @SerialName("advice_area")
        val adviceArea                : AdviceArea,
        @SerialName("pasobo_personal_goods_url")
        val pasoboPersonalGoodsUrl    : String,
        @SerialName("api_errors")
        val apiErrors: List<ApiError> = listOf()
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in a fixed order that createFromParcel reads back one for one;
         * reordering either side shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            topArea.writeToParcel(dest, flags)
            dangerLevelArea.writeToParcel(dest, flags)
            hazardMapArea.writeToParcel(dest, flags)
            adviceArea.writeToParcel(dest, flags)
            dest.writeString(pasoboPersonalGoodsUrl)
            // The count goes first so the reader knows how many entries follow; an empty list
            // writes only 0.
            dest.writeInt(apiErrors.size)
            for(apiError in apiErrors.iterator()) {
                apiError.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = Creator()
        }
        class Creator : Parcelable.Creator<Result> {
            override fun createFromParcel(source: Parcel): Result {
                val topArea = TopArea.CREATOR.createFromParcel(source)
                val dangerLevelArea = DangerLevelArea.CREATOR.createFromParcel(source)
                val hazardMapArea = HazardMapArea.CREATOR.createFromParcel(source)
                val adviceArea = AdviceArea.CREATOR.createFromParcel(source)
                // Never null here, since writeToParcel always writes a non-null String; the !!
                // throws if the parcel is out of step.
                val pasoboPersonalGoodsUrl = source.readString()!!
                // Read back as the entry count written after the URL; each ApiError then reads its
                // own fields in turn.
                val size = source.readInt()
                val apiErrors: MutableList<ApiError> = ArrayList(size)
                for (i in 0 until size) {
                    val apiError = ApiError.CREATOR.createFromParcel(source)
                    apiErrors.add(apiError)
                }
                return Result(
                        topArea,
                        dangerLevelArea,
                        hazardMapArea,
                        adviceArea,
                        pasoboPersonalGoodsUrl,
                        apiErrors)
            }
            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
