package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.JsonProvider

@Serializable
class MyTenkiEltavikDiagnosisResultData(private val result: MyTenkiEltavikResult) : Parcelable {
    companion object {
        fun fromJson(s: String): MyTenkiEltavikDiagnosisResultData {
            // The JSON is decoded as a bare MyTenkiEltavikResult and then wrapped, so it does not
            // use this class's own serializer.
            val result = JsonProvider.getJson().decodeFromString(MyTenkiEltavikResult.serializer(), s)
            return MyTenkiEltavikDiagnosisResultData(result)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> = Creator()
    }

    class Creator : Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
        override fun createFromParcel(parcel: Parcel): MyTenkiEltavikDiagnosisResultData {
            // Reads the parcel exactly as writeToParcel below writes it: only the result's own
            // fields, with no wrapper data before or after them.
            val result = MyTenkiEltavikResult.CREATOR.createFromParcel(parcel)
            return MyTenkiEltavikDiagnosisResultData(result)
        }

        override fun newArray(size: Int): Array<MyTenkiEltavikDiagnosisResultData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Serializable
    data class ApiError(
        @SerialName("data_type")
        val dataType: String,
        val url: String,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match Creator.createFromParcel; the reads use !!, so a parcel with a
         * null string throws there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dataType)
            parcel.writeString(url)
        }

        class Creator: Parcelable.Creator<ApiError> {
            override fun createFromParcel(parcel: Parcel): ApiError {
                return ApiError(
                        dataType = parcel.readString()!!,
                        url = parcel.readString()!!,
                    )
            }

            override fun newArray(size: Int): Array<ApiError?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApiError> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result.writeToParcel(parcel, flags)
    }
}
