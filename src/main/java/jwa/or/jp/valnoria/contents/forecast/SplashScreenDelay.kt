/*
 * Keeps the splash screen up for 800 ms, then clears the shared flag. If cancelled during the
 * delay, the flag stays true.
 */
package jwa.or.jp.valnoria.contents.forecast

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

/**
 * スプラッシュの遅延処理
 *
 * @param isKeepSplashScreen スプラッシュ画面の表示を続けるかどうかのフラグ.
 */
suspend fun splashScreenDelay(
    isKeepSplashScreen: Ref.BooleanRef
) {
    // SplashScreenを表示するための遅延処理
    delay(800)
    isKeepSplashScreen.element = false
}
