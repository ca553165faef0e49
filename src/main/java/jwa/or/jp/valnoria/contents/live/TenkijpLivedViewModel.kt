/*
 * Holds the observation point shown on the live-weather screen, fetches that point's live data off
 * the main thread and publishes a ready-to-render list of view rows. The constructor seeds a
 * BehaviorSubject with the current point. onResume or update reads that point, calls the
 * repository and turns the result into rows: radar images, publish time, recent entries, then a
 * ten-minute section and a one-hour section. The rows go to a replaying SharedFlow.
 * updateLivePoint only swaps the point, so update must be called after it to fetch data for the
 * new point.
 */
package jwa.or.jp.valnoria.contents.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.data.AmedasPointData
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.TenkijpLivedData
import jwa.or.jp.valnoria.model.repository.data.TenkijpLivedDataRepository
import jwa.or.jp.valnoria.model.repository.data.TenkijpLivedDataRepositoryImpl
import jwa.or.jp.valnoria.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class TenkijpLivedViewModel(pointData: PointData, amedasPointData: AmedasPointData) : ViewModel() {

    enum class eRadarImageType {
        Japan,
        Area,
        Pref
    }

    /**
     * The URLs are read from string resources once, when the companion is first touched, so
     * MyApp.instance must already exist by then. The area and pref templates carry "{areaId}" and
     * "{prefId}" placeholders that fillRadarImageEntries fills in.
     */
    companion object {
        // 全国の生アニメ表示 url
        private val LIVE_RADAR_JAPAN_IMAGE_URL: String =
            MyApp.instance.getString(R.string.image_url_live_japan_detail)

        // | 拡大表示 | areaId
        private val LIVE_RADAR_AREA_IMAGE_URL: String = MyApp.instance.getString(R.string.image_url_live_area)

        // | 拡大表示 | prefId
        private val LIVE_RADAR_PREF_IMAGE_URL: String = MyApp.instance.getString(R.string.image_url_live_pref)
    }

    /**
     * Snapshot of the selected point: the AMeDAS station plus the prefecture and area ids and
     * names used to build the radar image URLs.
     */
    data class TenkijpLivedPointData(
        val amedasPointData: AmedasPointData,
        val prefId: Int,
        val prefName: String,
        val areaId: Int,
        val areaName: String
    )
    /**
     * Created with a default value, so it holds a point from construction onward and any later
     * subscriber gets the latest one at once.
     */
    val tenkijpLivedPointDataSubject: BehaviorSubject<TenkijpLivedPointData>
    = BehaviorSubject.createDefault(
        TenkijpLivedPointData(
            amedasPointData = amedasPointData,
            prefId = pointData.prefId,
            prefName = pointData.prefName,
            areaId = pointData.areaId,
            areaName = pointData.areaName
        )
    )
    /**
     * Because the source is a BehaviorSubject, blockingFirst on this returns the current point
     * immediately instead of waiting for a new one.
     */
    private val amedasPointDataSubject: Observable<AmedasPointData> =
        tenkijpLivedPointDataSubject.map { it.amedasPointData }

    /**
     * replay = 1 lets a collector that subscribes after a fetch, such as a recreated view, still
     * receive the last list.
     */
    private val _livedDataSharedFlow: MutableSharedFlow<List<TenkijpLivedViewData>> = MutableSharedFlow(replay = 1)
    val livedDataSharedFlow: SharedFlow<List<TenkijpLivedViewData>> = _livedDataSharedFlow
        .asSharedFlow()


    private val tenkijpLivedDataRepository: TenkijpLivedDataRepository =
        TenkijpLivedDataRepositoryImpl()

    /**
     * Refreshes every time the screen resumes, so returning to it shows current data.
     */
    fun onResume() {
        update()
    }

    fun update() {
        // Each call starts its own fetch in viewModelScope on the IO dispatcher, and that
        // coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // blockingFirst runs on an IO thread, never on the main thread, and returns at once
            // because the subject already holds a value.
            val amedasPointData: AmedasPointData = amedasPointDataSubject.blockingFirst()
            updateTenkijpLivedData(amedasPointData)
        }
    }

    // 天気jpの雨雲画像、アメッシュデータ更新
    // Populate TenkijpLivedData from server
    private suspend fun updateTenkijpLivedData(amedasPointData: AmedasPointData) {
        // Any exception from the repository is caught and logged, and nothing is emitted, so
        // collectors keep the previously replayed list.
        runCatching {
            tenkijpLivedDataRepository.getTenkijpLivedData(amedasPointData)
        }.onSuccess { tenkijpLivedData ->
            val liveDataList = fillLivedDataList(tenkijpLivedData.second)
            _livedDataSharedFlow.emit(liveDataList)
        }.onFailure { e ->
            Timber.e(e ,"updateTenkijpLivedData() ")
        }
    }

    // 都道府県に属する最初の地域で地点データを更新する
    fun updateLivePoint(amedasPointData: AmedasPointData) {
        // The area list for the station's prefecture is looked up, and its first entry supplies
        // the area and prefecture fields of the new snapshot.
        val area = MapAssetsManager.instance.getAreaData(amedasPointData.prefId)
        if (area.isNotEmpty()) {
            val pointData = area.first()
            // Pushing a new snapshot does not fetch anything. The next update call reads it
            // through amedasPointDataSubject.
            tenkijpLivedPointDataSubject.onNext(
                TenkijpLivedPointData(
                    amedasPointData = amedasPointData,
                    prefId = pointData.prefId,
                    prefName = pointData.prefName,
                    areaId = pointData.areaId,
                    areaName = pointData.areaName
                )
            )
        } else {
            // With no areas found, the previous snapshot stays in place.
            Timber.e("updateLivePoint(): エラー: pointDataList is Empty")
        }
    }

    // 表示用のリストを作成する
    private fun fillLivedDataList(tenkijpLivedData: TenkijpLivedData): List<TenkijpLivedViewData> {
        // The order added here is the order rows appear: radar, publish time, recent entries,
        // ten-minute label and rows, one-hour label and rows.
        return mutableListOf<TenkijpLivedViewData>().apply {
            // 画像エントリをセット
            add(fillRadarImageEntries())
            // 更新時刻
            add(TenkijpLivedViewData.PublishedDatetime(tenkijpLivedData.property.publishedDatetimeText))
            // 直近のデータ
            add(TenkijpLivedViewData.RecentEntries(tenkijpLivedData))

            // アメッシュデータ10分版表示
            add(TenkijpLivedViewData.AmedasLabel(MyApp.instance.getString(R.string.label_live_amedas_section_header_ten_minutes)))
            // If the ten-minute list is null, the section label is still shown, but no rows follow
            // it.
            addAll(fillAmedasTenEntries(tenkijpLivedData))

            // アメッシュデータ60分版表示
            add(TenkijpLivedViewData.AmedasLabel(MyApp.instance.getString(R.string.label_live_amedas_section_header_one_hour)))
            addAll(fillAmedasSixtyEntries(tenkijpLivedData))
        }
    }

    // 雨雲レーダーイメージをセット
    // LiveRadar
    private fun fillRadarImageEntries(): TenkijpLivedViewData.LiveRadar {
        return if (tenkijpLivedPointDataSubject.hasValue()) {
            // The URLs follow the current snapshot at build time. For example, with areaId 3 the
            // "{areaId}" token in the area template becomes "3".
            val pointData = tenkijpLivedPointDataSubject.value!!
            TenkijpLivedViewData.LiveRadar(
                LIVE_RADAR_JAPAN_IMAGE_URL,
                LIVE_RADAR_AREA_IMAGE_URL.replace("{areaId}", pointData.areaId.toString()),
                LIVE_RADAR_PREF_IMAGE_URL.replace("{prefId}", pointData.prefId.toString())
            )
        } else {
            // Because the subject is created with a default value, this branch is reached only if
            // the subject holds no value. In that case an empty LiveRadar is returned, so the list
            // keeps its first row.
            Timber.e("fetchImage(): エラー: viewModel.pointDataSubject.hasValue() = ${tenkijpLivedPointDataSubject.hasValue()}")
            // 空のエントリを返す
            TenkijpLivedViewData.LiveRadar()
        }
    }

    // アメッシュデータ10分版表示用のエントリリストを作成
    private fun fillAmedasTenEntries(
        data: TenkijpLivedData?
    ): List<TenkijpLivedViewData> {
        if (data?.tenMinuteDataList == null) return emptyList()
        val tenminuteDataList = data.tenMinuteDataList
        return mutableListOf<TenkijpLivedViewData>().apply {
            // 最初のヘッダーを追加
            var count = 0
            // The loop reads indices 0 through 5 without checking the size, so the list must hold
            // at least six entries.
            do {
                val d = tenminuteDataList[count]
                // 先頭と時刻が24:00の場合は日付ヘッダーを追加
                if (count == 0 || d.hour == "24:00") {
                    add(TenkijpLivedViewData.AmedasHeader(date = d.date))
                }
                val precipRank = d.precipitationRank
                // first is the background colour and second the text colour, both taken from
                // getColorResourceIdFromPrecipRank.
                val colorResourceIds = getColorResourceIdFromPrecipRank(precipRank)
                add(
                    TenkijpLivedViewData.AmedasItem(
                        hour = d.hour,
                        temp = d.temp,
                        precipitation = d.precipitation,
                        precipitationRank = d.precipitationRank,
                        precipitationBgColor = colorResourceIds.first,
                        precipitationTextColor = colorResourceIds.second,
                        windVectorImageId = getWindImageResourceId(d.windVectorIconSuffix),
                        windSpeed = d.windSpeed,
                        hourOfSunlight = d.hourOfSunlight
                    )
                )
                count++
            } while (count < 6)
        }
    }

    // アメッシュデータ60分版表示用のエントリリストを作成
    private fun fillAmedasSixtyEntries(
        data: TenkijpLivedData?
    ): List<TenkijpLivedViewData> {
        if (data?.oneHourDataList == null) return emptyList()
        val oneHourDataList = data.oneHourDataList
        return mutableListOf<TenkijpLivedViewData>().apply {
            // 最初のヘッダーを追加
            var count = 0
            // Same layout as the ten-minute rows, but this loop reads indices 0 through 23, so the
            // list needs at least 24 entries.
            do {
                val d = oneHourDataList[count]
                // 先頭と時刻が24:00の場合は日付ヘッダーを追加
                if (count == 0 || d.hour == "24:00") {
                    add(TenkijpLivedViewData.AmedasHeader(date = d.date))
                }
                val precipRank = d.precipitationRank
                val colorResourceIds = getColorResourceIdFromPrecipRank(precipRank)
                add(
                    TenkijpLivedViewData.AmedasItem(
                        hour = d.hour,
                        temp = d.temp,
                        precipitation = d.precipitation,
                        precipitationRank = d.precipitationRank,
                        precipitationBgColor = colorResourceIds.first,
                        precipitationTextColor = colorResourceIds.second,
                        windVectorImageId = getWindImageResourceId(d.windVectorIconSuffix),
                        windSpeed = d.windSpeed,
                        hourOfSunlight = d.hourOfSunlight
                    )
                )
                count++
            } while (count < 24)
        }
    }

    /**
     * Resolves the mipmap named "wind_" plus the suffix by name. For example, suffix X looks up
     * "wind_X".
     */
    private fun getWindImageResourceId(windVectorIconSuffix: String): Int {
        val resourceId: Int = MyApp.instance.resources.getIdentifier(
            "wind_$windVectorIconSuffix",
            "mipmap",
            MyApp.instance.packageName
        )
        // getIdentifier returns 0 when no mipmap has that name, so an unknown suffix falls back to
        // wind_00.
        return if (resourceId == 0) {
            R.mipmap.wind_00
        } else {
            resourceId
        }
    }

    // 降水ランクから背景色と文字色を返す
    private fun getColorResourceIdFromPrecipRank(precipRank: String): Pair<Int, Int> {
        // Ranks "1" to "5" each get their own background colour. Rank 1 uses black text and ranks
        // 2 to 5 use white text. Any other string gets background value 0 and black text.
        return when (precipRank) {
            "1" -> Pair(Utils.getColorResource(R.color.amedas_precip_rank1_background_color), Utils.getColorResource(R.color.text_color_black))
            "2" -> Pair(Utils.getColorResource(R.color.amedas_precip_rank2_background_color), Utils.getColorResource(R.color.text_color_white))
            "3" -> Pair(Utils.getColorResource(R.color.amedas_precip_rank3_background_color), Utils.getColorResource(R.color.text_color_white))
            "4" -> Pair(Utils.getColorResource(R.color.amedas_precip_rank4_background_color), Utils.getColorResource(R.color.text_color_white))
            "5" -> Pair(Utils.getColorResource(R.color.amedas_precip_rank5_background_color), Utils.getColorResource(R.color.text_color_white))
            else -> Pair(0, Utils.getColorResource(R.color.text_color_black))
        }
    }
}
