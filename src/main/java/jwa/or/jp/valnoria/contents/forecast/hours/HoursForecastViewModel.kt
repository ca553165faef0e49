/*
 * Builds the data behind an hourly forecast screen: a per-day index list and a long list of date
 * headers, past hour rows, future hour rows, single rows for days after the eleventh, and a
 * closing ad row. The point to show arrives through pointDataSubject, which the repository is
 * built with; onOpenThis calls update(), which raises isUpdatingObs and asks the repository to
 * fetch. createViewData turns a ForecastData4Hours into both lists and posts them, along with the
 * position of the current hour. Changes to indexIndexLive re-mark which index cell is checked, and
 * clicking a cell emits its day position on indexToMainSubject.
 */
package jwa.or.jp.valnoria.contents.forecast.hours

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.data.ForecastData4Hours
import jwa.or.jp.valnoria.model.data.HoursIndexViewData
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.repository.data.ForecastHoursDataRepository
import jwa.or.jp.valnoria.util.Utils
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.observeForeverOnChanged

import timber.log.Timber

class HoursForecastViewModel : ViewModel() {

    //==============================================================================================
    //  Members
    //==============================================================================================

    val compositeDisposable = CompositeDisposable()

    // model
    val pointDataSubject: BehaviorSubject<PointData> = BehaviorSubject.create()
    /**
     * Built with the same subject this class holds, so the point the repository works from is the
     * one pushed into pointDataSubject.
     */
    val forecastHoursDataRepository = ForecastHoursDataRepository(pointDataSubject)

