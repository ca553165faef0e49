/*
 * Singleton ThemeSwitcher that maps the app's ThemeMode choice onto AppCompat's app-wide default
 * night mode.
 */
package jwa.or.jp.valnoria.others.model.domain.app

import androidx.appcompat.app.AppCompatDelegate
import app.theme.ThemeMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ThemeSwitcherImpl: ThemeSwitcher {

    /**
     * ナイトモードに変更する (テーマを切り替える)
     * このメソッドは MainThread で実行する必要があるため withContext(Main) で囲っている
     * @param appearanceState AppearanceState
     */
    override suspend fun applyTheme(appearanceState: ThemeMode) {
        withContext(Dispatchers.Main) {
            // The when is exhaustive, so adding a ThemeMode value stops this from compiling until
            // it is mapped here.
            val mode = when (appearanceState) {
                ThemeMode.FOLLOW_OS -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            }
            // AppCompat applies this to the whole app and recreates started activities whose night
            // mode changes.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }
}
