/*
 * Builds the forecast-point search list, grouping rows under section headers, and turns a tap on a
 * row into a toggle: a point that is already stored is deleted, and any other point is registered
 * if the stored count is below the limit. Each tap launches a coroutine in the tapping activity's
 * lifecycle scope, runs repository lookups on the IO dispatcher and ends with a confirmation
 * dialog. Deletion also clears the JSON cache through RxJava, and that subscription is kept in
 * compositeDisposable. Registration sends an analytics event, and the registered dialog's "確認する"
 * button saves a tab position before opening MainActivity.
 */
package jwa.or.jp.valnoria.contents.settings.point.search

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.TypedEpoxyController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.ListItemSectionHeaderBindingModel_
import jwa.or.jp.valnoria.ListItemSettingsForecastPointSearchBindingModel_
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.contents.forecast.MainActivity
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.data.FacilityType
import jwa.or.jp.valnoria.model.data.ForecastPointSearchData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionEntity
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ForecastPointSearchEpoxyController(
    app: Application,
    private val limitDialog: AlertDialog,
    private val limit: Int
) : TypedEpoxyController<List<ForecastPointSearchViewModel.ItemViewData>>() {
    /**
     * Holds the cache-clearing subscriptions started by delete(); this class never disposes it, so
     * the owner has to clear it.
     */
    val compositeDisposable = CompositeDisposable()
    private val forecastPointRepository = ForecastPointRepository(app)

    override fun buildModels(data: List<ForecastPointSearchViewModel.ItemViewData>?) {
        if (data == null) return

        // A header is added only when the group name changes from the previous row, so the input
        // must already be ordered by group. For example, the types A, A, none, A give the headers
        // A, 市区町村, A, and the second A header repeats the id "A".
        var currentParent = ""
        for (viewData in data) {
            // A null facility type and FacilityType.non both go into the 市区町村 group, and every
            // other row is grouped by its facilityName.
            val parent =
                if (viewData.forecastPointSearchData.facilityType == null
                    || viewData.forecastPointSearchData.facilityType == FacilityType.non) "市区町村"
                else viewData.forecastPointSearchData.facilityType!!.facilityName

            if (currentParent != parent) {
                currentParent = parent
                ListItemSectionHeaderBindingModel_()
                    .id(parent)
                    .titleText(parent)
                    .addTo(this)
            }

            val clickListener = getClickListener(viewData)
            // The row id comes from viewData.toString(), so two rows whose string forms are equal
            // get the same id.
            ListItemSettingsForecastPointSearchBindingModel_()
                .id(viewData.toString())
                .viewData(viewData)
                .clickListener(clickListener)
                .addTo(this)
        }
    }

    /**
     * Only header models are sticky. The bounds check keeps getModelAtPosition from being called
     * with a position outside the adapter.
     */
    override fun isStickyHeader(position: Int): Boolean =
        if (position < adapter.itemCount && position >= 0) {
            val prev = adapter.getModelAtPosition(position)
            prev is ListItemSectionHeaderBindingModel_
        } else false

    private fun getClickListener(viewData: ForecastPointSearchViewModel.ItemViewData) = View.OnClickListener { view ->
        (view.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
            val point = withContext(Dispatchers.IO) {
                // managedId is a string converted with toInt(), so a non-numeric value throws
                // here.
                forecastPointRepository.find(viewData.forecastPointSearchData.managedId.toInt())
            }
            if (point != null) {
                val activity = view.context as AppCompatActivity
                delete(activity, viewData.forecastPointSearchData)
            } else {
                val next = withContext(Dispatchers.IO) {
                    forecastPointRepository.count()
                }
                // The count is taken before adding. With limit 10, a count of 10 shows the limit
                // dialog, while a count of 9 registers the point as the tenth.
                if (next >= limit) {
                    // 登録地点数が上限に達している場合
                    if (limitDialog.isShowing) limitDialog.dismiss()
                    limitDialog.show()
                } else {
                    // 地点数に空きがある場合は新規登録
                    val activity = view.context as AppCompatActivity
                    register(
                        activity,
                        viewData
                    )
                }
            }
        }
    }

    private suspend fun delete(activity: Activity, item: ForecastPointSearchData) {
        // Looks the point up again and returns without a dialog if it has already gone.
        forecastPointRepository.find(item.managedId.toInt()) ?: return

        forecastPointRepository.delete(item.managedId.toInt())
        // Clears the whole JSON cache, not only this point's entries. The dialog below does not
        // wait for this to finish.
        MyRoomDatabase.instance.jsonCacheDao
            .deleteAll()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {
                    Timber.d("delete cache num $it .")
                }
            )
            .addTo(compositeDisposable)

        // Switches to the main thread for the dialog, whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            createDeletedDialog(activity, item)
        }
    }

    private fun createDeletedDialog(activity: Activity, item: ForecastPointSearchData) {
        val builder = DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT)
        val color =
            "#${Integer.toHexString(Utils.getColorResource(R.color.light_red) and 0x00ffffff)}"
        val messageText =
            "<font color=\"$color\">${item.name}</font>を削除しました。<br />登録・削除を続けますか。"
        builder.setTitle("地点を削除しました")
        builder.setMessage(HtmlCompat.fromHtml(messageText, HtmlCompat.FROM_HTML_MODE_COMPACT))
        builder.setPositiveButton("続ける") { _, _ ->
        }
        // The positive button only closes the dialog, while the negative button opens MainActivity
        // using the application context.
        builder.setNegativeButton("確認する") { _, _ ->
            activity.startActivity(Intent(MyApp.instance, MainActivity::class.java))
        }
        builder.show()
    }

    private suspend fun register(
        activity: Activity,
        viewData: ForecastPointSearchViewModel.ItemViewData
    ) {
        // The !! throws if the search result's jisCode has no entry in the asset map.
        val point = MapAssetsManager.instance.jisCodePointDataMap[viewData.forecastPointSearchData.jisCode]!!
        // The new point's sequence is the count before insertion, so with 3 points stored it gets
        // 3.
        val seq = forecastPointRepository.count()
        val entity = ForecastPointEntity(
            managedId = viewData.forecastPointSearchData.managedId.toInt(),
            jisCode = viewData.forecastPointSearchData.jisCode,
            name = viewData.forecastPointSearchData.name,
            areaId = point.areaId,
            areaName = point.areaName,
            prefId = point.prefId,
            prefName = point.prefName,
            lat = point.lat,
            lon = point.lon,
            amedasCode = point.amedasCode,
            amedasName = point.amedasName,
            sequence = seq
        )
        forecastPointRepository.add(entity)

        val params = Bundle().also {
            it.putString("pref", viewData.forecastPointSearchData.prefName)
        }
        Timber.d("register() pointType = ${viewData.forecastPointSearchData.pointType}")
        // Registered cities send the point name as "city" and empty leisure fields. Facilities
        // send the city name from the asset map plus their facility type and name.
        if (viewData.forecastPointSearchData.pointType == ForecastTabType.REGISTERED_CITY) {
            params.putString("city", viewData.forecastPointSearchData.name)
            params.putString("leisure_type", "")
            params.putString("leisure_name", "")
        } else {
            val city =
                if (MapAssetsManager.instance.jisCodePointDataMap.containsKey(viewData.forecastPointSearchData.jisCode))
                    MapAssetsManager.instance.jisCodePointDataMap[viewData.forecastPointSearchData.jisCode]!!.jisName
                else ""
            params.putString("city", city)
            params.putString(
                "leisure_type",
                viewData.forecastPointSearchData.facilityType?.facilityName ?: ""
            )
            params.putString("leisure_name", viewData.forecastPointSearchData.name)
        }
        FirebaseManager.instance.sendEvent(FirebaseEvents.ADD_POINT_COMPLETE, params)

        // Runs on the main thread, because register is called inside the lifecycleScope coroutine
        // and outside its IO blocks.
        createRegisteredDialog(activity, entity)
    }

    private fun createRegisteredDialog(activity: Activity, item: ForecastPointEntity) {
        val builder = DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT)
        val color =
            "#${Integer.toHexString(Utils.getColorResource(R.color.light_red) and 0x00ffffff)}"
        val messageText =
            "<font color=\"$color\">${item.name}</font>を登録しました。<br />最寄りの観測点は<font color=\"$color\">${item.amedasName}</font>になります。"
        builder.setTitle("地点を登録しました")
        builder.setMessage(HtmlCompat.fromHtml(messageText, HtmlCompat.FROM_HTML_MODE_COMPACT))
        builder.setPositiveButton("続ける") { _, _ ->
        }
        builder.setNegativeButton("確認する") { _, _ ->
            (activity as AppCompatActivity).lifecycleScope.launchWhenResumed {
                // The position is computed after registration, so it already counts the new point.
                val tabPos = withContext(Dispatchers.IO) {
                    calcLastTabPosition()
                }
                val entity = TabPositionEntity(
                    0,
                    tabPos
                )
                // MainActivity opens only after the upsert completes. On error the failure is
                // logged and no navigation happens. This subscription is not added to
                // compositeDisposable.
                MyRoomDatabase.instance.tabPositionDao
                    .upsertAsCompletable(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            Timber.e(it, "createRegisteredDialog() ")
                        },
                        onComplete = {
                            activity.startActivity(
                                Intent(
                                    MyApp.instance,
                                    MainActivity::class.java
                                )
                            )
                        }
                    )
            }
        }
        builder.show()
    }

    private suspend fun calcLastTabPosition(): Int {
        // Gives the index of the last tab: one extra tab when location is enabled, then one tab
        // per stored point, with 1 subtracted for zero-based indexing. With location on and 3
        // points this gives 3. With location off and no points it gives -1, which is clamped to 0.
        val pos = (if (Utils.isLocationEnabled()) 1 else 0) + forecastPointRepository.count() - 1
        return if (pos < 0) 0 else pos
    }
}
