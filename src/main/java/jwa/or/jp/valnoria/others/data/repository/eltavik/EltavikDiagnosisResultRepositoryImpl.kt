/*
 * Fetches a disaster-prevention diagnosis result from a URL and assembles it into a
 * DiagnosisResultModel. read calls the result API, then calls the hazard map API for shelter lists
 * only when the result holds a non-blank shelter URL. Both responses go to toDiagnosisResult,
 * which builds the summary, the highlighted points, the hazard map links and the shelter lists
 * using the AreaData and CenterData converters. An HTTP 404 from either request is reported as
 * DiagnosisState.Before; every other error becomes a failed Result.
 */
package jwa.or.jp.valnoria.others.data.repository.eltavik

import app.eltavik.DiagnosisResultModel
import app.eltavik.DiagnosisResultModel.DiagnosisResultInfoModel
import app.eltavik.DiagnosisResultModel.DiagnosisResultPoint
import app.eltavik.DiagnosisResultModel.EvacuationInfoModel
import app.eltavik.DiagnosisResultModel.EvacuationShelterDetailModel
import app.eltavik.DiagnosisResultModel.EvacuationShelterModel
import app.eltavik.DiagnosisResultModel.EvacuationShelterTokyoDetailModel
import app.eltavik.DiagnosisResultModel.HazardMapInfoModel
import app.eltavik.DiagnosisResultModel.HazardType
import app.eltavik.DiagnosisState
import eltavik.GeoLocation
import jwa.or.jp.valnoria.others.model.repository.eltavik.EltavikDiagnosisResultRepository
import jwa.or.jp.valnoria.others.model.api.each.MyTenkiEltavikHazardMapApi
import jwa.or.jp.valnoria.others.model.api.each.MyTenkiEltavikResultApi
import jwa.or.jp.valnoria.others.model.data.AreaData
import jwa.or.jp.valnoria.others.model.data.CenterData
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * EltavikDiagnosisResultRepositoryの実装。
 *
 * @property resultApi 診断結果取得用のAPIインターフェース
 * @property hazardMapApi ハザードマップ取得用のAPIインターフェース
 */
