/*
 * Models a disaster-risk diagnosis API response as a tree of immutable data classes that Gson
 * fills from JSON and Parcelize lets travel through Android Parcels. fromJson parses the JSON root
 * into MyTenkiEltavikResult, which holds a version and a Result, and then wraps it in the outer
 * class; the outer class has no JSON key of its own. Result groups the top, danger level, hazard
 * map and advice areas, which the screen shows. Every nested class is Parcelable, so the whole
 * tree can be written to a Parcel in one step.
 */
package jwa.or.jp.valnoria.others.model.data

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

//マイ天気防災のAPI用のデータです
@Parcelize
data class MyTenkiEltavikDiagnosisResultData(
        val result: MyTenkiEltavikResult
): Parcelable {

    /**
     * Body of the response under the "result" key. The apiErrors default is used only when Kotlin
     * code builds a Result directly. Gson creates instances without calling this constructor, so a
     * missing "api_errors" key is not replaced with an empty list.
     */
    @Parcelize
    data class Result(
            //トップエリアの処理
            @SerializedName("top_area")
            val topArea: TopArea,

            //危険レベルエリアの処理
            @SerializedName("danger_level_area")
            val dangerLevelArea: DangerLevelArea,

            //ハザードマップエリアの処理
            @SerializedName("hazard_map_area")
            val hazardMapArea: HazardMapArea,

            //アドバイスエリアの処理
            @SerializedName("advice_area")
            val adviceArea: AdviceArea,

            @SerializedName("pasobo_personal_goods_url")
            val pasoboPersonalGoodsUrl: String,

            @SerializedName("api_errors")
            val apiErrors: List<ApiError> = emptyList()
    ): Parcelable

    /**
     * Matches the JSON root. Its "version" and "result" keys bind by property name, since these
     * properties carry no SerializedName.
     */
    @Parcelize
    data class MyTenkiEltavikResult(
            val version: String,
            val result: Result
    ) : Parcelable


    /**
     * Each entry pairs a data type with the URL of a call that reported an error.
     */
    @Parcelize
    data class ApiError(
            @SerializedName("data_type")
            val dataType: String,
            val url: String
    ) : Parcelable

    /**
     * The property names are the JSON keys themselves, so renaming a property here changes what
     * Gson reads.
     */
    @Parcelize
    data class HazardMapInfo(
            val icon: String,
            val label: String,
            val url: String
    ): Parcelable

    /**
     * Both the image URL and its label are plain strings and are not checked here.
     */
    @Parcelize
    data class Icon(
            @SerializedName("image_url")
            val imageUrl: String,
            @SerializedName("image_label")
            val imageLabel: String
    ): Parcelable

    /**
     * Pairs an emergency shelter link with the message shown beside it.
     */
    @Parcelize
    data class ShelterInfo(
            @SerializedName("emergency_shelter_url")
            val emergencyShelterUrl: String,
            val message: String
    ): Parcelable

    /**
     * Gson reads JSON numbers into these Doubles, for example 35.68 and 139.76.
     */
    @Parcelize
    data class PositionForGoogleMap(
            val lat: Double,
            val lng: Double
    ): Parcelable

    //アドバイスエリアの処理
    @Parcelize
    data class AdviceArea(
            @SerializedName("evacuation_advice")
            val evacuationAdvice: EvacuationAdvice,

            @SerializedName("evacuation_advice_detail")
            val evacuationAdviceDetail: List<EvacuationAdviceDetail>,

            @SerializedName("evacuation_life_advice")
            val evacuationLifeAdvice: EvacuationAdvice,

            @SerializedName("evacuation_life_advice_detail")
            val evacuationLifeAdviceDetail: List<EvacuationAdviceDetail>
    ): Parcelable

    /**
     * AdviceArea uses one list of these for evacuation advice and another for evacuation life
     * advice.
     */
    @Parcelize
    data class EvacuationAdviceDetail(
            @SerializedName("evacuation_advice_title")
            val evacuationAdviceTitle: String,

            @SerializedName("evacuation_advice_text")
            val evacuationAdviceText: String
    ): Parcelable

    /**
     * Used twice in AdviceArea, for both the evacuation and the evacuation life headings.
     */
    @Parcelize
    data class EvacuationAdvice(
            @SerializedName("evacuation_title")
            val evacuationTitle: String,

            @SerializedName("evacuation_image_url")
            val evacuationImageUrl: String,

            @SerializedName("evacuation_sub_title")
            val evacuationSubTitle: String
    ): Parcelable

    //ハザードマップエリアの処理
    @Parcelize
    data class HazardMapArea(
            @SerializedName("hazard_google_map")
            val hazardGoogleMap: HazardGoogleMap,

            @SerializedName("pinned_full_city_name")
            val pinnedFullCityName: String,

            @SerializedName("shelter_info")
            val shelterInfo: ShelterInfo,

            @SerializedName("hazard_map_info")
            val hazardMapInfo: List<HazardMapInfo>
    ): Parcelable

    /**
     * The points list holds plain strings in the order the JSON gives them.
     */
    @Parcelize
    data class TopArea(
            @SerializedName("image_url")
            val imageUrl: String,

            val points : List<String>,

            val disaster : String,

            @SerializedName("evacuation_type")
            val evacuationType : String,

            @SerializedName("evacuation_type_detail")
            val evacuationTypeDetail : List<EvacuationTypeDetail>
    ): Parcelable

    /**
     * Each detail wraps exactly one text object found under "evacuation_type_text".
     */
    @Parcelize
    data class EvacuationTypeDetail(
            @SerializedName("evacuation_type_text")
            val evacuationTypeText: EvacuationTypeText
    ): Parcelable

    /**
     * The highlight colour stays a string; nothing here parses or checks it.
     */
    @Parcelize
    data class EvacuationTypeText(
            @SerializedName("is_high_light")
            val isHighLight : Boolean,

            @SerializedName("high_light_text_color")
            val highLightTextColor: String,

            val text : String
    ): Parcelable

    @Parcelize
    data class HazardGoogleMap(
            @SerializedName("position_for_google_map")
            val positionForGoogleMap: PositionForGoogleMap
    ): Parcelable

    /**
     * Only shakingRisk and floodRisk are numeric, so Gson must find numbers that fit an Int there.
     * The other risk values, the depth and the alert level are kept as strings.
     */
    @Parcelize
    data class DangerLevelArea(
            @SerializedName("shaking_risk")
            val shakingRisk: Int,
            @SerializedName("earthquake_risk")
            val earthquakeRisk: EarthquakeRisk,
            @SerializedName("flood_risk")
            val floodRisk: Int,
            @SerializedName("river_name")
            val riverName: String,
            @SerializedName("flood_depth")
            val floodDepth: String,
            @SerializedName("flood_depth_message")
            val floodDepthMessage: String,
            @SerializedName("landslide_risk")
            val landslideRisk: String,
            @SerializedName("tsunami_risk")
            val tsunamiRisk: String,
            val icons: List<Icon>,
            @SerializedName("alert_level")
            val alertLevel: String,
    ): Parcelable

    /**
     * The three ratios are kept as strings, so any arithmetic on them needs parsing first.
     */
    @Parcelize
    data class EarthquakeRisk(
            @SerializedName("earthquake_risk_6_strong_ratio")
            val earthquakeRisk6StrongRatio: String,
            @SerializedName("earthquake_risk_6_weak_ratio")
            val earthquakeRisk6WeakRatio: String,
            @SerializedName("earthquake_risk_5_strong_ratio")
            val earthquakeRisk5StrongRatio: String
    ): Parcelable

    companion object {
        /**
         * Builds the whole tree from one response body and returns the wrapper.
         */
        fun fromJson(jsonString: String): MyTenkiEltavikDiagnosisResultData {
            // A new Gson is made on each call, so calls share no state.
            val gson = Gson()
            // Gson parses the inner MyTenkiEltavikResult (the "version" and "result" keys), and
            // this class only wraps it. Gson returns null for empty input, so the !! throws a
            // NullPointerException there, while malformed JSON throws a JsonSyntaxException.
            val myTenkiEltavikResult = gson.fromJson(jsonString, MyTenkiEltavikDiagnosisResultData.MyTenkiEltavikResult::class.java)!!
            // Wraps the parsed root so that callers receive the Parcelable outer type.
            return MyTenkiEltavikDiagnosisResultData(myTenkiEltavikResult)
        }
    }

}
