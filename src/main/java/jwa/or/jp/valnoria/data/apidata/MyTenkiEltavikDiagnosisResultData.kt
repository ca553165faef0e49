package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.JsonProvider

@Serializable
data class MyTenkiEltavikDiagnosisResultData(
    val result: MyTenkiEltavikResult
): Parcelable {
    @Serializable
    data class AdviceArea(
        @SerialName("evacuation_advice")
        val evacuationAdvice: EvacuationAdvice, // 避難の判断基準
        @SerialName("evacuation_advice_detail")
        val evacuationAdviceDetail: List<EvacuationAdviceDetail>, // 避難の判断
        @SerialName("evacuation_life_advice")
        val evacuationLifeAdvice: EvacuationAdvice, // 避難生活の判断基準
        @SerialName("evacuation_life_advice_detail")
        val evacuationLifeAdviceDetail: List<EvacuationAdviceDetail> // 避難生活の判断
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdviceArea> = object : Parcelable.Creator<AdviceArea> {
                override fun createFromParcel(parcel: Parcel): AdviceArea {
                    // Reads must follow the order of writeToParcel exactly: advice, detail count,
                    // details, then the same for life advice. Any reordering shifts every later
                    // read.
                    val atEvacuateAdvice = EvacuationAdvice.CREATOR.createFromParcel(parcel)
                    // The count written ahead of the entries says how many details to read. A
                    // count of 0 reads nothing and yields an empty list.
                    val atEvacuationAdviceDetailNum = parcel.readInt()
                    val atEvacuationAdviceDetailList = ArrayList<EvacuationAdviceDetail>(
                        atEvacuationAdviceDetailNum)
                    repeat(atEvacuationAdviceDetailNum) {
                        atEvacuationAdviceDetailList.add(EvacuationAdviceDetail.CREATOR
                            .createFromParcel(parcel))
                    }
                    // This second block fills evacuationLifeAdvice and its details.
                    val afterEvacuateAdvice = EvacuationAdvice.CREATOR.createFromParcel(parcel)
                    val afterEvacuationAdviceDetailNum = parcel.readInt()
                    val afterEvacuationAdviceDetailList = ArrayList<EvacuationAdviceDetail>(
                        afterEvacuationAdviceDetailNum)
                    repeat(afterEvacuationAdviceDetailNum) {
                        afterEvacuationAdviceDetailList.add(EvacuationAdviceDetail.CREATOR
                            .createFromParcel(parcel))
                    }
                    return AdviceArea(
                        atEvacuateAdvice,
                        atEvacuationAdviceDetailList,
                        afterEvacuateAdvice,
                        afterEvacuationAdviceDetailList
                    )
                }

                override fun newArray(size: Int): Array<AdviceArea?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Keep this in step with createFromParcel. Each list is written as its size followed by
         * its entries, so 2 details become 2 and then two entries.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            evacuationAdvice.writeToParcel(parcel, flags)
            parcel.writeInt(evacuationAdviceDetail.size)
            evacuationAdviceDetail.forEach { it.writeToParcel(parcel, flags) }
            evacuationLifeAdvice.writeToParcel(parcel, flags)
            parcel.writeInt(evacuationLifeAdviceDetail.size)
            evacuationLifeAdviceDetail.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> = object : Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
            override fun createFromParcel(parcel: Parcel): MyTenkiEltavikDiagnosisResultData {
                return MyTenkiEltavikDiagnosisResultData(MyTenkiEltavikResult.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MyTenkiEltavikDiagnosisResultData?> = arrayOfNulls(size)
        }

        fun fromJson(json: String): MyTenkiEltavikDiagnosisResultData {
            val parser = JsonProvider.json()
            // The JSON holds the result object itself, not an object with a "result" key. It is
            // wrapped here.
            val data: MyTenkiEltavikResult = parser.decodeFromString(MyTenkiEltavikResult.serializer(), json)
            return MyTenkiEltavikDiagnosisResultData(result = data)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The wrapper writes nothing of its own, so its parcel bytes are exactly those of result,
     * matching createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result.writeToParcel(parcel, flags)
    }
}
