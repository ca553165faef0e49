package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.JsonProvider

@Serializable
class MyTenkiEltavikDiagnosisResultData(val result: MyTenkiEltavikResult) : Parcelable {
    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the result's own fields with no wrapper header, so
        // createFromParcel must read them back through MyTenkiEltavikResult.CREATOR.
        result.writeToParcel(parcel, flags)
    }

    companion object {
        // The JSON holds a bare result object, which is wrapped here.
        fun fromJson(json: String): MyTenkiEltavikDiagnosisResultData {
            // Malformed JSON or a missing required field throws here; nothing is caught.
            val result = JsonProvider.json().decodeFromString(MyTenkiEltavikResult.serializer(), json)
            return MyTenkiEltavikDiagnosisResultData(result)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> =
            object : Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
                override fun createFromParcel(parcel: Parcel) = MyTenkiEltavikDiagnosisResultData(
                    MyTenkiEltavikResult.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<MyTenkiEltavikDiagnosisResultData>(size)
            }
    }

    @Serializable
    data class EarthquakeRisk(
        @SerialName("earthquake_risk_6_strong_ratio") val earthquakeRisk6StrongRatio: String,
        @SerialName("earthquake_risk_6_weak_ratio") val earthquakeRisk6WeakRatio: String,
        @SerialName("earthquake_risk_5_strong_ratio") val earthquakeRisk5StrongRatio: String,
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Fields are positional: the write order must match the read order in CREATOR, here 6
            // strong, 6 weak, then 5 strong.
            parcel.writeString(earthquakeRisk6StrongRatio)
            parcel.writeString(earthquakeRisk6WeakRatio)
            parcel.writeString(earthquakeRisk5StrongRatio)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EarthquakeRisk> =
                object : Parcelable.Creator<EarthquakeRisk> {
                    // The `!!` throws if the parcel holds a null here, which writeToParcel cannot
                    // produce because every field is non-null.
                    override fun createFromParcel(parcel: Parcel) = EarthquakeRisk(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                    override fun newArray(size: Int) = arrayOfNulls<EarthquakeRisk>(size)
                }
        }
    }

    @Serializable
    data class EvacuationAdvice(
        @SerialName("evacuation_title") val evacuationTitle: String,
        @SerialName("evacuation_image_url") val evacuationImageUrl: String,
        @SerialName("evacuation_sub_title") val evacuationSubTitle: String,
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Title, image URL, sub title: keep this order in step with createFromParcel.
            parcel.writeString(evacuationTitle)
            parcel.writeString(evacuationImageUrl)
            parcel.writeString(evacuationSubTitle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EvacuationAdvice> =
                object : Parcelable.Creator<EvacuationAdvice> {
                    override fun createFromParcel(parcel: Parcel) = EvacuationAdvice(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                    override fun newArray(size: Int) = arrayOfNulls<EvacuationAdvice>(size)
                }
        }
    }
}
