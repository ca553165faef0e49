package jwa.or.jp.valnoria.others.contents.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import jwa.or.jp.valnoria.others.R

/**
 * Painters that the chart images (satellite, PM2.5) show when an image fails to load (error) or
 * has no URL yet (fallback).
 */
object ChartImagePainters {
    @Composable
    fun error(): Painter = painterResource(R.drawable.chart_image_error)

    @Composable
    fun fallback(): Painter = painterResource(R.drawable.chart_image_fallback)
}
