/*
 * Lets the user pick a city while setting up a forecast-days home screen widget, then saves the
 * choice and closes the configuration activity. The Compose CityScreen passes a tapped PointData
 * to handleSelectCity. That method stores the city through CityViewModel on the IO dispatcher,
 * sets an update Intent as the activity result and refreshes the widget through
 * ForecastDaysWidgetUpdater. The widget id comes from the activity-scoped SettingsViewModel, which
 * the hosting activity shares. The starting city id comes from the navigation arguments handed to
 * the factory.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.city

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.widget.forecastdays.ForecastDaysWidgetUpdater
import jwa.or.jp.valnoria.widget.forecastdays.settings.ForecastDaysWidgetConfigBaseActivity
import jwa.or.jp.valnoria.widget.forecastdays.settings.SettingsViewModel
import jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel.CityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * ウィジェット登録時：地域を選択するフラグメント
 */
class ForecastDaysWidgetConfigCityFragment : Fragment() {
    /**
     * CityViewModel is built by the custom factory so it can receive the cityId navigation
     * argument, and viewModels keeps the instance across configuration changes of this fragment.
     */
    private val viewModel by viewModels<CityViewModel> {
        CityViewModelFactory(this)
    }
    private val settingsViewModel by activityViewModels<SettingsViewModel>()
    private val navArgs by navArgs<CityFragmentArgs>()

    /**
     * navArgs is read only when create runs, which happens on the first access of viewModel rather
     * than when the fragment is constructed.
     */
    private class CityViewModelFactory(private val fragment: ForecastDaysWidgetConfigCityFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CityViewModel(fragment.navArgs.cityId) as T
        }
    }
    /**
     * Saves the selection, builds the widget result and finishes the activity. Anything thrown
     * inside the coroutine is only logged, so an error before finish leaves the activity open.
     */
    private fun handleSelectCity(pointData: PointData) {
        FirebaseManager.getInstance()
            .sendSelectContentsEvent(SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_CITY_CELL)
        val cityName = pointData.jisName
        val jisCode = pointData.jisCode
        val appWidgetId = settingsViewModel.appWidgetId
        //TODO appWidgetIdが取得できなかった場合
        val resultValue = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("jiscode", jisCode)
            putExtra("name", cityName)
        }
        Timber.d("handleSelectCity() appWidgetId: $appWidgetId jiscode: $jisCode cityName: $cityName")
        lifecycleScope.launch {
            @Suppress("TooGenericExceptionCaught")
            try {
                // Saving comes first, so the city is stored before the widget result is set and
                // the widget update is requested.
                withContext(Dispatchers.IO) {
                    val widgetType = (requireActivity() as ForecastDaysWidgetConfigBaseActivity).widgetType
                    viewModel.saveCity(appWidgetId, widgetType, jisCode, cityName)
                }

                //ウィジェットのコンポーネント検索
                val componentName: ComponentName? = AppWidgetManager.getInstance(requireContext().applicationContext)
                    .getAppWidgetInfo(appWidgetId)?.provider

                viewModel.setLoading(true) //ローディング表示
                // When the widget id has no AppWidgetInfo, no result is set and no update runs,
                // but the activity still finishes.
                if (componentName == null) {
                    Timber.e("handleSelectCity componentName == null")
                } else {
                    // The Intent targets the widget's own provider class with
                    // ACTION_APPWIDGET_UPDATE and the single id in EXTRA_APPWIDGET_IDS. It is
                    // returned as RESULT_OK so the host treats the configuration as completed.
                    resultValue.setClassName(requireContext().applicationContext.packageName, componentName.className)
                    resultValue.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
                    requireActivity().setResult(Activity.RESULT_OK, resultValue)
                    withContext(Dispatchers.IO) {
                        //ウィジェット更新
                        ForecastDaysWidgetUpdater.updateWidget(requireContext().applicationContext, "${TAG}: handleSelectCity", appWidgetId,
                            (requireActivity() as ForecastDaysWidgetConfigBaseActivity).widgetType)
                    }
                }
                viewModel.setLoading(false)
                requireActivity().finish()
            } catch (t: Throwable) {
                Timber.e(t, "handleSelectCity() ")
            }
        }
    }

    /**
     * The whole view is Compose, and CityScreen calls back with the chosen PointData.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    CityScreen(viewModel) {
                        handleSelectCity(it)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume() ")

        // The analytics screen name is reported only while the fragment is attached to an
        // activity, with TAG used as both the screen name and the class.
        val activty = activity
        if(activty!=null){
            FirebaseManager.getInstance().setCurrentScreenName(TAG, TAG)
        }
    }

    companion object{
        /**
         * Simple class name, used for the analytics screen and as the caller label passed to the
         * updater.
         */
        private val TAG = ForecastDaysWidgetConfigCityFragment::class.java.simpleName
    }
}
