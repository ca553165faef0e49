/*
 * Builds a list of facilities grouped under prefecture headers and turns each facility on or off
 * as a stored forecast point when tapped. A tap runs a coroutine in the activity's lifecycleScope
 * that compares the stored point count with limit and then looks the facility up by managedId.
 * Found points are deleted, which also clears the JSON cache through an Rx subscription kept in
 * compositeDisposable. Missing ones are registered from map asset data keyed by jisCode. Each path
 * ends in a dialog whose "確認する" button opens MainActivity.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import android.app.Activity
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
import jwa.or.jp.valnoria.ListItemSettingsForecastPointFacilityBindingModel_
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.MainActivity
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.data.FacilityData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.model.db.room.tabposition.TabPositionEntity
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class FacilitySelectionEpoxyController(
    private val limitDialog: AlertDialog,
    private val limit: Int
) : TypedEpoxyController<List<FacilitySelectionViewModel.ItemViewData>>() {

    /**
     * Holds the cache-deletion subscriptions made in delete; it is public and nothing in this
     * class disposes it.
     */
    val compositeDisposable = CompositeDisposable()

    private val forecastPointRepository: ForecastPointRepository = ForecastPointRepository()

    /**
     * A header is added each time an item's mapPrefName differs from the item before it, so the
     * data must be sorted by prefecture. For example, prefectures A, A, B, A give headers A, B, A,
     * and the two A headers share the id mapPrefId.
     */
    override fun buildModels(data: List<FacilitySelectionViewModel.ItemViewData>?) {
        // Null data adds no models.
        data ?: return
        var prefName = ""
        for (item in data) {
            if (prefName != item.facilityData.mapPrefName) {
                prefName = item.facilityData.mapPrefName
                // add section header
                ListItemSectionHeaderBindingModel_()
                    .id(item.facilityData.mapPrefId)
                    .titleText(prefName)
                    .addTo(this)
            }
            // The model id is the item's toString result, so items with equal string forms get the
            // same id.
            ListItemSettingsForecastPointFacilityBindingModel_()
                .id(item.toString())
                .viewData(item)
                .clickListener(getClickListener(item))
                .addTo(this)
        }
    }

    /**
     * The superclass result is discarded, so only section header models stick.
     */
    override fun isStickyHeader(position: Int): Boolean {
        super.isStickyHeader(position)
        return adapter.getModelAtPosition(position) is ListItemSectionHeaderBindingModel_
    }


    private fun getClickListener(viewData: FacilitySelectionViewModel.ItemViewData): View.OnClickListener {
        return View.OnClickListener {
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_CELL)

            // The clicked view's context must be an AppCompatActivity or this cast throws.
            val activity = it.context as AppCompatActivity

            // 地点の登録上限数チェック
            activity.lifecycleScope.launchWhenResumed {

                // Inside launchWhenResumed the block pauses while the activity is not resumed, so
                // the count and lookup only continue in the foreground.
                val count = withContext(Dispatchers.IO) { forecastPointRepository.count() }
                // The limit check runs before the lookup. With limit 10 and 10 stored points,
                // every click shows the dialog and returns.
                if (count >= limit) {
                    // Dismissing first keeps a single visible instance before show is called
                    // again.
                    if (limitDialog.isShowing) {
                        limitDialog.dismiss()
                    }
                    limitDialog.show()
                    return@launchWhenResumed
                }

                // 単一レコード取得
                val result = withContext(Dispatchers.IO) {
                    forecastPointRepository.find(viewData.facilityData.managedId)
                }

                // An existing record means the facility is already registered, so the click
                // removes it.
                if (result != null) {
                    delete(activity, viewData.facilityData)
                } else {
                    register(activity, viewData)
                }
            }
        }
    }

    /**
     * ポイントを削除します。
     * @param activity Activity
     */
    private suspend fun delete(activity: Activity, item: FacilityData) {
        // The point is looked up again, and the method returns without deleting or showing a
        // dialog if it no longer exists.
        val squashId = item.managedId
        forecastPointRepository.find(squashId) ?: return

        forecastPointRepository.delete(squashId)
        // JSONキャッシュを全て削除
        val singleUpdated = MyRoomDatabase.instance.jsonCacheDao.deleteAll().subscribeOn(Schedulers.io())
        singleUpdated.subscribeBy(onError = { Timber.e(it) }, onSuccess = { Timber.d("delete cache num $it .") })
            .addTo(compositeDisposable)

        // The dialog is shown on the main thread and does not wait for the cache deletion to
        // finish.
        withContext(Dispatchers.Main) {
            createDeletedDialog(activity, item)
        }
    }

    /**
     * 地点を削除したことを通知するダイアログを表示します。
     * @param activity Activity
     */
    private fun createDeletedDialog(activity: Activity, item: FacilityData) {
        val dialog = DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT)

        // The mask drops the alpha byte, so a color of 0xFF112233 becomes "#112233" for the HTML
        // font tag.
        val colorCode = "#" + Integer.toHexString(Utils.getColorResource(R.color.light_red) and 0x00ffffff)
        val message = "<font color=\"" + colorCode + "\">${item.facilityName}</font>を削除しました。<br />登録・削除を続けますか。"
        dialog.setTitle("地点を削除しました")
            .setMessage(
                HtmlCompat.fromHtml(
                    message,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            )
            .setPositiveButton("続ける") { _, _ -> }
            .setNegativeButton("確認する") { _, _ ->
                activity.startActivity(Intent(MyApp.instance, MainActivity::class.java))
            }
        // Pressing "続ける" only closes the dialog, which leaves the user on the selection list.
        dialog.show()
    }

    /**
     * 地点を登録します。
     * @param activity Activity
     */
    private suspend fun register(activity: Activity, viewData: FacilitySelectionViewModel.ItemViewData) {
        // JISコードを起点に位置情報を取得
        val mapPointData = MapAssetsManager.instance.jisCodePointDataMap[viewData.facilityData.jisCode]!!
        // The count is read before the insert, so the new point goes after the existing ones: with
        // 3 stored points it gets order 3.
        val order = forecastPointRepository.count()

        val entity = ForecastPointEntity(
            viewData.facilityData.managedId,
            viewData.facilityData.jisCode,
            viewData.facilityData.facilityName,
            mapPointData.prefId,
            mapPointData.prefName,
            mapPointData.areaId,
            mapPointData.areaName,
            null,
            null,
            mapPointData.amedasCode,
            mapPointData.amedasName,
            order
        )
        forecastPointRepository.add(entity)

        // These are the analytics parameters for the completed registration. The city lookup uses
        // a safe call and falls back to an empty name.
        val forecastEventParams = Bundle().apply {
            putString("pref", viewData.facilityData.mapPrefName) // 都道府県名
            val city = MapAssetsManager.instance.jisCodePointDataMap[viewData.facilityData.jisCode]?.jisName ?: ""
            putString("city", city) // 市区町村名
            putString("leisure_type", viewData.facilityType.facilityName) // レジャー種別
            putString("leisure_name", viewData.facilityData.facilityName) // 地点名
        }
        FirebaseManager.instance.sendEvent(FirebaseEvents.ADD_POINT_COMPLETE, forecastEventParams)

        // register runs in the click coroutine's context, so the dialog is created there without
        // switching dispatchers.
        createRegisteredDialog(activity, entity)
    }

    /**
     * The message shows the registered name and its nearest observation station, both in the
     * accent color.
     */
    private fun createRegisteredDialog(activity: Activity, item: ForecastPointEntity) {
        val dialog = DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT)

        val colorCode = "#" + Integer.toHexString(Utils.getColorResource(R.color.light_red) and 0x00ffffff)
        val message =
            "<font color=\"" + colorCode + "\">${item.name}</font>を登録しました。<br />最寄りの観測点は<font color=\"$colorCode\">${item.amedasName}</font>になります。"
        dialog.setTitle("地点を登録しました")
            .setMessage(
                HtmlCompat.fromHtml(
                    message,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            )
            .setPositiveButton("続ける") { _, _ -> }
            .setNegativeButton("確認する") { _, _ ->
                (activity as AppCompatActivity).lifecycleScope.launchWhenResumed {
                    val lastPosition = withContext(Dispatchers.IO) { calcLastTabPosition() }
                    // The tab position is saved first, and MainActivity is started only if the
                    // upsert succeeds. On failure the error is logged and nothing opens.
                    MyRoomDatabase.instance.tabPositionDao.upsertAsCompletable(
                        TabPositionEntity(last = lastPosition)
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = { Timber.e(it, "createRegisteredDialog() ") }) {
                            activity.startActivity(
                                Intent(
                                    MyApp.instance,
                                    MainActivity::class.java
                                )
                            )
                        }
                }
            }
        dialog.show()
    }

    /**
     * The index is the point count minus one, plus one more when location is enabled, and never
     * below 0. With location on and 3 points it is 1 + 2 = 3. With location off and no points, -1
     * is clamped to 0.
     */
    private suspend fun calcLastTabPosition(): Int {
        var index = 0
        if (Utils.isLocationEnabled()) {
            index += 1
        }
        index += forecastPointRepository.count() - 1
        if (index < 0) {
            return 0
        }
        return index
    }

}
