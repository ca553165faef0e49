/*
 * Carries area and center lists that Gson reads from the area and center keys, and flattens them
 * into an Android Parcel by hand. writeToParcel writes each list as its size followed by each
 * element's own parcel form, areas first. The nested Creator reads them back in that same order,
 * so the two sides must change together.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import jwa.or.jp.valnoria.others.model.data.AreaData
import jwa.or.jp.valnoria.others.model.data.CenterData
import kotlinx.parcelize.parcelableCreator

data class MyTenkiEltavikDiagnosisHazardMapsListData(@SerializedName("area")
                                                    val areaList: List<AreaData>,
                                                    @SerializedName("center")
                                                    val centerList: List<CenterData>
) : Parcelable, ApiData {
    override fun describeContents() = 0

    /**
     * An empty list writes just a zero count, which reads back as an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        areaList.apply {
            writeInt(size)
            forEach { it.writeToParcel(dest, flags) as Unit }
        }

        centerList.apply {
            writeInt(size)
            forEach { it.writeToParcel(dest, flags) as Unit }
        }

        // Makes the with block return Unit instead of the centerList that apply yields.
        Unit
    }

    companion object {
        /**
         * Android reads this static field by name when unparcelling.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisHazardMapsListData> = Creator()
    }

    class Creator: Parcelable.Creator<MyTenkiEltavikDiagnosisHazardMapsListData> {
        override fun createFromParcel(parcel: Parcel) : MyTenkiEltavikDiagnosisHazardMapsListData = with (parcel) {

            (readInt().let { count ->
                ArrayList<AreaData>(count).apply {
                    // The pair's left side runs first, so all areas are read before the center
                    // count.
                    repeat(count) { add(parcelableCreator<AreaData>().createFromParcel(parcel)) }
                }
            } to readInt().let { count ->
                ArrayList<CenterData>(count).apply {
                    repeat (count) { add(parcelableCreator<CenterData>().createFromParcel(parcel)) }
                }
            }).let { MyTenkiEltavikDiagnosisHazardMapsListData(it.first, it.second) }
        }

        override fun newArray(size: Int): Array<MyTenkiEltavikDiagnosisHazardMapsListData?> = arrayOfNulls(size)
    }
}
