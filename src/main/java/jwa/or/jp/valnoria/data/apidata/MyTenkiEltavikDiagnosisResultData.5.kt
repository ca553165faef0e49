package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.JsonProvider
import unnamed.SettingsRepository

@Serializable
data class MyTenkiEltavikDiagnosisResultData(
    val result: MyTenkiEltavikResult,
) : Parcelable {

    companion object {
        /**
         * The input is the bare result object, not one wrapped under a "result" key. It is decoded
         * as MyTenkiEltavikResult and then wrapped here.
         */
        fun fromJson(str: String): MyTenkiEltavikDiagnosisResultData {
            val json: SettingsRepository = JsonProvider.provide()

            val data = json.decode(MyTenkiEltavikResult.serializer(), str)
            return MyTenkiEltavikDiagnosisResultData(data)
        }

        @JvmField
        val CREATOR = object: Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
            override fun createFromParcel(parcel: Parcel): MyTenkiEltavikDiagnosisResultData {
                // The result is read straight from the start of this object's data, with no marker
                // or null flag before it, so the layout is the result's own.
                return MyTenkiEltavikDiagnosisResultData(MyTenkiEltavikResult.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MyTenkiEltavikDiagnosisResultData?> {
                return arrayOfNulls(size)
            }
        }

    }

    @Serializable
    data class EvacuationAdviceDetail(
        @SerialName("evacuation_advice_title")
        val evacuationAdviceTitle: String,
        @SerialName("evacuation_advice_text")
        val evacuationAdviceText: String
    ) : Parcelable {
        /**
         * The write order must match the two reads in CREATOR. Both fields are non-null Strings,
         * so the !! reads hold for parcels written here.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(evacuationAdviceTitle)
            parcel.writeString(evacuationAdviceText)
        }

        /**
         * 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<EvacuationAdviceDetail> {
                override fun createFromParcel(parcel: Parcel): EvacuationAdviceDetail {
                    return EvacuationAdviceDetail(
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<EvacuationAdviceDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    @Serializable
    data class EvacuationTypeDetail(
        @SerialName("evacuation_type_text")
        val evacuationTypeText: EvacuationTypeText,
    ) : Parcelable {
        /**
         * The text is written inline with no null flag or type tag, so this class's parcel layout
         * is exactly EvacuationTypeText's.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            evacuationTypeText.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<EvacuationTypeDetail> {
                override fun createFromParcel(parcel: Parcel): EvacuationTypeDetail {
                    return EvacuationTypeDetail(
                        EvacuationTypeText.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<EvacuationTypeDetail?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }

    @Serializable
    data class EvacuationTypeText(
        @SerialName("is_high_light")
        val isHighLight: Boolean,
        @SerialName("high_light_text_color")
        val highLightTextColor: String,
        val text: String
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag is stored as an int, true as 1 and false as 0, and any nonzero value reads
            // back as true. The order (flag, colour, text) must match createFromParcel.
            parcel.writeInt(if (isHighLight) 1 else 0)
            parcel.writeString(highLightTextColor)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<EvacuationTypeText> {
                override fun createFromParcel(parcel: Parcel): EvacuationTypeText {
                    return EvacuationTypeText(
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<EvacuationTypeText?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }
}