class EltavikDiagnosisResultRepositoryImpl(
    private val resultApi: MyTenkiEltavikResultApi,
    private val hazardMapApi: MyTenkiEltavikHazardMapApi
) : EltavikDiagnosisResultRepository {
    /**
     * AreaDataから該当する防災種類のリストを抽出する。
     *
     * @param data 災害種別フラグを保持するAreaData
     */
    private fun toHazardTypes(data: AreaData): List<HazardType> {
        // A flag counts only when it equals exactly 1, and types are added in this fixed order.
        // For example, flood = 1 and tsunami = 1 with all other flags 0 gives [FLOOD, TSUNAMI],
        // while a flag of 2 is ignored.
        val hazardTypeItems = mutableListOf<HazardType>()
        if (data.flood == 1) {
            hazardTypeItems.add(HazardType.FLOOD)
        }
        if (data.landslide == 1) {
            hazardTypeItems.add(HazardType.LANDSLIDE)
        }
        if (data.stormSurge == 1) {
            hazardTypeItems.add(HazardType.STORM_SURGE)
        }
        if (data.earthquake == 1) {
            hazardTypeItems.add(HazardType.EARTHQUAKE)
        }
        if (data.tsunami == 1) {
            hazardTypeItems.add(HazardType.TSUNAMI)
        }
        if (data.fire == 1) {
            hazardTypeItems.add(HazardType.FIRE)
        }
        if (data.inlandFlooding == 1) {
            hazardTypeItems.add(HazardType.INLAND_FLOODING)
        }
        if (data.volcano == 1) {
            hazardTypeItems.add(HazardType.VOLCANO)
        }
        return hazardTypeItems
    }

    /**
     * APIデータからDiagnosisResultModelを生成する。
     *
     * @param result 防災診断の結果データ
     * @param data 避難場所リスト（避難場所URLが空の場合はnull）
     */
    private fun toDiagnosisResult(
        result: MyTenkiEltavikDiagnosisResultData.Result,
        data: MyTenkiEltavikDiagnosisHazardMapsListData?
    ): DiagnosisResultModel {
        val shelterInfoData = result.hazardMapArea.shelterInfo

        // エリアの避難場所の変換
        val areaItems: List<EvacuationShelterDetailModel> = data?.let {
            // Both a null response and a null areaList give an empty list, so the model never
            // holds a null shelter list.
            it.areaList?.map { area -> area.toAreaItem() }
        } ?: emptyList()

        // センターの避難場所の変換
        val centerItems: List<EvacuationShelterTokyoDetailModel> = data?.let {
            // The center list follows the same rule, falling back to an empty list when the
            // response or its centerList is null.
            it.centerList?.map { center -> center.toCenterItem() }
        } ?: emptyList()

        // 避難種別の詳細を結果表示用の情報に変換
        val diagnosisPoints = result.topArea.evacuationTypeDetail.map { detailData ->
            when (detailData.evacuationTypeText.isHighLight) {
                // A highlighted point keeps the hex text colour alongside its text, while a normal
                // point keeps only the text.
                true -> DiagnosisResultPoint.Highlight(
                    textHexColor = detailData.evacuationTypeText.highLightTextColor,
                    text = detailData.evacuationTypeText.text
                )

                false -> DiagnosisResultPoint.Normal(
                    text = detailData.evacuationTypeText.text
                )
            }
        }

        // 防災種別の情報を変換
        val diagnosisResultInfoModel = DiagnosisResultInfoModel(
            imageUrl = result.topArea.imageUrl,
            points = result.topArea.points,
            disaster = result.topArea.disaster,
            evacuationType = result.topArea.evacuationType,
            evacuationTypeDetail = diagnosisPoints
        )

        // ハザードマップの情報を変換
        val hazardMapInfoDataList = result.hazardMapArea.hazardMapInfo.map { hazardInfoData ->
            HazardMapInfoModel(
                typeIconUrl = hazardInfoData.icon,
                typeName = hazardInfoData.label,
                mapUrl = hazardInfoData.url
            )
        }

        // 取得したすべての情報と変換を経て提供する情報を決定
        val hazardMapAreaInfoModel = EvacuationInfoModel(
            currentLocation = GeoLocation(
                latitude = result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lat,
                longitude = result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lng
            ),
            shelterInfoModel = EvacuationShelterModel(
                areaData = areaItems,
                centerData = centerItems,
                shelterMapUrl = shelterInfoData.message
            ),
            area = result.hazardMapArea.pinnedFullCityName,
            hazardMapInfos = hazardMapInfoDataList
        )

        return DiagnosisResultModel(
            resultInfo = diagnosisResultInfoModel,
            evacuationInfo = hazardMapAreaInfoModel,
            pasoboUrl = result.pasoboPersonalGoodsUrl
        )
    }

    /**
     * エリアの避難場所情報からEvacuationShelterDetailModelを生成する。
     */
    private fun AreaData.toAreaItem(): EvacuationShelterDetailModel {
        // Calls the class's own toHazardTypes with the receiver, so area shelters carry hazard
        // types but center shelters do not.
        val hazardTypeItems = toHazardTypes(this)

        return EvacuationShelterDetailModel(
            name = this.name,
            address = this.address,
            hazardTypeItems = hazardTypeItems,
            location = GeoLocation(
                latitude = this.lat,
                longitude = this.lng
            )
        )
    }

    /**
     * センターの避難場所情報からEvacuationShelterTokyoDetailModelを生成する。
     */
    private fun CenterData.toCenterItem(): EvacuationShelterTokyoDetailModel =
        EvacuationShelterTokyoDetailModel(
            name = this.name,
            address = this.address,
            location = GeoLocation(
                latitude = this.latitude,
                longitude = this.longitude
            )
        )

    /**
     * APIから防災（避難）情報を取得する。
     *
     * 診断結果APIを呼び出し、避難場所URLがあれば続けて避難所APIを呼び出し、統合したデータを返す。
     *
     * @param url 診断結果を取得するAPIのURL
     * @return 成功時: 診断結果を含む[DiagnosisState]、404の場合: [DiagnosisState.Before]、失敗時: エラー情報を含むResult
     */
    override suspend fun read(url: String): Result<DiagnosisState> {
        return runCatching {
            // APIへリクエストを送信
            val response = resultApi.request(url)

            // レスポンスをデータに変換
            val resultData =
                MyTenkiEltavikDiagnosisResultData.fromJson(response.result).result.result

            val shelterInfoData = resultData.hazardMapArea.shelterInfo

            // A blank URL, including one made only of spaces, skips the second request and leaves
            // the shelter data null, which toDiagnosisResult turns into empty lists.
            val areaItems = when (shelterInfoData.emergencyShelterUrl.isBlank()) {
                true -> null
                false -> hazardMapApi.request(params = shelterInfoData.emergencyShelterUrl)
            }

            // Reached only when both requests succeeded and the response parsed; any exception
            // above goes straight to recoverCatching.
            DiagnosisState.After(
                diagnosisResult = toDiagnosisResult(
                    result = resultData,
                    data = areaItems
                )
            )
        }.recoverCatching { throwable ->
            when {
                // HTTP_NOT_FOUND is 404. Because the recovery covers the whole block, a 404 from
                // the hazard map request also maps to Before. Rethrowing inside recoverCatching
                // turns any other error into a failed Result, so it does not escape read.
                throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_NOT_FOUND -> DiagnosisState.Before
                else -> throw throwable
            }
        }
    }
}
