/*
 * Renders a home-screen app widget with the current weather for one point, drawn with Glance.
 * provideGlance turns the GlanceId into the integer widget id and creates one state holder per
 * call. It then reads the last-updated timestamp from the widget's Glance preferences state. Each
 * time that timestamp changes, it asks the state holder to refresh, while the holder's state flow
 * is collected so every emission recomposes the UI. The private composable of the same name
 * switches on that state to show loading, success or error, and the success view combines a text
 * column with a Coil-loaded weather image.
 */
package jp.valnoria.widget.currentweather

import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import jp.valnoria.widget.BaseGlanceWidget
import jp.valnoria.widget.WidgetScale
import jwa.or.jp.valnoria.widget.glance.AppWidgetTheme
import timber.log.Timber
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.unit.ColorProvider
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import jwa.or.jp.valnoria.others.contents.theme.TemperatureDiffColors
import jp.valnoria.widget.WidgetResources
import jwa.or.jp.valnoria.widget.component.GlanceErrorView
import jwa.or.jp.valnoria.widget.component.GlanceLoadingView
import jwa.or.jp.valnoria.widget.component.PointNameText
import jwa.or.jp.valnoria.widget.glance.AppWidgetColors
import jwa.or.jp.valnoria.widget.glance.applyBodyStyle
import jwa.or.jp.valnoria.widget.glance.applyTitleStyle

class CurrentWeatherInformationWidget : BaseGlanceWidget() {
    private val scales: Set<WidgetScale> = setOf(WidgetScale.SCALE_4x2)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appWidgetManager = GlanceAppWidgetManager(context)
        // The integer id, not the GlanceId, is what refreshWidget receives, so the state holder
        // can match it to this widget instance.
        val mAppWidgetId = appWidgetManager.getAppWidgetId(id)
        // The holder is built with the application context, so it does not hold the shorter-lived
        // context passed in.
        val repository = CurrentWeatherInformationWidgetStateHolder.create(context.applicationContext)
        provideContent {
            AppWidgetTheme {
                // 最終更新時刻を取得
                val preferences = currentState<Preferences>()
                // A missing key falls back to 0L, so the first composition still has a stable key
                // and the refresh effect below runs once even before any update has been stored.
                val lastUpdated = preferences[BaseGlanceWidget.lastUpdatedKey] ?: 0L
                // collectAsState recomposes this content on every new state the holder emits,
                // which is how the refresh result reaches the screen.
                val weatherState by repository.state.collectAsState()

                // 最終更新時刻が変化したら天気を更新
                LaunchedEffect(lastUpdated) {
                    Timber.d("CurrentWeatherInformationWidget: Last Updated: $lastUpdated")
                    // The effect is cancelled and restarted whenever lastUpdated changes, so a new
                    // timestamp (for example 0L then a stored value) triggers exactly one refresh
                    // per value.
                    repository.refreshWidget(mAppWidgetId)
                }

                // This resolves to the private composable below that takes a CurrentWeatherState,
                // not the class constructor, which takes no arguments.
                CurrentWeatherInformationWidget(weatherState)
            }
        }
    }
}

/**
 * The whole card is clickable: the point's jisCode and current-location flag are packed with
 * CurrentWeatherClickParams.toParameters and later read back by the click callback through
 * fromParameters.
 */
@Composable
private fun CurrentWeatherInformationSuccessView(state: CurrentWeatherState.Success) {
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppWidgetTheme.colors.background)
            .padding(16.dp)
            .clickable(
                actionRunCallback<CurrentWeatherInformationWidgetClickCallback>(
                    parameters = CurrentWeatherClickParams.toParameters(
                        CurrentWeatherClickParams(
                            jisCode = state.uiModel.jisCode,
                            isCurrentLocation = state.uiModel.isCurrentLocation
                        )
                    )
                )
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            PointNameText(pointName = state.uiModel.pointText)
            // The observation time fills the rest of the header row and is right-aligned on one
            // line, so it sits at the far end opposite the point name.
            Text(
                text = LocalContext.current.getString(
                    WidgetResources.ArticleTypeStrings.observationTimeFormat,
                    state.uiModel.weatherInformation.dateTime
                ),
                modifier = GlanceModifier
                    .padding(start = 8.dp)
                    .fillMaxWidth(),
                style = AppWidgetTheme.typography.body.copy(
                    color = ColorProvider(AppPalette.observationTimeColor()),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                ),
                maxLines = 1
            )
        }
        // Both children use defaultWeight, so the row is split evenly between the weather figures
        // and the image, with 4dp padding on each side of the split.
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WeatherInformationContent(
                modifier = GlanceModifier
                    .defaultWeight()
                    .padding(end = 4.dp),
                info = state.uiModel.weatherInformation
            )
            GlanceAsyncImage(
                modifier = GlanceModifier
                    .defaultWeight()
                    .padding(start = 4.dp),
                url = state.uiModel.weatherInformation.imageUrl
            )
        }
    }
}

/**
 * Centres one of three views for the given state; the Box fills the widget so loading and error
 * content sit in the middle.
 */
@Composable
private fun CurrentWeatherInformationWidget(state: CurrentWeatherState) {
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        when (state) {
            is CurrentWeatherState.Loading -> {
                GlanceLoadingView {
                    CircularProgressIndicator()
                }
            }

            is CurrentWeatherState.Success -> {
                CurrentWeatherInformationSuccessView(state)
            }

            is CurrentWeatherState.Error -> {
                // The error view is given a success layout built from the empty ui model, with
                // only pointText replaced by the state's jisName, so the point name still shows
                // alongside the error message and subscription flag.
                GlanceErrorView(
                    message = state.message,
                    isBilling = state.isSubscriptionRequired,
                    content = { CurrentWeatherInformationSuccessView(
                        CurrentWeatherState.Success(
                            CurrentWeatherInformationWidgetUiModel.empty.
                                copy(pointText = state.jisName)
                        )
                    ) },
                    refreshAction = actionRunCallback<CurrentWeatherInformationWidget>(
                        actionParametersOf()
                    )
                )
            }
        }
    }
}

