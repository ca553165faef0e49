/*
 * Composable pieces for the result part of a personal disaster-prevention diagnosis screen, plus
 * small helpers used by the rest of that screen. PasoboResults reads the diagnosis result (top
 * area, hazard map area) and an optional hazard-map list, lays them out in a card, and turns taps
 * into analytics events followed by custom-tab launches or suspend calls on a composition-scoped
 * coroutine scope. GoodsInfo keeps one remembered flag that opens and closes an external-site
 * dialog. The remaining functions unwrap State values, build a forecast link or place name from
 * user data, register a resume observer that reloads the screen, and pick a weekday text colour.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import coil.compose.AsyncImage
import com.google.android.gms.maps.model.LatLng
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppFilledButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.ContentScale
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.LineBreak
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import jwa.or.jp.valnoria.others.contents.theme.DayOfWeekColors
import jwa.or.jp.valnoria.others.contents.theme.TextStyles
import jwa.or.jp.valnoria.others.model.data.MyEltavikCampaign
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import kotlinx.coroutines.CoroutineScope

/**
 * Outlined row button that draws an optional leading icon, a label and a fixed trailing icon.
 * color1 tints both icons and the label; color2 is used only for the 1dp border.
 */
@Composable
fun CustomOutlineButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    color1: Color,
    color2: Color
) {
    Box(
        modifier = modifier.padding(vertical = 8.dp)
            .wrapContentHeight().clip(shape = RoundedCornerShape(4.dp))
            .border(
                width = 1.dp,
                color = color2
            ).let({
                val onClick: () -> Unit = onClick
                Modifier.clickable(
                    onClick = onClick
                )
            }),
        contentAlignment = Alignment.CenterStart
    ) {
        // Each side gets 4dp spacers, so with no icon the label starts 8dp in (4 + 4), because
        // both leading spacers are drawn whether or not the icon is.
        Row(
            modifier = Modifier.padding(vertical = 8.dp).align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(4.dp))
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = color1
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f, fill = false) lets a long label shrink and wrap so the trailing icon
            // stays visible, while a short label keeps its natural width instead of stretching.
            Text(
                text = label,
                modifier = Modifier.weight(1f, fill = false),
                color = color1
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The trailing icon is drawn on every button, including ones built without a leading
            // icon.
            Icon(
                painter = painterResource(id = AppResources.DrawableIds.trailingIcon),
                contentDescription = "",
                tint = color1
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

/**
 * Result card for a finished diagnosis. diagnosisResultData.result.result must carry a topArea
 * with at least three points and a hazardMapArea; hazardMapsListData may be null, which only
 * changes what the map is told to show. onClickExpand is passed straight to the details button, so
 * this composable keeps no expanded state of its own.
 */
@Composable
fun PasoboResults(
    diagnosisResultData: MyTenkiEltavikDiagnosisResultData,
    hazardMapsListData: MyTenkiEltavikDiagnosisHazardMapsListData?,
    viewModel: MyEltavikViewModel,
    activity: Activity,
    onClickExpand: () -> Unit
){
    // Coroutines launched from the button handlers below run in this scope, which is cancelled
    // when PasoboResults leaves the composition.
    val scope = rememberCoroutineScope()

    CardLabel(text = "自宅周辺の防災タイプと避難場所")

    // Height in dp of the grey map area, applied as 200.dp below.
    val paramAreaHeight = 200

    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = AppResources.ColorIds.cardContainer)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        /** Paso Diagnosis Result Text Column **/
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = AppResources.ColorIds.resultBackground))
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(id = AppResources.ColorIds.labelBackground)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = "パーソナル防災 診断結果",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = colorResource(id = AppResources.ColorIds.accent),
                    fontSize = 16.sp, fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = "あなたにぴったりの防災セットは…", fontSize = 12.sp)
            // Disaster type and evacuation type are shown centred on two lines, joined by a
            // newline.
            Text(
                text = diagnosisResultData.result.result.topArea.disaster + "\n" +
                        diagnosisResultData.result.result.topArea.evacuationType,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = colorResource(id = AppResources.ColorIds.accent),
                fontSize = 18.sp, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier.padding(horizontal = 16.dp).
                clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth(),
                 horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                AsyncImage(
                    model = diagnosisResultData.result.result.topArea.imageUrl,
                    contentDescription = "topImage"
                )
            }
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(32.dp))
                        .background(colorResource(id = AppResources.ColorIds.labelBackground)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = "POINT 1",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        color = colorResource(id = AppResources.ColorIds.accent),
                        fontSize = 12.sp, fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                // Indexes 0, 1 and 2 are read directly, so a points list with fewer than three
                // entries throws during composition.
                Text(
                    text = diagnosisResultData.result.result.topArea.points[0],
                    modifier = Modifier.weight(1f),
                    fontSize = 12.sp, fontWeight = FontWeight.Bold
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(32.dp))
                        .background(colorResource(id = AppResources.ColorIds.labelBackground)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "POINT 2",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        color = colorResource(id = AppResources.ColorIds.accent),
                        fontSize = 12.sp, fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = diagnosisResultData.result.result.topArea.points[1],
                    modifier = Modifier.weight(1f),
                    fontSize = 12.sp, fontWeight = FontWeight.Bold
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(32.dp))
                        .background(colorResource(id = AppResources.ColorIds.labelBackground)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "POINT 3",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        color = colorResource(id = AppResources.ColorIds.accent),
                        fontSize = 12.sp, fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = diagnosisResultData.result.result.topArea.points[2],
                    modifier = Modifier.weight(1f),
                    fontSize = 12.sp, fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.size(8.dp))

            StyledText(diagnosisResultData = diagnosisResultData)

            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(id = AppResources.ColorIds.labelBackground)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "自宅周辺の避難場所とハザードマップを確認",
                    modifier = Modifier.padding(16.dp),
                    color = colorResource(id = AppResources.ColorIds.accent),
                    fontSize = 14.sp, fontWeight = FontWeight.Bold
                )
            }
            Text(
                text = "緊急時の避難場所",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                fontSize = 16.sp, fontWeight = FontWeight.Bold
            )
            // Home position for the map, taken from the Google Map position in the hazard map
            // area.
            val param1 = LatLng(diagnosisResultData.result.result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lat,
                diagnosisResultData.result.result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lng)
            // Nullable Boolean: null when the list data or its centerList is null, true only when
            // centerList has entries, false when it is empty.
            val param2 = hazardMapsListData?.centerList?.isNotEmpty()
            // true when the emergency shelter URL is the empty string; passed as showHomeOnly.
            val param3 = diagnosisResultData.result.result.hazardMapArea.shelterInfo.emergencyShelterUrl.isEmpty()
            Row( modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .height(paramAreaHeight.dp)
                .background(color = Color.LightGray),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                HazardMap(myHomeLocation = param1,
                    data = hazardMapsListData,
                    showCenters = param2,
                    showHomeOnly = param3)
            }

            // The click goes straight to the caller's onClickExpand callback, with no analytics
            // event sent here.
            AppFilledButton(
                text = "詳細情報を確認する",
                margin = MarginSize.Medium,
                onClick = onClickExpand,
                modifier = Modifier
                    .fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            )

            Spacer(modifier = Modifier.size(16.dp))

            Text(
                text =  diagnosisResultData.result.result.hazardMapArea.pinnedFullCityName + "ハザードマップ情報",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                fontSize = 16.sp, fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Hazard map links are laid out two per row. For example, five entries give rows of 2,
            // 2 and 1; an empty list draws no rows.
            diagnosisResultData.result.result.hazardMapArea.hazardMapInfo.chunked(2).forEach {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // In a full row both buttons take equal width through weight(1f); only the
                    // first gets 8dp end padding, which forms the gap between them.
                    if(it.size == 2){
                        it.forEachIndexed{index, data ->
                            CustomOutlineButton(
                                label = data.label,
                                onClick = {
                                    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_HAZARD_MAP_INFO_BUTTON)
                                    CustomTabLauncher.getInstance().openInCustomTab(activity, data.url)
                                },
                                color1 = colorResource(id = AppResources.ColorIds.accent),
                                color2 = colorResource(id = AppResources.ColorIds.accent),
                                icon = AppResources.DrawableIds.hazardMapIcon,
                                modifier = Modifier.fillMaxWidth().weight(1f)
                                    .padding(end = if(index == 0){ 8.dp}else{0.dp})
                            )
                        }
                    }else{
                        // A lone last entry fills the whole row. Its click opens the URL without
                        // sending the select-content event that the paired buttons send.
                        CustomOutlineButton(label = it[0].label,
                            onClick = {
                                CustomTabLauncher.getInstance().openInCustomTab(activity, it[0].url)
                            },
                            color1 = colorResource(id = AppResources.ColorIds.accent),
                            color2 = colorResource(id = AppResources.ColorIds.accent),
                            icon = AppResources.DrawableIds.hazardMapIcon,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp, horizontal = 16.dp),
                color = Color(0xFFD4D4D4)
            )

            // The click sends two analytics events, then starts showDetail in a coroutine and
            // calls fetchHazardMap. launch does not wait, so fetchHazardMap is called without
            // waiting for showDetail to finish.
            Button(
                onClick = {
                    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_READ_DETAIL_BUTTON_AFTER_DIAGNOSIS)
                    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION,
                        bundleOf(SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION.param2Key to "diagnosis_start")
                    )
                    scope.launch {
                        showDetail(viewModel, activity)
                    }
                    viewModel.fetchHazardMap()
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                content = EltavikScreenLambdas.DetailsButtonAltLambda
            )

            // Built without an icon, so it shows only the label and the trailing icon.
            CustomOutlineButton(label = "もう一度診断をする",
                onClick = {
                    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_DIAGNOSE_AGAIN_BUTTON)
                    scope.launch {
                        retryDiagnosis(viewModel, activity)
                    }
                },
                color1 = colorResource(id = AppResources.ColorIds.accent),
                color2 = colorResource(id = AppResources.ColorIds.accent),

                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

