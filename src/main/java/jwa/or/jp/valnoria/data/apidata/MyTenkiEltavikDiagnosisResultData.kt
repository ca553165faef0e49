/*
 * Models a hazard diagnosis response that is decoded from JSON with kotlinx.serialization and
 * passed between Android components as a Parcelable. fromJson decodes the version/result object
 * into MyTenkiEltavikResult and wraps it. writeToParcel walks the tree depth-first: each nested
 * type writes its own fields in a fixed order, and its CREATOR reads them back in exactly that
 * order. Lists are written as an Int count followed by their elements, so each writer must change
 * together with its reader, or every later field is read from the wrong offset. DangerLevelArea is
 * the one type whose parcel code is generated by @Parcelize.
 */
package jwa.or.jp.valnoria.data.apidata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * In JSON terms this wrapper has a single result property. fromJson does not decode the wrapper
 * itself; it decodes MyTenkiEltavikResult directly, so the top level of the input JSON is the
 * object holding version and result.
 */
@Serializable
data class MyTenkiEltavikDiagnosisResultData(
    val result: MyTenkiEltavikResult
): Parcelable {
    /**
     * Parcel layout: the three strings of evacuationAdvice, an Int count, that many detail
     * entries, then the same pattern for evacuationLifeAdvice and its details. For example, two
     * advice details and no life details give 3 strings, Int 2, 4 strings, 3 strings, Int 0.
     */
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
                // Reads in the same order writeToParcel wrote. The first advice object and its
                // list fill the first two constructor parameters, and the second pair fills the
                // last two.
                override fun createFromParcel(parcel: Parcel): AdviceArea {
                    val atEvacuateAdvice = EvacuationAdvice.CREATOR.createFromParcel(parcel)
                    // The count written before the list both presizes the ArrayList and bounds the
                    // loop. A negative value from a misaligned parcel makes the ArrayList
                    // constructor throw IllegalArgumentException.
                    val atEvacuationAdviceDetailNum = parcel.readInt()
                    val atEvacuationAdviceDetailList = ArrayList<EvacuationAdviceDetail>(
                        atEvacuationAdviceDetailNum)
                    repeat(atEvacuationAdviceDetailNum) {
                        atEvacuationAdviceDetailList.add(EvacuationAdviceDetail.CREATOR
                            .createFromParcel(parcel))
                    }
                    // This read must come after the whole first detail list has been consumed,
                    // because those list elements sit between the two advice objects in the
                    // parcel.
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

        /**
         * Zero means the parcel holds no file descriptors; every type in this file returns 0 for
         * the same reason.
         */
        override fun describeContents(): Int = 0

        /**
         * Nested objects are written inline through their own writeToParcel, not through
         * writeParcelable, so no class name goes into the parcel. That is why the creator must
         * call each nested CREATOR directly and in this order.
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

    /**
     * One entry of Result.apiErrors. Its parcel form is two strings, dataType followed by url.
     */
    @Serializable
    data class ApiError(
        @SerialName("data_type")
        val dataType: String,
        val url: String,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dataType)
            parcel.writeString(url)
        }

        class Creator: Parcelable.Creator<ApiError> {
            override fun createFromParcel(parcel: Parcel): ApiError {
                // The !! assertions hold because writeToParcel always writes non-null strings. A
                // parcel written any other way would throw NullPointerException here.
                return ApiError(
                        dataType = parcel.readString()!!,
                        url = parcel.readString()!!,
                    )
            }

            override fun newArray(size: Int): Array<ApiError?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The CREATOR field points at the named Creator class; Parcelable lookup needs only the
         * field.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApiError> = Creator()
        }
    }


    @Parcelize
    @Serializable
    data class DangerLevelArea(
        @SerialName("shaking_risk") val shakingRisk: Int,
        @SerialName("earthquake_risk") val earthquakeRisk: EarthquakeRisk,
        @SerialName("flood_risk") val floodRisk: Int,
        @SerialName("river_name") val riverName: String,
        @SerialName("flood_depth") val floodDepth: String,
        @SerialName("flood_depth_message") val floodDepthMessage: String,
        @SerialName("landslide_risk") val landslideRisk: String,
        @SerialName("tsunami_risk") val tsunamiRisk: String,
        val icons: List<Icon>,
        @SerialName("alert_level") val alertLevel: String,
    ) : Parcelable {

    }

    /**
     * Held by DangerLevelArea.earthquakeRisk. It is written as three strings in the order 6
     * strong, 6 weak, 5 strong, which is the order the creator reads them back.
     */
    @Serializable
    data class EarthquakeRisk(
        @SerialName("earthquake_risk_6_strong_ratio") val earthquakeRisk6StrongRatio: String,
        @SerialName("earthquake_risk_6_weak_ratio") val earthquakeRisk6WeakRatio: String,
        @SerialName("earthquake_risk_5_strong_ratio") val earthquakeRisk5StrongRatio: String,
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(earthquakeRisk6StrongRatio)
            parcel.writeString(earthquakeRisk6WeakRatio)
            parcel.writeString(earthquakeRisk5StrongRatio)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EarthquakeRisk> =
                object : Parcelable.Creator<EarthquakeRisk> {
                    // Positional arguments must match the write order above. All three values are
                    // String, so swapping two reads would compile but mix up the ratios.
                    override fun createFromParcel(parcel: Parcel) = EarthquakeRisk(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                    override fun newArray(size: Int) = arrayOfNulls<EarthquakeRisk>(size)
                }
        }
    }

    /**
     * Used for both halves of AdviceArea. It is written as three strings: title, image URL, then
     * subtitle.
     */
    @Serializable
    data class EvacuationAdvice(
        @SerialName("evacuation_title") val evacuationTitle: String,
        @SerialName("evacuation_image_url") val evacuationImageUrl: String,
        @SerialName("evacuation_sub_title") val evacuationSubTitle: String,
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(evacuationTitle)
            parcel.writeString(evacuationImageUrl)
            parcel.writeString(evacuationSubTitle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EvacuationAdvice> =
                object : Parcelable.Creator<EvacuationAdvice> {
                    // Reads title, image URL and subtitle positionally. Each read asserts
                    // non-null, which matches the non-null strings writeToParcel writes.
                    override fun createFromParcel(parcel: Parcel) = EvacuationAdvice(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                    override fun newArray(size: Int) = arrayOfNulls<EvacuationAdvice>(size)
                }
        }
    }

    /**
     * Element type of both AdviceArea detail lists. It is written as two strings, title then text,
     * with the list count written by AdviceArea.
     */
    @Serializable
    data class EvacuationAdviceDetail(
        @SerialName("evacuation_advice_title")
        val evacuationAdviceTitle: String,
        @SerialName("evacuation_advice_text")
        val evacuationAdviceText: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(evacuationAdviceTitle)
            parcel.writeString(evacuationAdviceText)
        }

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

    /**
     * Adds nothing to the parcel beyond its single EvacuationTypeText, so its layout is exactly
     * that object's layout: an Int followed by two strings.
     */
    @Serializable
    data class EvacuationTypeDetail(
        @SerialName("evacuation_type_text")
        val evacuationTypeText: EvacuationTypeText,
    ) : Parcelable {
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
            // The flag is stored as an Int, 1 for true and 0 for false. The creator maps any
            // non-zero Int back to true.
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
                // The first read is the flag Int written above, then the color string, then the
                // text string.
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

    /**
     * Its parcel form is only the two doubles of PositionForGoogleMap.
     */
    @Serializable
    data class HazardGoogleMap(
        @SerialName("position_for_google_map") val positionForGoogleMap: PositionForGoogleMap
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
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


    /**
     * Parcel layout: the map position (two doubles), the city name, the shelter URL and message,
     * an Int count, then three strings for each HazardMapInfo. With one map info entry that is 2
     * doubles, 1 string, 2 strings, Int 1 and 3 strings.
     */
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

        override fun writeToParcel(dest: Parcel, flags: Int) {
            hazardGoogleMap.writeToParcel(dest, flags)
            dest.writeString(pinnedFullCityName)
            shelterInfo.writeToParcel(dest, flags)
            dest.writeInt(hazardMapInfo.size)
            for(item in hazardMapInfo){
                item.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<HazardMapArea> {
                override fun createFromParcel(parcel: Parcel): HazardMapArea {
                    val map = HazardGoogleMap.CREATOR.createFromParcel(parcel)
                    val name = parcel.readString()!!
                    val shelter = ShelterInfo.CREATOR.createFromParcel(parcel)
                    val size = parcel.readInt()
                    // The count read just before presizes the list and bounds the loop, so exactly
                    // as many entries are consumed as were written. A count of 0 yields an empty
                    // list.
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

    /**
     * The version string comes before the whole Result tree in the parcel.
     */
    @Serializable
    data class MyTenkiEltavikResult(
        val version: String,
        val result: Result
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(version)
            result.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MyTenkiEltavikResult> = Creator()
        }

        /**
         * Reads version first, then hands the rest of the parcel to Result.CREATOR.
         */
        class Creator : Parcelable.Creator<MyTenkiEltavikResult> {
            override fun createFromParcel(parcel: Parcel) = MyTenkiEltavikResult(
                parcel.readString()!!,
                Result.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MyTenkiEltavikResult>(size)
        }
    }

    /**
     * Element type of DangerLevelArea.icons. Its parcel form is the image URL, then the label.
     */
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
            override fun createFromParcel(parcel: Parcel) = Icon(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Icon>(size)
        }
    }

    /**
     * Element type of HazardMapArea.hazardMapInfo. It is written as three strings: icon, label,
     * url.
     */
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

    /**
     * Stored as two raw doubles, lat before lng. Both are Double, so if the writer and reader
     * disagreed on the order, the coordinates would swap silently with no error.
     */
    @Serializable
    data class PositionForGoogleMap (
        val lat: Double,
        val lng: Double
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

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


    /**
     * apiErrors defaults to an empty list, so JSON without api_errors still decodes. Every other
     * property has no default, so its absence makes decoding throw.
     */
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
         * This order defines the parcel layout and must match Creator.createFromParcel: the four
         * area objects, the goods URL string, then an Int count followed by each ApiError.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            topArea.writeToParcel(dest, flags)
            dangerLevelArea.writeToParcel(dest, flags)
            hazardMapArea.writeToParcel(dest, flags)
            adviceArea.writeToParcel(dest, flags)
            dest.writeString(pasoboPersonalGoodsUrl)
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
                // DangerLevelArea has no hand-written CREATOR, so the @Parcelize-generated one is
                // fetched here. It consumes exactly what the generated writeToParcel wrote in
                // writeToParcel above.
                val dangerLevelArea = parcelableCreator<DangerLevelArea>().createFromParcel(source)
                val hazardMapArea = HazardMapArea.CREATOR.createFromParcel(source)
                val adviceArea = AdviceArea.CREATOR.createFromParcel(source)
                val pasoboPersonalGoodsUrl = source.readString()!!
                val size = source.readInt()
                // An empty apiErrors list round-trips as a count of 0 and is passed explicitly to
                // the constructor, so the default value is not involved.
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

    /**
     * Parcel layout: the image URL, the points list, disaster, the evacuation type, then an Int
     * count and each EvacuationTypeDetail.
     */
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
            // writeStringList writes its own length prefix, so no separate count is written here.
            // createStringArrayList in the creator reads that prefix back.
            parcel.writeStringList(points)
            parcel.writeString(disaster)
            parcel.writeString(evacuationType)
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
                val imageUrl = parcel.readString()!!
                val points = parcel.createStringArrayList()!!
                // disaster and evacuationType are read as nullable and asserted only when TopArea
                // is constructed. By then the detail list has also been read, so a null string
                // fails only after the whole TopArea section has been consumed.
                val disaster = parcel.readString()
                val evacuationType = parcel.readString()
                val evacuationTypeSize = parcel.readInt()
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

    /**
     * Written as two strings, the emergency shelter URL and then the message. The Creator class
     * comes before the companion, which is fine because CREATOR just instantiates it when the
     * class is initialized.
     */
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

    /**
     * The outer object adds no data of its own to the parcel, so reading it is just
     * MyTenkiEltavikResult.CREATOR.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> = object : Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
            override fun createFromParcel(parcel: Parcel): MyTenkiEltavikDiagnosisResultData {
                return MyTenkiEltavikDiagnosisResultData(MyTenkiEltavikResult.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MyTenkiEltavikDiagnosisResultData?> = arrayOfNulls(size)
        }

        /**
         * Uses the default Json configuration, so unknown keys or a missing required field throw
         * SerializationException. The input must be the version/result object itself, not another
         * object that wraps it under a result key.
         */
        fun fromJson(fileString: String): MyTenkiEltavikDiagnosisResultData {
            val result = Json.decodeFromString(MyTenkiEltavikDiagnosisResultData.MyTenkiEltavikResult.serializer(), fileString)
            return MyTenkiEltavikDiagnosisResultData(result)
        }
    }

    /**
     * Builds the same object as the companion CREATOR by delegating to
     * MyTenkiEltavikResult.CREATOR.
     */
    class Creator : Parcelable.Creator<MyTenkiEltavikDiagnosisResultData> {
        override fun createFromParcel(parcel: Parcel) =
            MyTenkiEltavikDiagnosisResultData(MyTenkiEltavikResult.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<MyTenkiEltavikDiagnosisResultData>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the inner result with no extra header, matching the creators above, which read
     * it back with MyTenkiEltavikResult.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result.writeToParcel(parcel, flags)
    }
}
