/*
 * Builds the live radar screen: an app bar, a radar frame chosen by the slider, fixed time labels,
 * the slider itself and three scope buttons. The view model is built from the screen parameters'
 * prefecture, area and selected scope. It supplies radar data, slider state and area names as
 * state flows, and it receives slider changes, image taps and scope choices. One-shot events from
 * it are collected for as long as the composable is in composition and are routed through
 * LiveRadarEventCollector, and every resume triggers a refresh. Back taps, scope taps and slider
 * release each send an analytics select-content event.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppBar
import jwa.or.jp.valnoria.others.contents.base.application
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.theme.withColor
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import app.navigation.ScreenParameter

/**
 * viewModel() returns the existing instance for the current owner when there is one, so the
 * factory and its screen parameters only take effect when the view model is first created.
 */
@Composable
fun LiveRadarScreenView(
    data: ScreenParameter.LiveRadarScreen,
    onNavigateBack: () -> Unit,
    // WebView画面への遷移
    onNavigateToSugotokuWebView: (String) -> Unit,
    viewModel: LiveRadarViewModel = viewModel(
        factory = LiveRadarViewModel.Factory(
            app = LocalContext.current.application,
            prefId = data.prefId,
            prefName = data.prefName,
            areaId = data.areaId,
            areaName = data.areaName,
            selectedAreaType = data.selectedAreaType
        )
    )
) {
    // The screen must be hosted in an Activity, because the collector needs one to launch custom
    // tabs.
    val activity = LocalActivity.current as Activity
    // イベントのコレクター
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it starts once on entering composition and is cancelled
        // on leaving. collect suspends for that whole time and handles events one at a time, using
        // the callback and activity captured at the first composition.
        viewModel.uiEvents.collect(
            LiveRadarEventCollector(
                onNavigateToSugotokuWebViewScreen = onNavigateToSugotokuWebView,
                activity = activity
            )
        )
    }
    // ライフサイクル
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // This fires on every ON_RESUME, so returning to this screen reloads the radar data
        // instead of showing stale frames.
        viewModel.refresh()
    }
    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(id = AppResources.StringIds.liveRadarTitle),
                onBackClick = {
                    FirebaseManager.getInstance().sendSelectContentsEvent(
                        SelectContentParams.LIVE_RADAR_BACK_BUTTON
                    )
                    onNavigateBack()
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Until radarData holds a non-null value, nothing is drawn below the app bar.
            val radarDataState = viewModel.radarData.collectAsState()
            radarDataState.value?.let { radarData ->
                val frameIndex = viewModel.sliderPosition.collectAsState()
                val context = LocalContext.current
                val imageDataList = radarData.imageDataListWrapper.imageDataList
                // 全画像を先読みしてキャッシュしておく
                LaunchedEffect(imageDataList) {
                    // The effect is keyed on the image list, so prefetching runs again only when a
                    // new list arrives. enqueue returns at once while Coil fills its cache in the
                    // background, which lets later frame switches load from the cache.
                    radarData.imageDataListWrapper.imageDataList.forEach {
                        val request = ImageRequest.Builder(context).data(it.url).build()
                        context.imageLoader.enqueue(request)
                    }
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // 画像を読み込むまで背景色を表示し、読み込み後は透明にする
                    val surfaceVariant = MaterialTheme.colorScheme.surfaceVariant
                    // This is only the initial value. onLoading and onSuccess then toggle between
                    // the current surfaceVariant and transparent each time the frame url changes.
                    var boxColor by remember { mutableStateOf(surfaceVariant) }
                    // The slider's frame index picks the url. A new position gives AsyncImage a
                    // new model, which restarts loading and restores the placeholder colour until
                    // the image succeeds.
                    AsyncImage(
                        model = imageDataList[frameIndex.value].url,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .fillMaxHeight(0.4f)
                            .background(boxColor)
                            .clickable {
                                // The tap is delegated to the view model. Any navigation it
                                // triggers arrives through uiEvents and the collector above.
                                viewModel.onClickRadarImage()
                            },
                        onLoading = {
                            boxColor = surfaceVariant
                        },
                        onSuccess = {
                            boxColor = Color.Transparent
                        })
                    Row(
                        modifier = Modifier.width(300.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The end labels are fixed text at the two edges of a 300 dp row, with the
                        // weighted spacer pushing the second label to the right edge. They do not
                        // read the slider's range.
                        Text(
                            "50分前",
                            style = MaterialTheme.typography.labelLarge.withColor()
                        )
                        Spacer(Modifier.weight(1f))
                        Text(
                            "0分前",
                            style = MaterialTheme.typography.labelLarge.withColor()
                        )
                    }
                    // At 280 dp the slider is 20 dp narrower than the label row, leaving 10 dp on
                    // each side under the centred column.
                    ScreenSlider(
                        viewModel,
                        Modifier
                            .width(280.dp)
                            .height(24.dp)
                    )
                    verticalMargin(16.dp)
                    // 地域ボタン
                    Row(
                        modifier = Modifier
                            .width(300.dp)
                            .background(MaterialTheme.colorScheme.surface)
                            .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(2.dp))
                    ) {
                        // Each button is highlighted only when selectedAreaType equals its own
                        // scope, so at most one of the three is selected at a time.
                        val areaState = viewModel.viewData.collectAsState()
                        val selectedType = areaState.value.selectedAreaType
                        AreaButton(
                            "全国",
                            selectedType == RadarScope.JAPAN_DETAIL,
                            {
                                // The analytics event is sent before the scope changes. A tap on
                                // the already selected button still sends it and still calls
                                // updateSelectedAreaType.
                                FirebaseManager.getInstance().sendSelectContentsEvent(
                                    SelectContentParams.LIVE_RADAR_JAPAN_BUTTON
                                )
                                viewModel.updateSelectedAreaType(RadarScope.JAPAN_DETAIL)
                            }
                        )
                        // The area and prefecture labels come from viewData, so they follow
                        // whatever names the view model holds, while the nationwide label is
                        // fixed.
                        AreaButton(
                            areaState.value.areaInfo.areaName,
                            selectedType == RadarScope.AREA,
                            {
                                FirebaseManager.getInstance().sendSelectContentsEvent(
                                    SelectContentParams.LIVE_RADAR_AREA_BUTTON
                                )
                                viewModel.updateSelectedAreaType(RadarScope.AREA)
                            }
                        )
                        AreaButton(
                            areaState.value.prefInfo.prefName,
                            selectedType == RadarScope.PREF,
                            {
                                FirebaseManager.getInstance().sendSelectContentsEvent(
                                    SelectContentParams.LIVE_RADAR_PREF_BUTTON
                                )
                                viewModel.updateSelectedAreaType(RadarScope.PREF)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Selection swaps the colour pair: a primary fill with onPrimary text when selected, otherwise a
 * surface fill with primary text. Three buttons of 100 dp exactly fill the 300 dp bordered row.
 */
@Composable
private fun AreaButton(text: String, selected: Boolean, onClick: () -> Unit) {
    val textStyle = MaterialTheme.typography.titleMedium.withColor(
        if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
    )
    // Padding comes after background and clickable, so the 5 dp inset is both coloured and
    // tappable.
    Text(
        text,
        Modifier
            .width(100.dp)
            .background(
                if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface
            )
            .clickable(onClick = onClick)
            .padding(5.dp),
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

/**
 * The slider only displays sliderData. Its value and the top of its range come from the view
 * model, and every drag step goes through setSliderValue, so the thumb moves only as far as the
 * view model's state follows. For example, with max 5f the range is 0f..5f, and any float in
 * between is passed on unchanged.
 */
@Composable
private fun ScreenSlider(
    viewModel: LiveRadarViewModel,
    modifier: Modifier = Modifier
) {
    val sliderState by viewModel.sliderData.collectAsState()
    // Analytics fires once per gesture on onValueChangeFinished rather than on every onValueChange
    // step.
    Slider(
        value = sliderState.position,
        onValueChange = { value ->
            viewModel.setSliderValue(value)
        },
        modifier = modifier,
        valueRange = 0f..sliderState.max,
        onValueChangeFinished = {
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.LIVE_RADAR_ANIMATION_SLIDER
            )
        },
        colors = SliderDefaults.colors(
            thumbColor = MaterialTheme.colorScheme.secondary,
            activeTrackColor = MaterialTheme.colorScheme.secondary
        ),
    )
}
