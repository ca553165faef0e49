package app.util

import jwa.or.jp.valnoria.others.model.data.WebToApp

/**
 * WebToAppで受け取った遷移先画面の処理状況
 */
object WebToAppActions {

    private val handledScreens = mutableSetOf<WebToApp.Screen>()

    /** The screen that MainActivity opens directly, on every delivery: its navigation goes to the billing screen. */
    fun isHomeScreen(screen: WebToApp.Screen): Boolean = screen == WebToApp.Screen.BILLING_SCREEN

    fun isHandled(screen: WebToApp.Screen): Boolean = screen in handledScreens

    fun handleScreen(screen: WebToApp.Screen) {
        handledScreens += screen
    }
}