/**
 * Loads the image at url with Coil and shows it once ready; until then, or if loading does not
 * succeed, a faint filled box takes its place.
 */
@Composable
private fun GlanceAsyncImage(
    modifier: GlanceModifier = GlanceModifier,
    url: String,
    contentDescription: String? = null
) {
    val context = LocalContext.current
    // Starts as null, so the first frame always shows the placeholder box.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on url: a new url cancels the running request and starts another, and the same url is
    // not fetched again on recomposition.
    LaunchedEffect(url) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()

        val result = context.imageLoader.execute(request)
        // Any result that is not a SuccessResult yields null here, which puts the placeholder
        // back.
        val bitmap = (result as? SuccessResult)?.drawable?.toBitmap()
        bitmapState.value = bitmap
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        // With a bitmap the image fills the width at its own height; without one the box fills the
        // given space with the onSurfaceFaint colour.
        bitmapState.value?.let { bitmap ->
            Image(
                provider = ImageProvider(bitmap),
                contentDescription = contentDescription,
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        } ?: Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(AppWidgetColors.onSurfaceFaint)
        ) {
        }
    }
}


/**
 * Builds three label/value rows: temperature with its difference, precipitation, and wind; in each
 * row a weighted Spacer pushes the value to the right edge.
 */
@Composable
private fun WeatherInformationContent(
    modifier: GlanceModifier = GlanceModifier,
    info: WeatherInformationUiModel
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = context.getString(WidgetResources.ArticleTypeStrings.temperatureLabel),
                style = AppWidgetTheme.typography.body
                    .applyBodyStyle()
                    .copy(
                        fontSize = 16.sp
                    )
            )
            Spacer(modifier = GlanceModifier.defaultWeight())
            Column(
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.End
            ) {
                // Temperature value and a smaller °C unit sit side by side, e.g. "21.4" shows as
                // "21.4 °C" with 4dp between them.
                Row {
                    Text(
                        text = info.temperature,
                        style = AppWidgetTheme.typography.body.copy(
                            color = AppWidgetTheme.colors.onSurface,
                            fontSize = 32.sp
                        )
                    )
                    Text(
                        text = "°C",
                        modifier = GlanceModifier.padding(start = 4.dp),
                        style = AppWidgetTheme.typography.body.copy(
                            color = AppWidgetTheme.colors.onSurface,
                            fontSize = 16.sp
                        )
                    )
                }
                Row {
                    Text(
                        text = context.getString(WidgetResources.ArticleTypeStrings.temperatureDiffLabel),
                        style = AppWidgetTheme.typography.body.applyBodyStyle()
                    )
                    // Positive differences get a leading "+"; empty values show "---"
                    val tempDiffText = info.tempDiff
                        .let {
                            // The order of checks matters: "---", "0.0" and negative values pass
                            // through unchanged, an empty string becomes "---", and anything else
                            // gets a plus sign, e.g. "1.2" becomes "+1.2" while "-0.5" stays
                            // "-0.5".
                            if (it == "---" || it == "0.0" || it.startsWith("-")) it
                            else if (it.isEmpty()) "---"
                            else "+$it"
                        }
                    Text(
                        text = tempDiffText,
                        modifier = GlanceModifier.padding(start = 8.dp),
                        style = AppWidgetTheme.typography.body.copy(
                            color = when {
                                // "---" also starts with "-", so it is excluded from the negative
                                // colour; "0.0" and "---" fall through to the low-emphasis colour.
                                tempDiffText.startsWith("+") ->
                                    ColorProvider(TemperatureDiffColors.positive())
                                tempDiffText.startsWith("-") && tempDiffText != "---" ->
                                    ColorProvider(TemperatureDiffColors.negative())
                                else ->
                                    AppWidgetColors.onSurfaceLow
                            }
                        )
                    )
                }
            }
        }
        Row(
            modifier = GlanceModifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = context.getString(WidgetResources.ArticleTypeStrings.precipitationLabel),
                style = AppWidgetTheme.typography.body
                    .applyBodyStyle()
                    .copy(
                        fontSize = 16.sp
                    )
            )
            Spacer(modifier = GlanceModifier.defaultWeight())
            // " mm" is always appended, so an empty precipitation value shows as " mm".
            Text(
                text = info.precipitation + " mm",
                style = AppWidgetTheme.typography.body
                    .applyTitleStyle()
                    .copy(
                        fontSize = 16.sp
                    )
            )
        }
        Row(
            modifier = GlanceModifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = context.getString(WidgetResources.ArticleTypeStrings.windLabel),
                style = AppWidgetTheme.typography.body
                    .applyBodyStyle()
                    .copy(
                        fontSize = 16.sp
                    )
            )
            Spacer(modifier = GlanceModifier.defaultWeight())
            // Direction and speed are joined with spaces, e.g. direction "N" and speed "3" give "N
            // 3 m/s".
            Text(
                text = info.windDirection + " " + info.windSpeed + " m/s",
                style = AppWidgetTheme.typography.body
                    .applyTitleStyle()
                    .copy(
                        fontSize = 16.sp
                    )
            )
        }
    }
}