// Logs the tap and opens the 10-day forecast page for the user's registered point.
internal fun onTwoWeekForecastClick(activity: Activity, data: TenkijpIDUserData?) {
    // The analytics event is sent before the URL is built, so it is logged even if building the
    // URL throws.
    FirebaseManager.instance
        .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_WEATHER_CHECK_TWO_WEEK_BUTTON)
    val launcher = CustomTabLauncher.getInstance()
    val mapAssetsManager = MapAssetsManager.getInstance()
    // A null data or prefCode gives area lookup key 0; a non-numeric prefCode makes toInt throw.
    val prefCode = data?.prefCode?.toInt() ?: 0
    // The path is areaId/prefCode/jwaForecastCode/jisCode/10days.html. first() throws if
    // getAreaData returns an empty list.
    launcher.openInCustomTab(
        activity,
        "https://tenki.jp/lite/forecast/" +
            mapAssetsManager.getAreaData(prefCode).first().areaId + "/" +
            data?.prefCode + "/" + data?.jwaForecastCode + "/" + data?.jisCode + "/10days.html",
    )
}

/**
 * Card advertising a personalised goods list. Its button only sets the remembered flag, and
 * ExternalWebsiteDialog is drawn after the card with that flag and the goods URL. The dismiss
 * callback clears the flag, so the dialog can be opened again.
 */
