/*
 * Dispatches a single bottom navigation tap by item type. Map and Forecast send an analytics
 * select-content event first and then emit a navigation event. Home and Menu emit only
 * argument-free events and send no analytics. Season groups hand the whole item to
 * MainViewModel.emitBottomNavigationEvent.
 */
package jwa.or.jp.valnoria.others

import android.app.Application

import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavEvent
import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavItem
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * Turns one bottom navigation tap into an analytics event where needed, then emits the matching
 * navigation event on viewModel._bottomNavigationEvent.
 */
internal class BottomNavigationSelectCoroutine(
    private val bottomNavItem: BottomNavItem,
    private val viewModel: MainViewModel
) {
    /**
     * Must run inside a coroutine because every branch ends in a suspending emit or in a call to
     * the view model.
     */
    suspend fun run() {
        when (bottomNavItem) {
            BottomNavItem.Home -> {
                // Home and Menu map to different argument-free events: Home gets NoArgEventB and
                // Menu gets NoArgEventA.
                viewModel._bottomNavigationEvent.emit(BottomNavEvent.NoArgEventB)
            }

            BottomNavItem.Map -> {
                // GA送信
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.TOP_HDFT_MAP_BUTTON
                )
                // 現在地 (緯度・経度が揃っている場合のみ)
                val currentLocation = viewModel.getCurrentTabLatLon().run {
                    // Both latitude and longitude must be non-null. If either is missing, the
                    // radar screen receives null rather than a partial location.
                    if (this.first != null && this.second != null) {
                        // Only the first two arguments come from the current tab. The other
                        // MyLocation arguments are fixed at 0.0, 0f and 0f.
                        MyLocation(
                            this.first!!,
                            this.second!!,
                            0.0,
                            0f,
                            0f
                        )
                    } else {
                        // A null location still opens the radar screen, just without a starting
                        // position.
                        null
                    }
                }
                // 遷移させる
                viewModel._bottomNavigationEvent.emit(
                    BottomNavEvent.NavigateToRadarScreen(
                        currentLocation
                    )
                )
            }

            BottomNavItem.Forecast -> { // 全国天気
                // GA送信
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.TOP_HDFT_JAPAN_WEATHER_BUTTON
                )
                // The destination string is read from resource R.string.Ca through the application
                // context, so changing it means editing resources rather than this code.
                viewModel._bottomNavigationEvent.emit(
                    BottomNavEvent.NavigateToWebViewOrCustomTab(
                        viewModel.getApplication<Application>().getString(
                            R.string.Ca
                        )
                    )
                )
            }

            BottomNavItem.Menu -> {
                viewModel._bottomNavigationEvent.emit(BottomNavEvent.NoArgEventA)
            }

            // 季節項目
            is BottomNavItem.NavItemGroup -> {
                // Season items are handed to the view model instead of emitting a navigation event
                // here.
                viewModel.emitBottomNavigationEvent(bottomNavItem)
            }
        }
    }
}
