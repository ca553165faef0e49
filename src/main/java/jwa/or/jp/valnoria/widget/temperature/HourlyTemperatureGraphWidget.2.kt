package jwa.or.jp.valnoria.widget.temperature

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import jwa.or.jp.valnoria.widget.component.GlanceErrorView
import jwa.or.jp.valnoria.widget.component.GlanceLoadingView
import jwa.or.jp.valnoria.widget.glance.AppWidgetColors
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import jwa.or.jp.valnoria.widget.glance.applyTitleStyle
import timber.log.Timber

@Composable
private fun HourlyTemperatureGraphWidget(state: TemperatureGraphWidgetState) {
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = androidx.glance.layout.Alignment.Center,
    ) {
        // In the Error branch, the preview model is rendered behind the error with only pointText
        // swapped to jisName, so the user still sees which place failed.
        when (state) {
            is TemperatureGraphWidgetState.Loading -> {
                // ローディング表示
                GlanceLoadingView {}
            }
            is TemperatureGraphWidgetState.Error -> {
                // エラー表示
                GlanceErrorView(
                    message = state.message,
                    content = {
                        // モックUiModelを差し込んで表示
                        HourlyTemperatureGraphSuccessView(
                            TemperatureGraphWidgetState.Success(
                                uiModel = HourlyTemperatureGraphWidgetUiModel.previewUiModel.copy(
                                    pointText = state.jisName,
                                )
                            )
                        )
                    },
                    showSubScribe = state.isSubscriptionRequired,
                    mainAction = actionRunCallback<HourlyTemperatureGraphWidget>()
                )
            }
            is TemperatureGraphWidgetState.Success -> {
                // 成功時の表示
                HourlyTemperatureGraphSuccessView(state)
            }
        }
    }
}

@Composable
private fun HourlyTemperatureGraphSuccessView(state: TemperatureGraphWidgetState.Success) {
    val size = LocalSize.current
    val uiModel = state.uiModel

    // 画像をキャッシュし、uiModelが変わる時だけ再生成
    val bitmap = remember(uiModel) {
        // decodeFile gives null when the file is missing or cannot be decoded; that case is
        // handled at the Image branch below. A new uiModel decodes again.
        BitmapFactory.decodeFile(uiModel.graphImagePath)
    }

    // 画像が変わる度にウィジェットと画像のサイズをログ出力
    LaunchedEffect(bitmap) {
        // size is read at composition but logged only when the bitmap changes, so a resize alone
        // with the same bitmap writes no log line.
        Timber.d("HourlyTemperatureGraphSuccessView widgetSize: $size, graphBitmapSize: ${bitmap?.width}x${bitmap?.height}")
    }

    // The whole column is the click target, and the parameters come from the same uiModel, so the
    // callback receives the jisCode and current-location flag of the place shown.
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .background(AppWidgetTheme.colors.background)
            .padding(16.dp)
            .clickable(
                actionRunCallback<HourlyTemperatureGraphWidgetClickCallback>(
                    HourlyTemperatureGraphWidgetClickCallbackParams.toActionParameters(
                        params = HourlyTemperatureGraphWidgetClickCallbackParams(
                            jisCode = uiModel.jisCode,
                            isCurrentLocation = uiModel.isCurrentLocation,
                        )
                    )
                )
            ),
    ) {
        // Bottom alignment lines up the 24sp temperature, the smaller °C caption and the place
        // name along their lower edges.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = uiModel.currentTemperature.toString(),
                style = AppWidgetTheme.typography.title.applyTitleStyle().copy(fontSize = 24.sp)
            )
            Text(
                text = "°C",
                modifier = GlanceModifier
                    .padding(start = 4.dp), // 調整用のマージン
                style = AppWidgetTheme.typography.caption.applyTitleStyle()
            )
            Text(
                text = uiModel.pointText,
                modifier = GlanceModifier
                    .padding(start = 8.dp), // 調整用のマージン
                style = AppWidgetTheme.typography.title.applyTitleStyle().copy(fontWeight = FontWeight.Bold)
            )
        }
        // Without a bitmap, a faint filled box takes the remaining space so the graph area is
        // still visible instead of collapsing.
        if (bitmap != null) {
            Image(
                provider = ImageProvider(bitmap),
                contentDescription = null,
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.Fit,
            )
        } else {
            // 画像が読み込めなかったら塗りつぶし
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(AppWidgetColors.onSurfaceFaint),
            ) {}
        }
    }
}
