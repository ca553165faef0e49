package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.JsonProvider

@Serializable
class MyTenkiEltavikDiagnosisResultData(val result: MyTenkiEltavikResult) : Parcelable {

    @Serializable
    data class MyTenkiEltavikResult(
        val version: String,
        val result: Result
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(version)
            // Result is written inline rather than through writeParcelable, so Result.CREATOR must
            // read it back at exactly this position, right after version.
            result.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MyTenkiEltavikResult> = Creator()
        }

        class Creator : Parcelable.Creator<MyTenkiEltavikResult> {
            /**
             * Reads must follow the same order as writeToParcel: version, then the inline Result.
             * The !! throws if a null string is read back.
             */
            override fun createFromParcel(parcel: Parcel) = MyTenkiEltavikResult(
                parcel.readString()!!,
                Result.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MyTenkiEltavikResult>(size)
        }
    }

    @Serializable
    data class Icon(
        @SerialName("image_url") val imageUrl: String,
        @SerialName("image_label") val imageLabel: String,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(imageLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Icon> = Creator()
        }

        class Creator : Parcelable.Creator<Icon> {
            /**
             * The order must match writeToParcel: imageUrl, then imageLabel.
             */
            override fun createFromParcel(parcel: Parcel) = Icon(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Icon>(size)
        }
    }

    @Serializable
    data class HazardMapInfo(
        val icon: String,
        val label: String,
        val url: String,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            parcel.writeString(label)
            parcel.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HazardMapInfo> = Creator()
        }

        class Creator : Parcelable.Creator<HazardMapInfo> {
            override fun createFromParcel(parcel: Parcel) = HazardMapInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<HazardMapInfo>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> = Creator()

        /**
         * The JSON top level is the MyTenkiEltavikResult object itself, and this wraps it.
         * Malformed input throws from decodeFromString.
         */
        fun fromJson(str: String): MyTenkiEltavikDiagnosisResultData {
            return MyTenkiEltavikDiagnosisResultData(
                JsonProvider.json().decodeFromString(MyTenkiEltavikResult.serializer(), str)
            )
        }

    }

    class Creator : Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
        /**
         * The parcel holds only the inner result's layout, with no extra header for this wrapper.
         */
        override fun createFromParcel(parcel: Parcel) =
            MyTenkiEltavikDiagnosisResultData(MyTenkiEltavikResult.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<MyTenkiEltavikDiagnosisResultData>(size)
    }
}
