/*
 * Shows prefectures grouped by region, with each region name as a sticky header, and opens the
 * chosen prefecture's city list when a row is tapped. The grouped map comes from PrefViewModel as
 * Compose state that starts as an empty map, so the list is blank until the first emission. Each
 * tap logs an analytics event, then navigates, passing the incoming frame type and transition data
 * on unchanged.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemPref
import jwa.or.jp.valnoria.others.contents.settings.notification.components.ItemPrefSectionHeader
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * The opt-in is required by stickyHeader. The default view model is built from the screen
 * parameter, but viewModel() returns any instance already held by the current owner, so the
 * factory arguments only take effect on first creation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PrefScreenView(
    parameter: ScreenParameter.NotificationForecastPrefScreen,
    onNavigateToCityScreen: (ScreenParameter.NotificationForecastCityScreen) -> Unit,
    viewModel: PrefViewModel = viewModel(
        factory = PrefViewModel.PrefViewModelFactory(
            app = LocalContext.current.getApplication(),
            targetNotificationFrameType = parameter.targetNotificationFrameType,
            forecastNotificationScreenTransitionData = parameter.forecastNotificationScreenTransitionData,
        ),
    ),
) {
    // ViewModelからデータを取得
    val groupedCities = viewModel.groupedPrefs.collectAsState(initial = emptyMap())

    // 画面表示時にトラッキングを行う
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        // This runs on every ON_RESUME, so coming back from the city screen tracks the screen
        // again.
        viewModel.trackScreen()
    }

    // 画面表示
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn {
            // Sections are emitted in the map's iteration order, so region order is whatever order
            // the view model's map keeps.
            groupedCities.unwrapCities().forEach { (titleArea, cities) ->
                // セクション：地域名
                stickyHeader {
                    // Each region header stays pinned at the top while its prefectures scroll
                    // beneath it.
                    ItemPrefSectionHeader(titleArea)
                }

                // アイテム：都道府県名
                items(cities) { city ->
                    ItemPref(name = city.prefName) {
                        // Firebase Analyticsに送信
                        val params = SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_PREF_CELL
                        // The event is sent before the navigation callback, so it is logged even
                        // if the caller does not navigate.
                        FirebaseManager.instance.sendSelectContentsEvent(param = params)

                        // 都道府県内の市町村リスト画面へ遷移
                        onNavigateToCityScreen(ScreenParameter.NotificationForecastCityScreen(
                            prefId = city.prefId,
                            targetNotificationFrameType = parameter.targetNotificationFrameType,
                            forecastNotificationScreenTransitionData = parameter.forecastNotificationScreenTransitionData,
                        ))
                    }
                }
            }
        }
    }
}

/**
 * Stateを展開する関数
 */
private fun State<Map<String, List<PrefViewModel.ItemViewData>>>.unwrapCities(): Map<String, List<PrefViewModel.ItemViewData>> = this.value
