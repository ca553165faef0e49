package jwa.or.jp.valnoria.others.contents.forecast.sharedialog

import androidx.compose.ui.unit.Dp

/**
 * 画像キャプチャの対象サイズ（dp 指定）。
 * [scale] はキャプチャ時の描画密度として使用する。
 */
data class BitmapCaptureSpec(
    val widthDp: Dp,
    val heightDp: Dp,
    val scale: Float = 3f,
)
