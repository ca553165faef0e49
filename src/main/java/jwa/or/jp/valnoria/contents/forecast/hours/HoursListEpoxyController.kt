/*
 * Turns a list of hourly-forecast view data into Epoxy rows: section headers, future and past hour
 * rows, an ad row unless ads are hidden, and 11-to-13-day rows tied to the click listener passed
 * in. Section header rows are reported as sticky headers. When the ad row is bound, a cached
 * location is read from the Room JSON cache on the IO dispatcher and set on the ad request
 * builder, then the code switches to the main thread to add area targeting and load the ad. One
 * request builder is made at construction and reused for every ad load, so targeting and location
 * set on it carry over between binds.
 */
package jwa.or.jp.valnoria.contents.forecast.hours

import android.app.Application
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.Gson

import jwa.or.jp.valnoria.ListItemForecastHoursAdBindingModel_
import jwa.or.jp.valnoria.ListItemForecastHoursAfter11To13DaysBindingModel_
import jwa.or.jp.valnoria.ListItemForecastHoursFutureBindingModel_
import jwa.or.jp.valnoria.ListItemForecastHoursPastBindingModel_
import jwa.or.jp.valnoria.ListItemForecastHoursSectionHeaderBindingModel_
import jwa.or.jp.valnoria.ads.criteo.MyCriteo
import jwa.or.jp.valnoria.ads.gam.AdSpace
import jwa.or.jp.valnoria.ads.gam.MyAdListener
import jwa.or.jp.valnoria.ads.gam.MyAdRequestBuilder
import jwa.or.jp.valnoria.ads.line.MyLineAds
import jwa.or.jp.valnoria.ads.line.adapters.DfpFiveCustomEventAdapter
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.After11DaysItemViewDataImpl
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.AdsItemViewDataImpl
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.FutureItemViewDataImpl
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.HoursListViewData
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.PastItemViewDataImpl
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.SectionHeaderItemViewDataImpl
import jwa.or.jp.valnoria.databinding.ListItemForecastHoursAdBinding
import jwa.or.jp.valnoria.model.MyLocation
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.ads.HideAdsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class HoursListEpoxyController(app: Application, private val after11ItemClick: View.OnClickListener) :
    TypedEpoxyController<List<HoursListViewData>>() {

    var current = 0
    /**
     * Counts PastItem entries in the latest buildModels pass; it is reset to zero at the start of
     * each pass.
     */
    private var pastCount = 0

    private val dfpPlacementLocation = AdSpace.FORECAST_HOURS
    /**
     * Built once per controller for the FORECAST_HOURS space and shared by onModelBound, loadAd
     * and the ad listener.
     */
    private val adRequestBuilder = MyAdRequestBuilder.getAdRequestBuilder(app, dfpPlacementLocation)

    override fun isStickyHeader(position: Int): Boolean {
        // Positions outside 0 until itemCount, such as -1 or itemCount itself, return false before
        // the adapter is asked for a model.
        return if (position < adapter.itemCount && position >= 0) {
            return adapter.getModelAtPosition(position) is ListItemForecastHoursSectionHeaderBindingModel_
        } else false
    }

    /**
     * Null data builds no rows. Each itemType is cast to its matching Impl class, so an item whose
     * type and class disagree throws ClassCastException. IDs join the type name with the item's
     * date and data so Epoxy can match rows across rebuilds.
     */
    override fun buildModels(data: List<HoursListViewData>?) {
        pastCount = 0
        data?.forEach { itemViewData ->
            when (itemViewData.itemType) {
                HoursListViewData.ItemType.LabelItem -> {
                    val viewData = itemViewData as SectionHeaderItemViewDataImpl
                    ListItemForecastHoursSectionHeaderBindingModel_()
                        .id(viewData.itemType.toString() + viewData.date)
                        .viewData(viewData)
                        .addTo(this)
                }
                HoursListViewData.ItemType.FutureItem -> {
                    val viewData = itemViewData as FutureItemViewDataImpl
                    ListItemForecastHoursFutureBindingModel_()
                        .id(
                            viewData.itemType.toString()
                                    + viewData.date
                                    + viewData.hoursData
                        )
                        .viewData(viewData)
                        .addTo(this)
                }
                HoursListViewData.ItemType.PastItem -> {
                    pastCount++
                    val viewData = itemViewData as PastItemViewDataImpl
                    ListItemForecastHoursPastBindingModel_()
                        .id(
                            viewData.itemType.toString()
                                    + viewData.date
                                    + viewData.hoursData
                        )
                        .viewData(viewData)
                        .addTo(this)
                }
                HoursListViewData.ItemType.AdItem -> {
                    // The ad row has the fixed id "ad" and carries no view data; onModelBound
                    // finds its data by position instead.
                    if (!HideAdsRepository.isHideAdsState().value) {
                        ListItemForecastHoursAdBindingModel_()
                            .id("ad")
                            .addTo(this)
                    }
                }
                HoursListViewData.ItemType.FutureAfter11DayItem -> {
                    val viewData = itemViewData as After11DaysItemViewDataImpl
                    // The id includes indexListViewIndex as well as date and icon name, and each
                    // row gets the click listener given to the constructor.
                    ListItemForecastHoursAfter11To13DaysBindingModel_()
                        .id(
                            viewData.itemType.toString()
                                    + viewData.date
                                    + viewData.forecastIconName
                                    + viewData.indexListViewIndex
                        )
                        .viewData(viewData)
                        .after11ItemClick(after11ItemClick)
                        .addTo(this)
                }
                else -> {}
            }
        }
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {

        // The base binding runs first, so the data binding for the ad row is already attached to
        // the item view when it is looked up below.
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)

        if (boundModel is ListItemForecastHoursAdBindingModel_) {
            val binding = DataBindingUtil.getBinding<ListItemForecastHoursAdBinding>(holder.itemView)
                ?: return
            // Uses the bound adapter position to index the data last given to setData; if that
            // entry isn't an AdsItemViewDataImpl, nothing is loaded.
            val d = currentData as List<HoursListViewData>?
            val r = d?.get(position)
            val vd = (r as? AdsItemViewDataImpl) ?: return
            // The launched coroutine runs in the activity's lifecycle scope, so it is cancelled
            // when the activity is destroyed.
            val activity = binding.root.context as AppCompatActivity

            @Suppress("EXPERIMENTAL_API_USAGE")
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Any failure in the cache lookup is caught here and logged in onFailure; in that
                // case no ad is loaded for this bind.
                runCatching {
                    val dao = MyRoomDatabase.getInstance().jsonCacheDao
                    val cache = dao.find(JsonCacheType.LOCATION.name)
                    if (cache != null) {
                        // Only an entry flagged isCache with non-empty JSON is parsed. A parse
                        // error is logged and the ad still loads, just without a location.
                        if (cache.isCache && cache.json.isNotEmpty()) {
                            try {
                                val item = Gson().fromJson(cache.json, MyLocation::class.java)

                                with(Location("network")) {
                                    latitude = item.lat
                                    longitude = item.lon
                                    adRequestBuilder.setLocation(this)
                                }
                            } catch (e: Exception) {
                                Timber.e(e, "エラー")
                            }
                        }
                        // Both branches switch back to the main thread, because the ad view must
                        // be touched there.
                        withContext(Dispatchers.Main) {
                            loadAd(binding.adView, vd.pointData)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            loadAd(binding.adView, vd.pointData)
                        }
                    }
                }.onFailure {
                    Timber.e(it, "onModelBound() ")
                }
            }
        }
    }

    private fun loadAd(adView: AdManagerAdView, pointData: PointData?) {
        Timber.d("loadAd() ")
        // prefId, areaId, jisCode
        if (pointData != null) {
            // When all three ids are positive they are sent as strings, for example prefId 13
            // becomes "13". If any of them is zero or negative, all three keys are set to empty
            // strings, which replaces values left by an earlier bind. A null pointData leaves the
            // builder's targeting unchanged.
            if (pointData.jisCode > 0 && pointData.areaId > 0 && pointData.prefId > 0) {
                with(adRequestBuilder) {
                    addCustomTargeting("pref", "" + pointData.prefId)
                    addCustomTargeting("area", "" + pointData.areaId)
                    addCustomTargeting("jiscode", "" + pointData.jisCode)
                }
            } else {
                with(adRequestBuilder) {
                    addCustomTargeting("pref", "")
                    addCustomTargeting("area", "")
                    addCustomTargeting("jiscode", "")
                }
            }
        }

        // Looks up the LINE slot id for this space and passes it as extras for
        // DfpFiveCustomEventAdapter.
        val slotId = MyLineAds.getInstance().slotIdMap[AdSpace.FORECAST_HOURS]
        val extras = Bundle().apply {
            putString(MyLineAds.getInstance().slotIdBundleKey, slotId)
        }
        adRequestBuilder.addCustomEventExtrasBundle(DfpFiveCustomEventAdapter::class.java, extras)
        // クライテオ
        val request = MyCriteo.setupCriteo(adView.adUnitId, adRequestBuilder)

        // Stops the ad's child views from taking focus.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS


        // The listener is set before loadAd so it gets this load's events, and it receives the
        // same builder, unit id and placement.
        adView.adListener = MyAdListener(adView, adRequestBuilder, adView.adUnitId, dfpPlacementLocation)
        adView.loadAd(request)
    }
}
