/*
 * Runs the setup screen for a forecast-days home-screen widget. The launching intent's widget id
 * goes into a view model, then a two-step Compose navigation flow runs: a prefecture list followed
 * by a city screen. Subclasses supply the widget type, which travels with the chosen prefecture id
 * and the widget id as route arguments to the city step. The result is set to cancelled first, so
 * leaving early drops the widget.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.ScreenParameter
import jp.valnoria.widget.WidgetResources
import jwa.or.jp.valnoria.widget.forecastdays.settings.city.CityScreenView
import jwa.or.jp.valnoria.widget.forecastdays.settings.pref.ForecastDaysWidgetConfigPrefScreenView
import jwa.or.jp.valnoria.others.contents.app.topbar.AppTopBar
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Concrete subclasses only need to implement getWidgetType; all screens and navigation are shared
 * here.
 */
abstract class ForecastDaysWidgetConfigBaseActivity : AppCompatActivity() {

    /**
     * Holds appWidgetId; it is assigned only when the launching intent carries extras.
     */
    private val viewModel by viewModels<ForecastDaysWidgetConfigBaseViewModel>()

    /**
     * widget type
     */
    abstract fun getWidgetType(): ForecastDaysWidgetType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * ウィジェット設定が完了せずにアクティビティが破棄されるとウィジェット追加がキャンセルされる
         */
        setResult(Activity.RESULT_CANCELED)

        // Lets the Compose lambdas below reach the view model and getWidgetType through an
        // explicit reference.
        val activity = this

        intent.extras?.let {
            // If extras exist but lack the key, INVALID_APPWIDGET_ID is stored and later passed on
            // to the city route unchanged.
            viewModel.appWidgetId = it.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        setContent {
            AppTheme {
                // One controller is shared by the top bar and NavHost, so the back button first
                // pops the city screen back to the prefecture list.
                val navController = rememberNavController()
                Scaffold(
                    topBar = {
                        AppTopBar(
                            title = stringResource(id = WidgetResources.Strings.title),
                            showBackButton = true,
                            onBackClick = {
                                if (!navController.navigateUp()) {
                                    // Reached only when navigateUp had nothing to pop, that is, on
                                    // the prefecture screen. The event is sent before finish, and
                                    // the result is still RESULT_CANCELED.
                                    FirebaseManager.getInstance().sendSelectContentsEvent(
                                        SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_BACK_BUTTON
                                    )
                                    finish()
                                }
                            }
                        )
                    },
                    content = { paddingValues ->
                        NavHost(
                            navController = navController,
                            startDestination = ScreenParameter.ForecastDaysWidgetConfigPrefScreen,
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                        ) {
                            // 都道府県設定
                            composable<ScreenParameter.ForecastDaysWidgetConfigPrefScreen> {
                                // Choosing a prefecture pushes the city route carrying its id, the
                                // stored widget id and the subclass's widget type as typed route
                                // fields.
                                ForecastDaysWidgetConfigPrefScreenView(
                                    onSelectPref = {
                                        navController.navigate(
                                            ScreenParameter.ForecastDaysWidgetConfigCityScreen(
                                                prefId = it.id,
                                                widgetId = activity.viewModel.appWidgetId,
                                                daysType = activity.getWidgetType()
                                            )
                                        )
                                    }
                                )
                            }
                            // 市町村設定
                            composable<ScreenParameter.ForecastDaysWidgetConfigCityScreen> { _ ->
                                CityScreenView()
                            }
                        }
                    }
                )
            }
        }
    }

}