@Composable
fun GoodsInfo(data: MyTenkiEltavikDiagnosisResultData) {
    // remember keeps the flag across recompositions but not if GoodsInfo leaves the composition.
    var needExternalBrowser by remember { mutableStateOf(false) }
    CardLabel(text = "あなたに合わせた必需品リスト")
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.card_background),
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.pasobo_thumbnail),
            contentDescription = "pasoboThumbnail",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text =
                "防災診断結果をもとに、自宅用から避難生活まで、あなたに必要な防災グッズを提案します。\n" +
                    "自由にカスタマイズすることが可能です。pasobo防災ショップであなただけの防災対策グッズを購入することができます。",
            modifier = Modifier
                .background(colorResource(id = R.color.goods_info_background))
                .padding(16.dp),
            fontSize = 14.sp,
        )
        Button(
            onClick = { needExternalBrowser = true },
            modifier = Modifier
                .background(colorResource(id = R.color.goods_info_background))
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            content = { Text(text = "必需品リストを見る") },
        )
    }
    // Read on every recomposition, so the dialog always gets the URL from the current data.
    val url = data.result.result.pasoboPersonalGoodsUrl
    ExternalWebsiteDialog(url, needExternalBrowser) {
        needExternalBrowser = false
    }
}

/**
 * Sets this state's Boolean by handing the receiver to setBooleanState.
 */
internal fun MutableState<Boolean>.setFlagState2(isVisible: Boolean) {
    setBooleanState(this, isVisible)
}

/**
 * Unchecked cast: throws ClassCastException if the state holds anything other than a DailyModel.
 */
private fun unwrapTodayForecast(state: State<Any>): TodayAndTomorrowWeatherForecastModel.DailyModel =
    state.value as TodayAndTomorrowWeatherForecastModel.DailyModel

/**
 * Reading value inside composition subscribes the caller, so it recomposes when the UI event
 * changes.
 */
internal fun State<MyEltavikViewModel.UiEvent>.readUiState(): MyEltavikViewModel.UiEvent {
    return this.value
}

