/*
 * Runs the setup screen for a home-screen widget. It reads the widget ID from the launching intent
 * and works out the widget's type from the class name of its provider receiver. It then shows a
 * navigation host whose start screen is the registered point list for that ID and type. When that
 * screen reports completion, the activity returns RESULT_OK with the same ID and finishes. An
 * invalid ID or an unknown provider makes it finish without calling setResult here.
 */
package jp.valnoria.widget

import android.app.Activity.RESULT_OK
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.navigation.ScreenParameter
import dagger.hilt.android.AndroidEntryPoint
import jwa.or.jp.valnoria.others.contents.app.topbar.AppTopBar
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.data.WidgetType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.widget.article.ArticleListWidgetReceiver
import jp.valnoria.widget.currentweather.CurrentWeatherInformationWidgetReceiver
import jwa.or.jp.valnoria.widget.temperature.HourlyTemperatureGraphWidgetReceiver
import jwa.or.jp.valnoria.widget.point.WidgetRegisteredPointListScreenView
import timber.log.Timber

@AndroidEntryPoint
class WidgetConfigActivity : WidgetConfigBaseActivity() {
    /**
     * Looks up the widget's provider in AppWidgetManager and matches its class name exactly
     * against three receiver classes. It throws IllegalStateException when no info exists for the
     * ID and IllegalArgumentException for any other provider; onCreate catches both through
     * runCatching.
     */
    private fun detectWidgetType(appWidgetId: Int): WidgetType {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        val provider = appWidgetInfo?.provider
            ?: throw IllegalStateException("AppWidgetInfo is not found for ID: $appWidgetId")

        // The match uses the fully qualified name from ::class.java.name, so a subclass or a
        // receiver in another package maps to no type and throws.
        return when (provider.className) {
            ArticleListWidgetReceiver::class.java.name -> WidgetType.ARTICLE_LIST
            HourlyTemperatureGraphWidgetReceiver::class.java.name -> WidgetType.HOURLY_TEMPERATURE_GRAPH
            CurrentWeatherInformationWidgetReceiver::class.java.name -> WidgetType.CURRENT_WEATHER_INFORMATION
            else -> throw IllegalArgumentException("Unsupported widget provider: ${provider.className}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ウィジェットのIDを取得
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )

        // 無効なIDの場合は終了
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // INVALID_APPWIDGET_ID is also the default for getIntExtra, so an intent missing the
            // extra ends here too.
            Timber.e("Invalid app widget ID")
            finish()
            return
        }

        // Wrapping detection in runCatching turns both exceptions into the onFailure branch, which
        // closes the activity instead of crashing it.
        runCatching { detectWidgetType(appWidgetId) }
            .onSuccess { widgetType ->
                Timber.d("widgetType: $widgetType")

                // Content is set only after the type is known, so the start route below always
                // holds a valid WidgetType.
                setContent {
                    AppTheme {
                        val controller = rememberNavController()

                        Scaffold(
                            topBar = {
                                AppTopBar(
                                    title = stringResource(WidgetResources.ArticleTypeStrings.strRes),
                                    showBackButton = true,
                                    onBackClick = {
                                        val isSuccess = controller.navigateUp()
                                        if (!isSuccess) {
                                            // The graph has a single destination, so navigateUp
                                            // returns false from the start screen. In that case
                                            // back records the analytics event and closes the
                                            // activity rather than moving up a screen.
                                            FirebaseManager.getInstance()
                                                .sendSelectContentsEvent(SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_BACK_BUTTON)
                                            finish()
                                        }
                                    },
                                )
                            },
                            content = { paddings ->
                                val screenModifier = Modifier
                                    .padding(paddings)
                                    .fillMaxSize()

                                val startRoute =
                                    ScreenParameter.WidgetRegisteredPointListScreen(
                                        appWidgetId,
                                        widgetType,
                                    )

                                NavHost(
                                    navController = controller,
                                    startDestination = startRoute,
                                    modifier = screenModifier,
                                ) {
                                    // The start route's appWidgetId and widgetType are decoded
                                    // back with toRoute and passed to the screen.
                                    composable<ScreenParameter.WidgetRegisteredPointListScreen> {
                                        // The widget host keeps a newly placed widget only when
                                        // the result is RESULT_OK and carries EXTRA_APPWIDGET_ID.
                                        // Finishing any other way, through back or failure, skips
                                        // this result.
                                        WidgetRegisteredPointListScreenView(
                                            screenParameter = it.toRoute<ScreenParameter.WidgetRegisteredPointListScreen>(),
                                            onRegisterCompleted = {
                                                val intent = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                                                setResult(RESULT_OK, intent)
                                                finish()
                                            },
                                        )
                                    }
                                }
                            },
                        )
                    }
                }
            }
            .onFailure { error ->
                Timber.e("Failed to detect widget type: ${error.message}")
                // No result intent is set on this path, so the widget host gets no ID back from
                // this code.
                finish()
            }
    }
}