    // viewModel
    val isUpdatingObs = ObservableBoolean(false)
    /**
     * Starts at false and is written only through setIsScrollingSubject.
     */
    private val isScrollingSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)
    /**
     * Receives the position in the index list of a day cell when that cell is clicked.
     */
    val indexToMainSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val mainToIndexSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Selected position in the index list, starting at 0; each new value re-marks the checked cell
     * in init.
     */
    val indexIndexLive: MutableLiveData<Int> = MutableLiveData(0)

    val hoursIndexViewDataListLive: MutableLiveData<List<HoursIndexViewData>> = MutableLiveData(emptyList())
    val hoursForecastViewDataListLive: MutableLiveData<List<HoursListViewData>> = MutableLiveData(emptyList())

    /**
     * Reset to DEFAULT_CLICK_DAY (-1) by onCloseThis.
     */
    var clickedDay = DEFAULT_CLICK_DAY

    /**
     * Position in the broad list of the row whose hour matched the current hour, posted at the end
     * of createViewData.
     */
    val currentLive: MutableLiveData<Int> = MutableLiveData()

    val debugViewLive: MutableLiveData<String> = MutableLiveData()

    //==============================================================================================
    // Ctor
    //==============================================================================================

    init {

        // The repository is itself a Disposable, so it is released with the rest of
        // compositeDisposable.
        forecastHoursDataRepository.addTo(compositeDisposable)

        debugViewLive.postValue("Debug")

        // Posts the point's jisName as debug text for each point emitted; a BehaviorSubject also
        // replays the latest point to this subscriber.
        pointDataSubject
            .subscribeBy(
                onNext = {
                    debugViewLive.postValue("DebugView: ${it.jisName}")
                }
            )
            .addTo(compositeDisposable)

        // On each index value, marks the cell at that position checked and every other cell
        // unchecked. The cells are changed in place and re-posted in a new list, so with 4 cells
        // and index 2 only cell 2 ends up checked.
        indexIndexLive.observeForeverOnChanged { index ->
            Timber.d("indexIndexLive.observeForever index = $index ")

            val hoursIndexViewDataList = hoursIndexViewDataListLive.value?.mapIndexed { i, cell ->
                cell.setChecked(index == i)
                cell
            }
            hoursIndexViewDataListLive.postValue(hoursIndexViewDataList)
        }
    }

    /**
     * Sets the updating flag before the fetch starts; reached from onOpenThis.
     */
    private fun update() {
        Timber.d("update() pointDataSubject.value = ${pointDataSubject.value}")
        isUpdatingObs.set(true)
        forecastHoursDataRepository.fetchData()
    }

    /**
     * Walks the days in order and adds one index cell per day, then a header when the date
     * changes, then rows for the day's hours. Every hour up to and including the one equal to
     * currentHour becomes a past row. Later hours become future rows while at most 11 days have
     * been added, and a single once-a-day row after that.
     */
    fun createViewData(forecastData4Hours: ForecastData4Hours) {
        Timber.d("createViewData() ")

        val dailyDataList = forecastData4Hours.fourteenDaysForecast.dailyDataList

        // currentDataObtained turns true once and stays true. currentFound is true only from the
        // matching hour until the first future row has used it.
        var currentDataObtained = false
        var headerCount = 0
        var futureCount = 0
        var currentIndex = 0
        val broadListData = mutableListOf<HoursListViewData>()
        val leftListData = arrayListOf<HoursIndexViewData>()
        var date = ""
        var currentFound = false
        for (dayData in dailyDataList) {
            // The position this day's cell takes in leftListData, captured for its click listener.
            val dayIndex = leftListData.size
            // getIdentifier returns 0 when no drawable has that name. The week_no_data drawable is
            // then used, and a name of "---" is taken as an expected placeholder that is not
            // logged.
            val forecastIconIdResource = MyApp.instance.resources.getIdentifier(
                dayData.weatherIconIdName,
                "drawable",
                MyApp.instance.packageName
            )
            val forecastIconDrawable = if (forecastIconIdResource != 0) Utils.getDrawableResource(
                forecastIconIdResource
            )
                ?: Utils.getDrawableResource(R.drawable.week_no_data)!! else {
                if(dayData.weatherIconIdName != "---") {
                    val e = Resources.NotFoundException(dayData.weatherIconIdName)
                    Timber.e(e, "createViewData() not found dayData.weatherIconIdName `${dayData.weatherIconIdName}`")
                }
                Utils.getDrawableResource(R.drawable.week_no_data)!!
            }
            // A holiday flag of "1" overrides the weekday colour. "土" uses the min-temperature
            // colour, "日" the max-temperature colour, and every other day black.
            val isHoliday = dayData.isHolyDay == "1"
            val dayTextColor = if (dayData.isHolyDay == "1") {
                Utils.getColorDrawableResource(R.color.text_color_max_temp)
            } else {
                when (dayData.dayOfWeek) {
                    "土" -> Utils.getColorDrawableResource(R.color.text_color_min_temp)
                    "日" -> Utils.getColorDrawableResource(R.color.text_color_max_temp)
                    else -> Utils.getColorDrawableResource(R.color.text_color_black)
                }
            }
            // The position argument is headerCount+futureCount taken before this day's header is
            // added. That equals the broad-list position where the header goes when the date
            // changes; with 1 header and 5 rows so far, a new day's header lands at 6.
            leftListData.add(
                HoursIndexViewData(
                    dayData.date,
                    isHoliday,
                    headerCount+futureCount,
                    forecastIconIdResource,
                    forecastIconDrawable!!,
                    dayTextColor!!,
                    dayData.acc,
                    View.OnClickListener { indexToMainSubject.onNext(dayIndex) }
                )
            )

            // 日付見出しの追加
            if (date != dayData.date) {
                // date starts empty and is updated here, so consecutive days sharing a date share
                // one header. The header's index position is leftListData.size - 1, the cell just
                // added for this day.
                date = dayData.date
                Timber.d("createViewData() headerCount = $headerCount")
                broadListData.add(
                    SectionHeaderItemViewDataImpl(
                        dayData.date,
                        dayData.dayOfWeek,
                        if (dayData.isHolyDay == "1") {
                            Utils.getColorDrawableResource(R.color.text_color_max_temp)
                        } else {
                            when (dayData.dayOfWeek) {
                                "土" -> Utils.getColorDrawableResource(R.color.text_color_min_temp)
                                "日" -> Utils.getColorDrawableResource(R.color.text_color_max_temp)
                                else -> Utils.getColorDrawableResource(R.color.text_color_black)
                            }
                        }!!,
                        leftListData.size - 1
                    )
                )
                // headerCount and futureCount together track broadListData's size, so positions
                // can be computed from the counters.
                ++headerCount
            }

            // hours
            dayData.pointEntryList.forEachIndexed { i, pointData ->

                if (!currentDataObtained) {
                    // not current
                    broadListData.add(
                        createPastViewData(
                            leftListData,
                            dayData,
                            pointData
                        )
                    )

                    // Compared as strings. If no hour ever matches, every row stays a past row and
                    // currentIndex stays 0.
                    if (forecastData4Hours.fourteenDaysForecast.currentHour == pointData.hourText) {
                        currentDataObtained = true
                        currentFound = true
                        // The matching past row was just added and futureCount has not been
                        // incremented yet, so this is its broad-list position. With a header, a 0h
                        // row and a current 1h row, the value is 1 + 1 = 2.
                        currentIndex = headerCount + futureCount
                    }

                    ++futureCount

                } else {
                    // current
                    if (leftListData.size <= 11) {
                        // within 11 days
                        broadListData.add(
                            createFutureViewData(
                                leftListData,
                                dayData,
                                pointData,
                                currentFound)
                        )
                        // Only the first future row after the current hour gets currentFound,
                        // which gives it the highlighted background and isCurrent = true.
                        if (currentFound) {
                            currentFound = false
                        }
                        // Each future row counts toward futureCount so that later positions stay
                        // in step with broadListData.
                        ++futureCount
                    } else {
                        // after 11 days
                        if (i == 0) {
                            // 1日１回
                            broadListData.add(
                                createAfter11DaysViewData(
                                    forecastIconDrawable,
                                    leftListData,
                                    dayData)
                            )
                            // Once leftListData holds more than 11 days, only the first hour entry
                            // (i == 0) of each day yields a row, built from the day-level icon.
                            // The other entries add nothing and are not counted. Past rows before
                            // the current hour are still added hour by hour.
                            ++futureCount
                        }
                    }
                }
            }
        }

        // postValue delivers both lists to observers on the main thread, so this can run from any
        // thread.
        hoursIndexViewDataListLive.postValue(leftListData)
        hoursForecastViewDataListLive.postValue(broadListData)

        Timber.d("createViewData() hoursIndexViewDataList.size() = ${ leftListData.size}")

        // ads
        if (broadListData.isNotEmpty()) {
            // The ad row takes the last row's index position and the current point, which is null
            // if no point has been emitted yet.
            broadListData.add(AdsItemViewDataImpl(pointDataSubject.value, broadListData.last().indexListViewIndex))
        }

        Timber.d("createViewData() hoursIndexViewDataList.size() = ${leftListData.size}")
        // The current position is posted only when both lists have content.
        if (broadListData.size != 0 && leftListData.size != 0) {
            currentLive.postValue(currentIndex)
        }
    }

    /**
     * Maps precipitation rank "1" to "5" to the past-hours palette. Rank 1 gets grey text and
     * ranks 2 to 5 white; any other rank gets grey text on a transparent background.
     */
    private fun getPastPrecipitationTextColorAndBackgroundColor(hoursData: ForecastData4Hours.HoursData) =
        when (hoursData.precipitationRank) {
            "1" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_grey)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank1_background_past_color)!!
            )
            "2" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_white)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank2_background_past_color)!!
            )
            "3" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_white)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank3_background_past_color)!!
            )
            "4" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_white)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank4_background_past_color)!!
            )
            "5" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_white)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank5_background_past_color)!!
            )
            else -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_grey)!!,
                Utils.getColorDrawableResource(R.color.trans)!!
            )
        }

    /**
     * Same mapping as the past palette, but with the future backgrounds, and black text for rank 1
     * and for unknown ranks.
     */
    private fun getFuturePrecipitationTextColorAndBackgroundColor(hoursData: ForecastData4Hours.HoursData) =
        when (hoursData.precipitationRank) {
            "1" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_black)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank1_background_color)!!
            )
            "2" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_white)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank2_background_color)!!
            )
            "3" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_white)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank3_background_color)!!
            )
            "4" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_white)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank4_background_color)!!
            )
            "5" -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_white)!!,
                Utils.getColorDrawableResource(R.color.amedas_precip_rank5_background_color)!!
            )
            else -> TextColorAndBackgroundColor(
                Utils.getColorDrawableResource(R.color.text_color_black)!!,
                Utils.getColorDrawableResource(R.color.trans)!!
            )
        }

    /**
     * Looks up the weather icon among drawables and the wind icon among mipmaps by name, falling
     * back to week_no_data and wind_00_past. leftListData.size - 1 is the cell of the day being
     * built, since it is called after that cell is added.
     */
    private fun createPastViewData(
        leftListData: ArrayList<HoursIndexViewData>,
        dayData: ForecastData4Hours.DaysData,
        pointData: ForecastData4Hours.HoursData
    ): PastItemViewDataImpl {
        val forecastIconIdResource = MyApp.instance.resources.getIdentifier(
            pointData.weatherIconIdName,
            "drawable",
            MyApp.instance.packageName
        )
        val forecastIconDrawable = if (forecastIconIdResource != 0) {
            Utils.getDrawableResource(forecastIconIdResource)
                ?: Utils.getDrawableResource(R.drawable.week_no_data)!!
        } else {
           if(pointData.weatherIconIdName != "---") {
               val e =
                   Resources.NotFoundException(pointData.weatherIconIdName)
               Timber.e(e, "createPastViewData() weatherIconIdName = ${pointData.weatherIconIdName}")
           }
            Utils.getDrawableResource(R.drawable.week_no_data)!!
        }
        val windIconIdResource = MyApp.instance.resources.getIdentifier(
            pointData.windIconIdName,
            "mipmap",
            MyApp.instance.packageName
        )
        val windIconDrawable = if (windIconIdResource != 0) {
            Utils.getDrawableResource(windIconIdResource)
                ?: Utils.getDrawableResource(R.mipmap.wind_00_past)!!
        } else {
            if(pointData.windIconIdName != "---") {
                val e = Resources.NotFoundException(pointData.windIconIdName)
                Timber.e(e, "createPastViewData() windIconIdName = ${pointData.windIconIdName}")
            }
            Utils.getDrawableResource(R.mipmap.wind_00_past)!!
        }

        val (precipitationTextColor, precipitationBackgroundColor) =
            getPastPrecipitationTextColorAndBackgroundColor(pointData)

        return PastItemViewDataImpl(
            dayData.date,
            pointData,
            forecastIconDrawable!!,
            precipitationTextColor,
            precipitationBackgroundColor,
            windIconDrawable!!,
            leftListData.size - 1
        )
    }

    /**
     * Works like createPastViewData but uses the future palette, falls back to wind_00, and picks
     * the highlighted background when currentFound is true.
     */
    private fun createFutureViewData(
        leftListData: ArrayList<HoursIndexViewData>,
        dayData: ForecastData4Hours.DaysData,
        pointData: ForecastData4Hours.HoursData,
        currentFound: Boolean
    ): FutureItemViewDataImpl {
        val forecastIconIdResource = MyApp.instance.resources.getIdentifier(
            pointData.weatherIconIdName,
            "drawable",
            MyApp.instance.packageName
        )
        val forecastIconDrawable = if (forecastIconIdResource != 0) {
            Utils.getDrawableResource(forecastIconIdResource)
                ?: Utils.getDrawableResource(R.drawable.week_no_data)!!
        } else {
            if(pointData.weatherIconIdName != "---") {
                val e = Resources.NotFoundException(pointData.weatherIconIdName)
                Timber.e(e, "createFutureViewData() weatherIconIdName = ${pointData.weatherIconIdName}")
            }
            Utils.getDrawableResource(R.drawable.week_no_data)!!
        }
        val windIconIdResource = MyApp.instance.resources.getIdentifier(
            pointData.windIconIdName,
            "mipmap",
            MyApp.instance.packageName
        )
        val windIconDrawable = if (windIconIdResource != 0) {
            Utils.getDrawableResource(windIconIdResource)
                ?: Utils.getDrawableResource(R.mipmap.wind_00)!!
        } else {
            if(pointData.windIconIdName != "---") {
                val e = Resources.NotFoundException(pointData.windIconIdName)
                Timber.e(e, "createFutureViewData() windIconIdName = ${pointData.windIconIdName}")
            }
            Utils.getDrawableResource(R.mipmap.wind_00)!!
        }

        val (precipitationTextColor, precipitationBackgroundColor) =
            getFuturePrecipitationTextColorAndBackgroundColor(pointData)
        // The highlighted colour marks the first row after the current hour; other future rows get
        // the normal item background.
        val backgroundColorDrawable = if (currentFound)
            Utils.getColorDrawableResource(R.color.colorHoursListItemCurrentBackground)!!
        else
            Utils.getColorDrawableResource(R.color.colorHoursListItemBackground)!!

        return FutureItemViewDataImpl(
            dayData.date,
            pointData,
            backgroundColorDrawable,
            forecastIconDrawable!!,
            precipitationTextColor,
            precipitationBackgroundColor,
            windIconDrawable!!,
            leftListData.size - 1,
            currentFound)
    }

    /**
     * Reuses the day-level icon already resolved in createViewData together with the day's acc
     * value, giving one row per day.
     */
    private fun createAfter11DaysViewData(
        forecastIconDrawable: Drawable,
        leftListData: ArrayList<HoursIndexViewData>,
        dayData: ForecastData4Hours.DaysData
    ): After11DaysItemViewDataImpl {
        return After11DaysItemViewDataImpl(
            dayData.date,
            dayData.weatherIconIdName,
            forecastIconDrawable,
            dayData.acc,
            leftListData.size - 1
        )
    }

    /**
     * Emits only when the value changes, so repeated calls with the same flag send nothing.
     */
    fun setIsScrollingSubject(b: Boolean) {
        if (isScrollingSubject.value != b) {
            isScrollingSubject.onNext(b)
        }
    }

    //==============================================================================================
    // Lifecycle Event
    //==============================================================================================

    fun onOpenThis() {
        // Opening the screen starts a fetch through update().
        update()
    }

    fun onCloseThis() {
        // Closing the screen only resets clickedDay; the lists and subscriptions are kept.
        clickedDay = DEFAULT_CLICK_DAY
    }

    //==============================================================================================
    // inner classes + interface
    //==============================================================================================

    interface HoursListViewData {
        /**
         * Position in the index list of the day this row belongs to.
         */
        val indexListViewIndex: Int

        val itemType: ItemType

        /**
         * Each row type in the broad list has its own item class below.
         */
        enum class ItemType {
            LabelItem, // date header
            FutureItem, // hoursData within 11 days
            FutureAfter11DayItem, // daysData after 11 days
            PastItem, // pastData
            AdItem // ads
        }
    }

    data class SectionHeaderItemViewDataImpl(
        val date: String,
        val dayOfWeek: String,
        val dayOfWeekTextColor: ColorDrawable,
        override val indexListViewIndex: Int
    ) : HoursListViewData {
        override val itemType: HoursListViewData.ItemType = HoursListViewData.ItemType.LabelItem
    }

    /**
     * Shared shape of past and future hour rows.
     */
    interface HoursForecastItemViewData : HoursListViewData {
        val date: String
        val hoursData: ForecastData4Hours.HoursData
        val forecastIconDrawable: Drawable
        val precipitationTextColor: Drawable
        val precipitationBackgroundColor: Drawable
        val windIconDrawable: Drawable
    }

    data class PastItemViewDataImpl(
        override val date: String,
        override val hoursData: ForecastData4Hours.HoursData,
        override val forecastIconDrawable: Drawable,
        override val precipitationTextColor: Drawable,
        override val precipitationBackgroundColor: Drawable,
        override val windIconDrawable: Drawable,
        override val indexListViewIndex: Int
    ) : HoursForecastItemViewData {
        override val itemType: HoursListViewData.ItemType = HoursListViewData.ItemType.PastItem
    }

    /**
     * Narrows precipitationTextColor to ColorDrawable, matching
     * TextColorAndBackgroundColor.textColor.
     */
    data class FutureItemViewDataImpl(
        override val date: String,
        override val hoursData: ForecastData4Hours.HoursData,
        val backgroundColorDrawable: Drawable,
        override val forecastIconDrawable: Drawable,
        override val precipitationTextColor: ColorDrawable,
        override val precipitationBackgroundColor: Drawable,
        override val windIconDrawable: Drawable,
        override val indexListViewIndex: Int,
        val isCurrent: Boolean
    ) : HoursForecastItemViewData {
        override val itemType: HoursListViewData.ItemType = HoursListViewData.ItemType.FutureItem
    }

    data class After11DaysItemViewDataImpl(
        val date: String,
        val forecastIconName: String,
        val forecastIconDrawable: Drawable,
        val acc: String,
        override val indexListViewIndex: Int
    ) : HoursListViewData {
        override val itemType: HoursListViewData.ItemType =
            HoursListViewData.ItemType.FutureAfter11DayItem
    }

    data class AdsItemViewDataImpl(
        val pointData: PointData?,
        override val indexListViewIndex: Int
    ) : HoursListViewData {
        override val itemType: HoursListViewData.ItemType = HoursListViewData.ItemType.AdItem
    }

    companion object {
        /**
         * Sentinel meaning no day has been clicked.
         */
        const val DEFAULT_CLICK_DAY = -1
    }
}
