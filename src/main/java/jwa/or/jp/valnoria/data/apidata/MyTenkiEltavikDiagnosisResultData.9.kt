package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MyTenkiEltavikDiagnosisResultData(val result: MyTenkiEltavikResult) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> = Creator()

        // The JSON holds the result object itself; it is wrapped after decoding.
        fun fromJson(json: String): MyTenkiEltavikDiagnosisResultData {
            val dataJson = myjson.decodeFromString(MyTenkiEltavikResult.serializer(), json)
            return MyTenkiEltavikDiagnosisResultData(dataJson)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the result's fields directly, with no marker of its own. createFromParcel must
        // therefore read them back through MyTenkiEltavikResult.CREATOR in the same layout.
        result.writeToParcel(parcel, flags)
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
    data class TopArea(
        @SerialName("image_url") val imageUrl: String,
        val points: List<String>,
        val disaster: String,
        @SerialName("evacuation_type") val evacuationType: String,
        @SerialName("evacuation_type_detail") val evacuationTypeDetail: List<EvacuationTypeDetail>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeStringList(points)
            parcel.writeString(disaster)
            parcel.writeString(evacuationType)
            // The count goes before the items so the Creator knows how many EvacuationTypeDetail
            // entries to read. An empty list writes just 0.
            parcel.writeInt(evacuationTypeDetail.size)
            evacuationTypeDetail.forEach {  e ->
                e.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TopArea> = Creator()
        }

        class Creator : Parcelable.Creator<TopArea> {
            override fun createFromParcel(parcel: Parcel): TopArea {
                // Reads must follow the exact order of writeToParcel. A null read here throws
                // NullPointerException instead of producing an incomplete TopArea.
                val imageUrl = parcel.readString()!!
                val points = parcel.createStringArrayList()!!
                val disaster = parcel.readString()
                val evacuationType = parcel.readString()
                val evacuationTypeSize = parcel.readInt()
                // The capacity comes straight from the parcel. A negative count makes ArrayList
                // throw IllegalArgumentException, and a count of 0 yields an empty list.
                val evacuationTypeDetail = ArrayList<EvacuationTypeDetail>(evacuationTypeSize)
                for (i in 0 until evacuationTypeSize) {
                    evacuationTypeDetail.add(EvacuationTypeDetail.CREATOR.createFromParcel(parcel))
                }
                return TopArea(imageUrl = imageUrl, points = points, disaster = disaster!!, evacuationType = evacuationType!!, evacuationTypeDetail = evacuationTypeDetail)
            }

            override fun newArray(size: Int): Array<TopArea?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class ShelterInfo(
        @SerialName("emergency_shelter_url") val emergencyShelterUrl: String,
        val message: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(emergencyShelterUrl)
            parcel.writeString(message)
        }

        class Creator : Parcelable.Creator<ShelterInfo> {
            override fun createFromParcel(parcel: Parcel): ShelterInfo {
                // The URL is read before the message, matching writeToParcel.
                val url = parcel.readString()!!
                val message = parcel.readString()!!
                return ShelterInfo(emergencyShelterUrl = url, message = message)
            }

            override fun newArray(size: Int): Array<ShelterInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShelterInfo> = Creator()
        }
    }
}
