package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.runtime.MutableState

/**
 * オーバーレイ表示操作のラムダを作成する。
 */
internal fun ShowOverlayAction(
    dialogShown: MutableState<Boolean>,
): () -> Unit = {
    ForecastScreenContent.setDialogShown(dialogShown, true)
}