/**
 * The same cast as unwrapTodayForecast; today and tomorrow differ only in which state the caller
 * passes.
 */
private fun unwrapTomorrowForecast(state: State<Any>): TodayAndTomorrowWeatherForecastModel.DailyModel =
    state.value as TodayAndTomorrowWeatherForecastModel.DailyModel

/**
 * Returns the current list without copying, so callers see the object held by the state.
 */
private fun State<List<*>>.readItemList(): List<*> {
    return this.value
}

// Prefecture name followed by the point name for the user's JIS code.
internal fun formatPrefectureName(data: TenkijpIDUserData?): String {
    // Returns "" only when jisCode is null or does not parse as an Int. Otherwise the parsed value
    // is looked up in jisCodePointDataMap, and prefName and jisName are concatenated with no
    // separator.
    return data?.jisCode
        ?.toIntOrNull()
        ?.let { _prefCode ->
            MapAssetsManager.getInstance().jisCodePointDataMap[_prefCode]
                .let {
                    "${it?.prefName}${it?.jisName}"
                }
        } ?: ""
}

/**
 * Plain read of the current diagnosis action; like the other readers, it subscribes a composable
 * caller to changes.
 */
private fun State<MyEltavikViewModel.DiagnosisAction>.readSelectedState(): MyEltavikViewModel.DiagnosisAction {
    return this.value
}

/**
 * Returns the current Boolean of the state.
 */
private fun State<Boolean>.readFlag(): Boolean {
    return this.value
}

/**
 * Returns the current campaign banner value.
 */
private fun State<MyEltavikCampaign.DiagnosisBanner>.readBanner(): MyEltavikCampaign.DiagnosisBanner {
    return this.value
}

/**
 * Returns the current hazard map list held in the state.
 */
private fun State<MyTenkiEltavikDiagnosisHazardMapsListData>.readRecHazardMapLogs(): MyTenkiEltavikDiagnosisHazardMapsListData {
    return this.value
}

/**
 * Returns the current readiness flag.
 */
private fun State<Boolean>.readReady(): Boolean {
    return this.value
}

// Launches ScreenLoadCoroutine each time the owner resumes; the observer is removed on dispose.
internal fun DisposableEffectScope.createLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    coroutineScope: CoroutineScope,
    mbvm: MyEltavikViewModel,
    activity: Activity,
    isRefreshing: State<MyEltavikViewModel.DiagnosisAction>,
    isReady: State<Boolean>
): DisposableEffectResult = run {
    // Reacts only to ON_RESUME. Each resume launches a new ScreenLoadCoroutine, and nothing here
    // cancels an earlier one that is still running.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            coroutineScope.launch { ScreenLoadCoroutine(mbvm, activity, isRefreshing, isReady) }
        }
    }
    // Adding an observer to an owner that is already resumed replays the events up to its current
    // state, so ON_RESUME fires at once and triggers a load straight after registration.
    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    // As the last expression of run, this call's DisposableEffectResult is what the enclosing
    // DisposableEffect runs on dispose.
    LifecycleObserverEffect(lifecycleOwner, lifecycleObserver)
}

/**
 * Passes the receiver to a cast to DailyModel, which throws if the held value is of another type.
 */
internal fun State<TodayAndTomorrowWeatherForecastModel.DailyModel>.unwrapTodayDailyModel() = unwrapTodayForecast(this)

/**
 * Same path as unwrapTodayDailyModel, through the tomorrow helper.
 */
internal fun State<TodayAndTomorrowWeatherForecastModel.DailyModel>.unwrapTomorrowDailyModel() = unwrapTomorrowForecast(this)

// Holidays share Sunday's colour.
@Composable
internal fun selectWeekColor(weekLabel: String?, holiday: Boolean?): Color =
    when {
        // Checked first, so a holiday that falls on Saturday still gets color2. A null holiday
        // counts as not a holiday.
        holiday == true -> {
            // The stored colour value is converted to ULong and passed to Color's packed-value
            // constructor.
            Color(DayOfWeekColors.instance.getColor2().toULong())
        }
        // Labels are compared exactly with single characters, so any other spelling falls through
        // to the theme colour.
        weekLabel == "土" -> {
            Color(DayOfWeekColors.instance.getColor1().toULong())
        }
        weekLabel == "日" -> {
            Color(DayOfWeekColors.instance.getColor2().toULong())
        }
        else -> {
            // Used for weekdays and for a null label. It reads MaterialTheme, which is why
            // selectWeekColor has to be a composable.
            TextStyles.themed(MaterialTheme.typography.labelSmall).color
        }
    }
