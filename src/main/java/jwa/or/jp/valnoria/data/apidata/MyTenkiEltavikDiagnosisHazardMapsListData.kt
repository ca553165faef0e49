/*
 * Holds area and center lists decoded from the serialized "area" and "center" fields and moves
 * them through Android parcels. writeToParcel writes each list as its size followed by its
 * elements, and Creator.createFromParcel reads them back in that same order, so a change to one
 * side needs the same change on the other. CREATOR exposes that reader to the Parcelable
 * mechanism.
 */
package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.Area
import unnamed.Center

@Serializable
data class MyTenkiEltavikDiagnosisHazardMapsListData(
    @SerialName("area") val areaList: List<Area>,
    @SerialName("center") val centerList: List<Center>
) : Parcelable, ApiData {

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many elements follow.
        parcel.writeInt(areaList.size)
        areaList.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeInt(centerList.size)
        centerList.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<MyTenkiEltavikDiagnosisHazardMapsListData> {

        // Elements are read as written; the list casts carry no runtime check.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MyTenkiEltavikDiagnosisHazardMapsListData {

            // A parcel written from two areas and no centers holds 2, area, area, 0: this reads 2
            // and loops twice, then the center size reads 0 and its loop does nothing.
            val areaListSize = parcel.readInt()
            var areaList = ArrayList<Area?>(areaListSize)
            repeat(areaListSize) {
                areaList.add(parcel.readParcelable(MyTenkiEltavikDiagnosisHazardMapsListData::class.java.classLoader))
            }

            val centerListSize = parcel.readInt()
            var centerList = ArrayList<Center?>(centerListSize)
            repeat(centerListSize) {
                centerList.add(parcel.readParcelable(MyTenkiEltavikDiagnosisHazardMapsListData::class.java.classLoader))
            }
            return MyTenkiEltavikDiagnosisHazardMapsListData(areaList as List<Area>, centerList as List<Center>)
        }

        override fun newArray(size: Int): Array<MyTenkiEltavikDiagnosisHazardMapsListData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisHazardMapsListData> = Creator()
    }

}
