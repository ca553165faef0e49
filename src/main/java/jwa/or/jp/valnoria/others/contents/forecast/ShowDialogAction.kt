package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.MutableState

/**
 * ダイアログ表示操作のラムダを作成する。
 */
internal fun ShowDialogAction(
    snackbarShown: MutableState<Boolean>,
): () -> Unit = {
    ForecastScreenContent.setSnackbarShown(snackbarShown, true)
}
