/*
 * Builds an Epoxy list of cities grouped under sticky subdivision headers, and turns each row tap
 * into a toggle of that city's registration as a stored forecast point. buildModels walks the data
 * in order, adding a header when the subdivision name changes and then a row whose click listener
 * asks the repository what to do. A stored point is deleted, an unstored one is added while the
 * stored count is below limit, and otherwise limitDialog is shown. Either change ends in a dialog
 * whose negative button opens MainActivity; after a registration it first saves the tab position
 * to open.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import android.app.Activity
import android.content.Intent
import android.database.SQLException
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
import jwa.or.jp.valnoria.ListItemSettingsForecastPointSelectionCityBindingModel_
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.MainActivity
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.model.data.PointData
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

/**
 * limit is the maximum number of stored points; it is compared with repository.count() before any
 * registration, and limitDialog is shown when that count has reached it.
 */
class CitySelectionEpoxyController(
    private val limitDialog: AlertDialog,
    private val limit: Int
) :
    TypedEpoxyController<List<CitySelectionViewModel.ItemViewData>>() {

    private val repository = ForecastPointRepository()

    /**
     * Holds only the cache-deletion subscriptions made in delete; clearDisposables cancels any
     * still running.
     */
    private val compositeDisposable = CompositeDisposable()

    internal fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * Section headers are the only sticky models, so each subdivision title stays pinned while its
     * cities scroll.
     */
    override fun isStickyHeader(position: Int): Boolean {
        val model = adapter.getModelAtPosition(position)
        return model is ListItemSectionHeaderBindingModel_
    }

    override fun buildModels(dataList: List<CitySelectionViewModel.ItemViewData>?) {
        dataList ?: return

        // Headers are added only when the name changes, so the input must keep each subdivision's
        // cities together. For example, cities in A, A, B give header A, row, row, header B, row.
        var previous = ""
        dataList.forEach { item ->

            val point = item.pointData

            // 県でまとめる
            val sub = point.primarySubdivision ?: return@forEach
            // Points with no primarySubdivision were skipped by the line above, so they get
            // neither a header nor a row.
            if (previous != sub.name) {
                previous = sub.name
                ListItemSectionHeaderBindingModel_()
                    .titleText(sub.name)
                    .id(sub.id)
                    .addTo(this)
            }
            // The row id is the toString of this ItemViewData, so rows are matched across rebuilds
            // by that string.
            val viewData = CitySelectionViewModel.ItemViewData(point, item.isChecked)
            ListItemSettingsForecastPointSelectionCityBindingModel_()
                .viewData(viewData)
                .clickListener(onClick(viewData))
                .id(viewData.toString())
                .addTo(this)
        }
    }

    private fun onClick(item: CitySelectionViewModel.ItemViewData): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The analytics event is sent before the null check, so it is logged even when no
                // view is passed.
                FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_CITY_SELECT_CITY_CELL)
                if (null == v) {
                    return
                }
                // The view's context must be an AppCompatActivity. The block runs only while it is
                // resumed and is suspended otherwise.
                try {
                    (v.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                        // The database decides the action, not item.isChecked. The limit check is
                        // strict: with limit 5, four stored points still allow a registration, but
                        // five show the dialog.
                        val found = repository.find(item.pointData.managedId)
                        if (null != found) {
                            delete(v.context as Activity, item.pointData)
                        } else if (repository.count() < limit) {
                            register(v.context as Activity, item.pointData)
                        } else {
                            // An open limit dialog is closed first, so each tap shows it afresh.
                            if (limitDialog.isShowing) limitDialog.dismiss()
                            limitDialog.show()
                        }
                    }
                } catch (e: SQLException) {
                    throw e
                }
            }

            /**
             * すでに登録しているポイントの削除
             */
            private suspend fun delete(activity: Activity, item: PointData) {
                // すでに存在する場合は削除
                val found = repository.find(item.managedId) ?: return

                // 1つ削除
                repository.delete(item.managedId)

                // キャッシュも削除
                MyRoomDatabase.instance.jsonCacheDao.deleteAll()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { Timber.e(it) },
                        onSuccess = { Timber.d("delete cache num $it .") }
                    ).addTo(compositeDisposable)

                // The dialog is built on the main dispatcher. The cache deletion above runs on the
                // io scheduler and is not awaited.
                withContext(Dispatchers.Main) {
                    createDeletedDialog(activity, item)
                }
            }

            private fun createDeletedDialog(activity: Activity, item: PointData) {
                val builder = DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT)

                // Masking drops the alpha byte so the value can be written as an HTML colour; for
                // example 0xFF336699 becomes 0x336699 and then "#336699".
                val colorInt = Utils.getColorResource(R.color.light_red) and 0x00ffffff
                val colorHex = "#" + Integer.toHexString(colorInt)

                val msg =
                    "<font color=\"" + colorHex + "\">" + item.jisName + "</font>を削除しました。<br />" +
                            "登録・削除を続けますか。"

                builder.setTitle("地点を削除しました")
                // The city name is placed inside a font tag and rendered as styled text in compact
                // mode.
                builder.setMessage(HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_COMPACT))

                builder.setPositiveButton("続ける") { _, _ ->
                    // nothing to do
                }

                // Opens MainActivity without saving a tab position, unlike the registration
                // dialog.
                builder.setNegativeButton("確認する") { _, _ ->
                    activity.startActivity(Intent(MyApp.instance, MainActivity::class.java))
                }

                builder.show()
            }

            /**
             * 登録
             */
            private suspend fun register(activity: Activity, item: PointData) {

                // The count is read before the add, so the new point's sortIndex equals the
                // earlier count. With three points stored, it gets index 3 and sorts last.
                val count = repository.count()

                val entity = ForecastPointEntity(
                    managedId = item.managedId,
                    jisCode = item.jisCode,
                    jisName = item.jisName,
                    prefId = item.prefId,
                    prefName = item.prefName,
                    areaId = item.areaId,
                    areaName = item.areaName,
                    lat = item.lat,
                    lon = item.lon,
                    amedasCode = item.amedasCode,
                    amedasName = item.amedasName,
                    sortIndex = count
                )

                repository.add(entity)

                // 計測
                val bundle = Bundle()
                // The pref and city parameters identify the added point in the ADD_POINT_COMPLETE
                // event.
                bundle.putString("pref", item.prefName)
                bundle.putString("city", item.jisName)
                bundle.putString("leisure_type", "")
                bundle.putString("leisure_name", "")
                FirebaseManager.instance.sendEvent(FirebaseEvents.ADD_POINT_COMPLETE, bundle)

                // Unlike delete, the dialog is shown without switching dispatchers, in whatever
                // context register was called from.
                createRegisteredDialog(activity, item)
            }

            /**
             * 地点登録が完了した時に確認のDialogを表示する
             */
            private fun createRegisteredDialog(activity: Activity, item: PointData) {
                val builder = DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT)

                val colorInt = Utils.getColorResource(R.color.light_red) and 0x00ffffff
                val colorHex = "#" + Integer.toHexString(colorInt)

                val msg =
                    "<font color=\"" + colorHex + "\">" + item.jisName + "</font>を登録しました。<br />" +
                            "最寄りの観測点は<font color=\"" + colorHex + "\">" + item.amedasName + "</font>" +
                            "になります。"

                builder.setTitle("地点を登録しました")
                builder.setMessage(HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_COMPACT))

                builder.setPositiveButton("続ける") { _, _ ->
                    // nothing to do
                }

                builder.setNegativeButton("確認する") { _, _ ->
                    (activity as AppCompatActivity).lifecycleScope.launchWhenResumed {
                        // コンテンツの最後に移動する
                        val lastTabPos = withContext(Dispatchers.IO) {
                            // The position is computed on the IO dispatcher because it reads the
                            // repository count, which now includes the point just added.
                            calcLastTabPosition()
                        }

                        // データをDBに保存完了後に、画面遷移する
                        // 保存完了しないと、画面遷移後にデータが取れない
                        MyRoomDatabase.instance.tabPositionDao
                            .upsertAsCompletable(TabPositionEntity(position = lastTabPos))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = { Timber.e(it, "createRegisteredDialog() ") },
                                onComplete = {
                                    activity.startActivity(Intent(MyApp.instance, MainActivity::class.java))
                                }
                            )
                    }
                }

                builder.show()
            }

            /**
             * 遷移先の画面のLastPositionを計算する
             */
            private suspend fun calcLastTabPosition(): Int {
                // When location is enabled, one extra tab is counted ahead of the stored points.
                val hasLocationPoint = Utils.isLocationEnabled() // 現在値があれば+1いるつもり

                val count = repository.count() // コンテンツの最後のが登録するポイントなので１引く
                // Examples: three stored points with location enabled give 3 + 1 - 1 = 3; no
                // stored points without location give -1, which is clamped to 0 below.
                val lastPos = count + (if (hasLocationPoint) 1 else 0) - 1

                return if (lastPos < 0) {
                    0
                } else {
                    lastPos
                }
            }
        }
    }
}
