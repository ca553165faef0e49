package themedialog

import androidx.annotation.StringRes
import app.theme.ThemeMode
import jwa.or.jp.valnoria.others.R

/** The label of a theme mode in the theme dialog. */
@StringRes
fun labelResOf(mode: ThemeMode): Int = when (mode) {
    ThemeMode.FOLLOW_OS -> R.string.theme_mode_follow_os
    ThemeMode.LIGHT -> R.string.theme_mode_light
    ThemeMode.DARK -> R.string.theme_mode_dark
}
