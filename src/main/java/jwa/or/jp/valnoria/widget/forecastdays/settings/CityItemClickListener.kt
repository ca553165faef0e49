/*
 * Handles a tap on a row of the widget's city list. It logs a select-content analytics event. For
 * city entries it then builds a result Intent with the widget ID from the fragment's settings view
 * model and the city's JIS code and name. It then launches ItemClickCoroutine in the fragment's
 * lifecycle scope to finish the work.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import jwa.or.jp.valnoria.others.model.data.viewdata.ListViewItemTextCheckOnClickListener
import jwa.or.jp.valnoria.others.model.data.viewdata.ListViewItemTextCheckViewData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.launch

/**
 * 地点リストのクリック時処理.
 */
class CityItemClickListener internal constructor(
    private val fragment: ForecastDaysWidgetConfigCityFragment
) : ListViewItemTextCheckOnClickListener {
    /**
     * リストのクリック時呼ばれる.
     *
     * @param view リストのビュー
     * @param data データ
     */
    override fun onItemClick(view: View, data: ListViewItemTextCheckViewData) {
        // The analytics event is sent before the type check, so taps on rows that are not city
        // entries are counted too.
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_CITY_CELL)
        //リストのクリック時イベント
        if (data is CitySelectionData.CityEntry) {
            //名前と地域コードを取得
            val cityName = data.city.jisName
            val jiscode = data.city.jisCode
            val appWidgetId =
                ForecastDaysWidgetConfigCityFragment.settingsViewModelOf(fragment).appWidgetId
            //アプリウィジェットIDとか入れる
            val resultValue = Intent()
            resultValue.putExtra(EXTRA_APPWIDGET_ID, appWidgetId)
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The "jiscode" and "name" keys must match whatever reads this Intent, so renaming
            // them here breaks that reader.
            resultValue.putExtra("jiscode", jiscode)
            resultValue.putExtra("name", cityName)
            timber.log.b_2.a(
                "itemClickListener() appWidgetId: " + appWidgetId + " jiscode: " + jiscode + " cityName: " + cityName
            )
            // Launching in lifecycleScope ties the work to the fragment's lifecycle, so the
            // coroutine is cancelled if the fragment is destroyed before it completes.
            fragment.lifecycleScope.launch(block = ItemClickCoroutine(fragment, appWidgetId, resultValue, jiscode, cityName))
        }
    }

}
