/*
 * Builds the Compose UI for a personal disaster-prevention screen. It covers today's and
 * tomorrow's forecast with an expandable eight-day strip, the warning summary, the nationwide
 * disaster-info cards, the hazard-diagnosis card and its dialog, and a learning banner.
 * MyEltavikScreenView is the entry point: it collects the ViewModel's flows into Compose State,
 * reacts to events, status codes and the pending flag through keyed effects, registers a lifecycle
 * effect, and then draws the tabs and MyEltavikScreenContent. Most tap handlers first send a
 * select-content event through FirebaseManager and then open a URL with CustomTabLauncher. Dialog
 * visibility is a Boolean that the caller owns and passes in, together with a dismiss callback
 * that clears it.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Dialog
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.DailyModel
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.draw.clip
import com.google.accompanist.flowlayout.FlowRow
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import app.ui.util.toDetailedIconRes
import androidx.compose.material.icons.filled.Close
import jwa.or.jp.valnoria.others.AppResources.ColorIds
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.AppResources.StringIds
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import androidx.compose.ui.text.style.TextOverflow
import app.state.UiState
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import androidx.compose.runtime.rememberCoroutineScope
import app.resources2.AccountStateHolder
import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.dialog.AlertDialogFactory
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.NavigationDataViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.AppTheme2
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

// Disaster-info button actions: log the tap, then open the linked page in a custom tab.
private fun onWeatherAlertClick(activity: Activity) {
    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_WEATHER_ALERT_BUTTON)
    // getString is resolved at tap time, not at composition, so the URL follows the activity's
    // current resources. The activity passed in must be usable as a context when the tap arrives.
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.weatherAlertUrl))
}

private fun onEarthquakeClick(activity: Activity) {
    // Same two steps as the weather-alert handler, using the earthquake event key and URL
    // resource.
    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_EARTHQUAKE_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.earthquakeUrl))
}

private fun onTsunamiClick(activity: Activity) {
    // Same two steps, using the tsunami event key and URL resource.
    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_TSUNAMI_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.tsunamiUrl))
}

private fun onTyphoonClick(activity: Activity) {
    // Same two steps, using the typhoon event key and URL resource.
    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_TYPHOON_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.typhoonUrl))
}

private fun onVolcanoClick(activity: Activity) {
    // Same two steps, using the volcano event key and URL resource.
    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_VOLCANO_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.volcanoUrl))
}

/**
 * Shared section heading: full width, 16dp padding, 20sp bold. The function is expression-bodied,
 * so it simply emits the Text.
 */
@Composable
fun CardLabel(text: String) = Text(
    text = text,
    modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(),
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
)

/**
 * Draws a heading, then a card whose button only raises a local flag. HazardCheckDialog is placed
 * after the card and shows itself while that flag is true. The flag is held in remember, so it
 * survives recomposition but resets to false when PasoboInfo leaves the composition.
 */
@Composable
fun PasoboInfo(
    userData: TenkijpIDUserData,
    viewModel: MyEltavikViewModel,
) {
    // Destructuring the MutableState gives the current value and a setter. Because flagState is
    // read during composition, calling the setter recomposes PasoboInfo and passes the new value
    // on to the dialog.
    val (flagState, setFlagState) = remember { mutableStateOf(false) }
    // The heading sits outside the Card, so it draws above the card on the plain background rather
    // than inside it.
    CardLabel("自宅周辺の防災タイプと避難場所")
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(colorResource(AppResources.ColorIds.cardBackground)),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        )
    ) {
        // FillWidth scales the thumbnail to the card's width and keeps its aspect ratio, so the
        // height follows the image.
        Image(
            painter = painterResource(AppResources.DrawableIds.pasoboThumbnail),
            contentDescription = "pasoboThumbnail",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // The fixed prompt text is drawn on the same tinted background as the button below, so the
        // two read as one block.
        Text(
            modifier = Modifier
                .background(colorResource(AppResources.ColorIds.pasoboInfoBackground))
                .padding(16.dp),
            text = "もしもの時、あなたは命を守るための行動がすぐに取れますか？\n「いのちを守る防災診断」は、質問に回答するだけで、あなたの生活圏の災害リスクや立地リスクを分析し、あなたに必要な防災対策や防災グッズをご提案します。",
            fontSize = 14.sp,
        )
        // The event is logged before the flag is set. The background is applied before the
        // padding, so the tinted area includes the 16dp side and 8dp bottom margins and continues
        // the text block's tint around the button.
        Button(
            onClick = {
                FirebaseManager.instance
                    .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_READ_DETAIL_BUTTON)
                setFlagState(true) // ここでフラグを立てる.
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(AppResources.ColorIds.pasoboInfoBackground))
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        ) {
            Text(text = "詳しく見る")
        }
    }
    // The dialog is always in the composition but draws nothing while the flag is false. Its
    // onDismiss clears the flag, and this is how both the close button and an outside tap hide it
    // again.
    HazardCheckDialog(
        userData = userData,
        hazardCheckDialogFlag = flagState,
        onDismiss = { setFlagState(false) },
        viewModel = viewModel,
    )
}

// UI
private fun clearBooleanState(state: MutableState<Boolean>) {
    // Writing value notifies every composable that read this state, so they recompose with false.
    state.value = false
}

/**
 * Reading value during composition subscribes the caller to later changes of the state.
 */
private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

/**
 * Unlike the two helpers above it, this one is internal, so other files in the module can write
 * any value into a Boolean state.
 */
internal fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shows a centred modal dialog with external-site content and a round close card while show is
 * true. The caller owns the visibility: both onDismissRequest and the close card only call
 * onDismiss.
 */
@Composable
fun ExternalWebsiteDialog(url: String, show: Boolean, onDismiss: () -> Unit) {
    // LocalActivity can be null. The cast throws when this is composed where no activity is
    // present, for example in some preview hosts.
    val activity = LocalActivity.current as Activity
    if (show) {
        // onDismissRequest fires on back press or an outside tap. The dialog stays up until the
        // caller turns show false.
        Dialog(onDismissRequest = onDismiss) {
            // The outer Box fills the dialog window and centres its child. The inner Box lets the
            // close card align TopEnd over the content card.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 32dp vertical padding moves the card's top edge down to 32dp. The close
                    // card spans 16dp to 40dp from the top, so it straddles the card's top-right
                    // corner.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 32.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(AppResources.ColorIds.cardBackground))
                    ) {
                        // 外部サイトを表示
                        ExternalWebsiteDialogContent(activity, url, onDismiss).invoke(this)
                    }
                    // ✕ ボタン
                    Card(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 16.dp)
                            .size(24.dp)
                            .clickable { onDismiss() },
                        shape = RoundedCornerShape(32.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(AppResources.ColorIds.cardBackground)),
                        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                        content = EltavikScreenLambdas.CardIconLambda
                    )
                }
            }
        }
    }
}

// 天気予報
/**
 * 今日明日の天気と、もっと先の天気
 */
@Composable
fun ForecastContents(
    todayForecast: DailyModel?,
    tomorrowForecast: DailyModel?,
    after8DaysForecastList: List<TwoWeekWeatherForecastModel.DailyModel?>,
    viewModel: TenkijpIDUserData?,
    activity: Activity
) {
    // 表示の切り替えに使う
    var isOpenNearbyWeather by remember { mutableStateOf(false) }
    // The toggle flag is local to ForecastContents, so the expanded state resets whenever this
    // leaves the composition. Its third argument, viewModel, is user data and is passed unchanged
    // to both forecast blocks, which use it to build link URLs.
    Column(
        Modifier
            // 背景
            .background(color = colorResource(AppResources.ColorIds.forecastBackground))
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // 今日・明日の天気予報
        ForecastItem2Day(todayForecast, tomorrowForecast, viewModel, activity)
        // 折り返し部分
        AnimatedVisibility(visible = isOpenNearbyWeather) {
            // もっと先の天気予報
            ForecastItem8Day(after8DaysForecastList, viewModel, activity)
        }
        // もっと先の天気 / 閉じる
        CustomOutlineButton(
            label = if (isOpenNearbyWeather) "閉じる" else "もっと先の天気",
            onClick = { isOpenNearbyWeather = !isOpenNearbyWeather },
            modifier = Modifier.fillMaxWidth(),
            icon = if (isOpenNearbyWeather) AppResources.DrawableIds.iconClose else AppResources.DrawableIds.iconMore,
            color1 = colorResource(AppResources.ColorIds.outlineButton),
            color2 = colorResource(AppResources.ColorIds.outlineButton)
        )
    }
}

// Click handler of the nearby-weather section: logs the open or close event, then flips the state.
private fun onNearbyWeatherToggleClick(isOpenState: MutableState<Boolean>) {
    // The event is chosen from the value before the flip, so it names the action the tap performs.
    // A closed section logs the open event and an open section logs the close event.
    if (isOpenState.value) {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_WEATHER_CLOSE_BUTTON)
    } else {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_WEATHER_OPEN_BUTTON)
    }
    // The flip comes after logging. Reversing the order would log the opposite event on every tap.
    isOpenState.value = !isOpenState.value
}

// Evacuation text of the top area; highlighted parts are bold and in their own color.
@Composable
fun StyledText(diagnosisResultData: MyTenkiEltavikDiagnosisResultData) {
    // Appends each evacuationTypeDetail entry's text in list order. An empty list gives empty
    // text.
    val annotatedString = buildAnnotatedString {
        diagnosisResultData.result.result.topArea.evacuationTypeDetail.forEach {
            if (it.evacuationTypeText.isHighLight) {
                // Highlighted pieces are bold and coloured. parseColor throws
                // IllegalArgumentException for a string it cannot parse (it takes forms such as
                // #RRGGBB or #AARRGGBB), and that exception surfaces during composition.
                withStyle(
                    style = SpanStyle(
                        color = Color(android.graphics.Color.parseColor(it.evacuationTypeText.highLightTextColor)),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(it.evacuationTypeText.text)
                }
            } else {
                append(it.evacuationTypeText.text)
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        fontSize = 14.sp
    )
}

/**
 * Draws one warn point: a divider, a tappable row with the point's name and its badges, then an
 * arrow icon. Badges come in a fixed order: special warnings, then warnings, then alerts. Only the
 * alert badges use textColor. The other two badges use the base background colour for their text.
 */
@Composable
fun WarnColumn(warnPoint: WarnData.WarnPointEntry, activity: Activity) {
    val textColor = Color.Black

    Column(
        modifier = Modifier
            .background(colorResource(id = AppResources.ColorIds.baseBackground))
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 0.dp,
                bottom = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider at the top of each point separates consecutive WarnColumns stacked by
        // WarnInfo.
        HorizontalDivider()
        // A Spacer with 8dp vertical padding and no content is 16dp tall, which gives a 16dp gap
        // below the divider.
        Spacer(
            modifier = Modifier.padding(
                start = 0.dp,
                end = 0.dp,
                top = 8.dp,
                bottom = 8.dp,
            )
        )
        // The whole row, name, badges and arrow together, is the tap target for opening the
        // point's permalink.
        Row(
            modifier = Modifier
                .clickable { openWarnPermalink(activity, warnPoint) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this column all the width left after the arrow image, so a long name
            // or many badges never push the arrow off the row.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = warnPoint.name,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.padding(4.dp))
                // FlowRow wraps badges onto new lines when they overflow. mainAxisSpacing is added
                // between every pair of children, and the spacers count as children.
                FlowRow(
                    mainAxisSpacing = 2.dp,
                    crossAxisSpacing = 4.dp,
                ) {
                    // forEach on an empty list draws nothing, so isNotEmpty only skips the loop
                    // and leaves the output unchanged.
                    if (warnPoint.specialWarnList.isNotEmpty()) {
                        warnPoint.specialWarnList.forEach {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(colorResource(id = AppResources.ColorIds.specialWarnBadge)),
                                verticalAlignment = Alignment.Top
                            ) { //特別警報
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 0.dp
                                        ),
                                    color = colorResource(id = AppResources.ColorIds.baseBackground),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            } //特別警報
                            // padding(4.dp) on an empty Spacer makes it 8dp square. With the 2dp
                            // main-axis spacing on each side, neighbouring badges end up 2 + 8 + 2
                            // = 12dp apart.
                            Spacer(modifier = Modifier.padding(4.dp))
                        }
                    }

                    // Warning badges use the warnBadge colour but otherwise follow the same layout
                    // as the special-warning badges.
                    if (warnPoint.warnList.isNotEmpty()) {
                        warnPoint.warnList.forEach {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(colorResource(id = AppResources.ColorIds.warnBadge)),
                                verticalAlignment = Alignment.Top
                            ) { //警報
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 0.dp
                                        ),
                                    color = colorResource(id = AppResources.ColorIds.baseBackground),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            } //警報
                            Spacer(modifier = Modifier.padding(4.dp))
                        }
                    }
                    // Alert badges use black text on the alertBadge colour.
                    if (warnPoint.alertList.isNotEmpty()) {
                        warnPoint.alertList.forEach {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(colorResource(id = AppResources.ColorIds.alertBadge)),
                                verticalAlignment = Alignment.Top
                            ) { //注意報
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 0.dp
                                        ),
                                    color = textColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            } //注意報
                            Spacer(modifier = Modifier.padding(4.dp))
                        }
                    }
                }
            }
            // A decorative arrow. contentDescription is empty, so accessibility services get no
            // label from it.
            Image(
                painter = painterResource(id = AppResources.DrawableIds.warnRowIcon),
                contentDescription = ""
            )
        }
        // The padding makes this Spacer 32dp wide and 16dp tall, which leaves a 16dp gap below the
        // row.
        Spacer(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = 8.dp,
            )
        )
    }
}

/**
 * Two equal-weight columns show today and tomorrow, followed by a right-aligned link to the hourly
 * forecast. Both forecasts may be null. In that case toString and string templates render the
 * literal text null, while the icon falls back to the placeholder drawable.
 */
@Composable
fun ForecastItem2Day(
    todayForecast: TodayAndTomorrowWeatherForecastModel.DailyModel?,
    tomorrowForecast: TodayAndTomorrowWeatherForecastModel.DailyModel?,
    userData: TenkijpIDUserData?,
    activity: Activity
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ){
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            // The date line is one AnnotatedString: label, day number in 18sp bold, then the
            // weekday in brackets. Only the weekday gets a colour from selectWeekColor.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 12.sp
                        )
                    ) {
                        append(stringResource(id = StringIds.todayLabel))
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(todayForecast?.day)
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 14.sp
                        )
                    ) {
                        append("(")

                    }
                    // selectWeekColor receives the weekday label and the holiday flag. Both are
                    // null when the forecast is missing.
                    withStyle(
                        SpanStyle(
                            color = selectWeekColor(
                                weekLabel = todayForecast?.dayOfTheWeek,
                                holiday = todayForecast?.isNationalHoliday
                            ),
                            fontSize = 14.sp
                        )
                    ) {
                        append(todayForecast?.dayOfTheWeek.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 14.sp
                        )
                    ) {
                        append(")")
                    }
                }
            )
            // If the forecast or its weatherType is null, the elvis falls back to
            // weatherIconPlaceholder.
            val icon = todayForecast?.weatherType?.toDetailedIconRes() ?: DrawableIds.weatherIconPlaceholder
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .width(102.dp)
                    .height(64.dp)
            )
            Text(
                text = todayForecast?.weatherMessage.toString(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Each temperature reads as value, then ℃ and the difference in brackets. For example,
            // a maximum of 25 with difference +2 reads 25℃ [+2]. Maximum and minimum use separate
            // colour resources.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.maximumTemperature),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(todayForecast?.maximumTemp?.value.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.maximumTemperature),
                            fontSize = 16.sp
                        )
                    ) {
                        append("℃ [${todayForecast?.maximumTemp?.difference}]")
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.minimumTemperature),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(todayForecast?.minimumTemp?.value.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.minimumTemperature),
                            fontSize = 16.sp
                        )
                    ) {
                        append("℃ [${todayForecast?.minimumTemp?.difference}]")
                    }
                }
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = DrawableIds.rainDrop),
                    contentDescription = "drop"
                )
                // The morning and afternoon chances come from separate fields. For example, 30 and
                // 50 give 午前30% | 午後50%.
                Text(
                    text = "午前${todayForecast?.chanceOfRainAm}% | 午後${todayForecast?.chanceOfRainPm}%",
                    fontSize = 12.sp
                )

            }
        }
        // The tomorrow column mirrors the today column span for span, so any change to one layout
        // has to be repeated in the other.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 12.sp
                        )
                    ) {
                        append(stringResource(id = StringIds.tomorrowLabel))
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(tomorrowForecast?.day)
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 14.sp
                        )
                    ) {
                        append("(")

                    }
                    withStyle(
                        SpanStyle(
                            color = selectWeekColor(
                                weekLabel = tomorrowForecast?.dayOfTheWeek,
                                holiday = tomorrowForecast?.isNationalHoliday
                            ),
                            fontSize = 14.sp,
                        )
                    ) {
                        append(tomorrowForecast?.dayOfTheWeek.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 14.sp
                        )
                    ) {
                        append(")")
                    }
                }
            )

            // Same fallback as for today: a null forecast or weatherType gives the placeholder
            // drawable.
            val icon = tomorrowForecast?.weatherType?.toDetailedIconRes() ?: DrawableIds.weatherIconPlaceholder
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .width(102.dp)
                    .height(64.dp)
            )
            Text(
                text = tomorrowForecast?.weatherMessage.toString(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.maximumTemperature),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(tomorrowForecast?.maximumTemp?.value.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.maximumTemperature),
                            fontSize = 16.sp
                        )
                    ) {
                        append("℃ [${tomorrowForecast?.maximumTemp?.difference}]")
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.minimumTemperature),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(tomorrowForecast?.minimumTemp?.value.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.minimumTemperature),
                            fontSize = 16.sp
                        )
                    ) {
                        append("℃ [${tomorrowForecast?.minimumTemp?.difference}]")
                    }
                }

            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = DrawableIds.rainDrop),
                    contentDescription = "drop"
                )
                Text(
                    text = "午前${tomorrowForecast?.chanceOfRainAm}% | 午後${tomorrowForecast?.chanceOfRainPm}%",
                    fontSize = 12.sp
                )

            }
        }
    }
    // The weighted Spacer takes all the free width, which pushes the link row to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The tap logs the hourly-check event and then opens a URL built from path segments.
        Row(
            modifier = Modifier.clickable {
                FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_WEATHER_CHECK_HOURLY_BUTTON)
                // The segments are: the areaId of the first area for the numeric prefCode, then
                // prefCode, jwaForecastCode and jisCode, ending in the hourly page. Null user data
                // makes the lookup use 0. A non-numeric prefCode makes toInt throw
                // NumberFormatException. An empty area list makes first() throw
                // NoSuchElementException.
                CustomTabLauncher.getInstance().openInCustomTab(
                    activity,
                    "https://forecast.example/lite/forecast/${MapAssetsManager.getInstance().getAreaData(userData?.prefCode?.toInt() ?: 0).first().areaId}/${userData?.prefCode}/${userData?.jwaForecastCode}/${userData?.jisCode}/1hour.html"
                )
            }
        ){
            Text(
                text = "時間ごとに確認",
                color = colorResource(id = ColorIds.linkText)
            )
            Image(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = colorResource(id = ColorIds.linkText))
            )
        }
    }
    // padding(4.dp) on an empty Spacer gives an 8dp gap before the next section.
    Spacer(modifier = Modifier.padding(4.dp))

}

/**
 * Logs the weather-alert event, then opens the entry's own permalink rather than a fixed resource
 * URL.
 */
private fun openWarnPermalink(activity: Activity,warnPointEntry: WarnData.WarnPointEntry){
    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_WEATHER_ALERT_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity,warnPointEntry.permalink)
}

/**
 * Handles three cases of warnState. Empty draws a card with a fixed message after the prefecture
 * name. Refreshable draws the highest active level and the per-point rows. Every other state draws
 * nothing.
 */
@Composable
fun WarnInfo(
    warnState: UiState<WarnData>,
    data: TenkijpIDUserData?,
    activity: Activity
) {
    when (warnState) {
        is UiState.Empty -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(id = R.color.card_background)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // formatPrefectureName receives the possibly-null user data, and a fixed
                    // message is appended to its result.
                    Text(
                        formatPrefectureName(data) + "\u306e\u8b66\u5831\u30fb\u6ce8\u610f\u5831\u306f\u3042\u308a\u307e\u305b\u3093",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        fontSize = 12.sp
                    )
                }
            }
        }

        is UiState.Refreshable -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(id = R.color.card_background)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Column(
                    modifier = Modifier.background(colorResource(id = R.color.warn_background))
                ) {
                    // The cast assumes the Refreshable payload is WarnData. Any other type throws
                    // ClassCastException during composition.
                    val warnData = warnState.data as WarnData
                    // The highest level in effect decides the icon and the label
                    val iconRes: Int? = if (warnData.isSpecialWarn == 1) {
                        AlertLevel.SPECIAL_WARN.getIconRes()
                    } else if (warnData.isWarn == 1) {
                        AlertLevel.WARN.getIconRes()
                    } else if (warnData.isAlert == 1) {
                        AlertLevel.ALERT.getIconRes()
                    } else {
                        null
                    }
                    val empty = ""
                    // The label uses the same precedence as iconRes, so the icon and label always
                    // name the same level. With no active level the label is empty and is not
                    // shown.
                    val label = if (warnData.isSpecialWarn == 1) AlertLevel.SPECIAL_WARN.getLabel()
                    else if (warnData.isWarn == 1) AlertLevel.WARN.getLabel()
                    else if (warnData.isAlert == 1) AlertLevel.ALERT.getLabel() else ""
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // With no active level, the same no-warnings message as the Empty case is
                        // shown, followed by the first entry's publish time.
                        if (iconRes == null) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp)
                            ) {
                                Text(
                                    formatPrefectureName(data) + "\u306e\u8b66\u5831\u30fb\u6ce8\u610f\u5831\u306f\u3042\u308a\u307e\u305b\u3093",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    fontSize = 12.sp
                                )
                                Spacer(Modifier.size(8.dp))
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    // The publish time is taken from the first warn point only. An
                                    // empty list shows an empty string.
                                    Text(
                                        if (warnData.warnPointEntryList.isNotEmpty()) warnData.warnPointEntryList[0].publicDatetime else empty,
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        } else {
                            // With an active level: a 48dp icon, then a column with the label, the
                            // body cut to four lines with an ellipsis, and the first entry's
                            // publish time.
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = "warn",
                                modifier = Modifier
                                    .padding(16.dp)
                                    .size(48.dp)
                            )
                            Column(
                                modifier = Modifier
                                    .padding(top = 16.dp, end = 16.dp)
                                    .weight(1.0f)
                            ) {
                                Text(
                                    label,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(Modifier.size(8.dp))
                                Text(
                                    warnData.body,
                                    fontSize = 12.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 4
                                )
                                Spacer(Modifier.size(8.dp))
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    Text(
                                        if (warnData.warnPointEntryList.isNotEmpty()) warnData.warnPointEntryList[0].publicDatetime else empty,
                                        fontSize = 12.sp
                                    )
                                }
                                Spacer(Modifier.size(8.dp))
                            }
                        }
                    }
                    // Per-point rows are drawn only when some level is active. With no active
                    // level the list is not shown, even if it has entries.
                    if (iconRes != null) {
                        val size = warnData.warnPointEntryList.size
                        // Each warn point entry gets its own WarnColumn, in list order, below the
                        // summary row.
                        for (entry in warnData.warnPointEntryList) {
                            if (size == 0) {
                                Spacer(modifier = Modifier.padding(8.dp))
                            } else {
                                WarnColumn(entry, activity)
                            }
                        }
                    }
                }
            }
        }

        else -> {
        }
    }
}

// Draws the first four and the next four days, then a link to the 2-week forecast.
@Composable
fun ForecastItem8Day(
    after8DaysForecastList: List<TwoWeekWeatherForecastModel.DailyModel?>,
    data: TenkijpIDUserData?,
    activity: Activity
) {
    // Expects at least eight entries. subList(0, 4) and subList(4, 8) throw
    // IndexOutOfBoundsException during composition for a shorter list. Entries after the eighth
    // are ignored.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The loop body is the Column alone, so there is one equal-weight column per entry and
            // four columns share the row width.
            for (model in after8DaysForecastList.subList(0, 4))
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontSize = 16.sp)) {
                                append(model?.day)
                            }
                            append(" ")
                            withStyle(style = SpanStyle(fontSize = 12.sp)) {
                                append("(")
                            }
                            // selectWeekColor receives the weekday and the holiday flag. Both are
                            // null for a null entry.
                            withStyle(style = SpanStyle(selectWeekColor(model?.dayOfTheWeek,model?.isNationalHoliday), fontSize = 12.sp)) {
                                append(model?.dayOfTheWeek)
                            }
                            withStyle(style = SpanStyle(fontSize = 12.sp)) {
                                append(")")
                            }
                        }
                    )
                    // A null entry or a null weatherType falls back to ic_weather_none. The icon
                    // is half the size of the two-day icons.
                    Image(
                        painter = painterResource(
                            id = model?.weatherType?.toDetailedIconRes() ?: R.drawable.ic_weather_none
                        ),
                        contentDescription = "",
                        modifier = Modifier.width(51.dp).height(32.dp)
                    )
                    // Maximum and minimum temperatures are shown as value plus ℃, each in its own
                    // colour, without the bracketed difference used in the two-day view.
                    Text(
                        buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_max),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(model?.maximumTemperature)
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_max),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("\u2103")
                            }
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_min),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(model?.minimumTemperature)
                            }

                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_min),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("\u2103")
                            }
                        }
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_drop),
                            contentDescription = "drop"
                        )
                        // toString on a null entry or a null chance gives the text null, so the
                        // cell reads null%.
                        Text(
                            text = model?.precipitationChance.toString() + "%",
                            fontSize = 12.sp
                        )
                    }
                }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The second row repeats the first row's cell layout for entries 4 to 7. Changes to
            // one cell must be copied to the other.
            for (model in after8DaysForecastList.subList(4, 8))
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontSize = 16.sp)) {
                                append(model?.day)
                            }
                            append(" ")
                            withStyle(style = SpanStyle(fontSize = 12.sp)) {
                                append("(")
                            }
                            withStyle(style = SpanStyle(selectWeekColor(model?.dayOfTheWeek,model?.isNationalHoliday), fontSize = 12.sp)) {
                                append(model?.dayOfTheWeek)
                            }
                            withStyle(style = SpanStyle(fontSize = 12.sp)) {
                                append(")")
                            }
                        }
                    )
                    Image(
                        painter = painterResource(
                            id = model?.weatherType?.toDetailedIconRes() ?: R.drawable.ic_weather_none
                        ),
                        contentDescription = "",
                        modifier = Modifier.width(51.dp).height(32.dp)
                    )
                    Text(
                        buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_max),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(model?.maximumTemperature)
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_max),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("\u2103")
                            }
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_min),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(model?.minimumTemperature)
                            }

                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_min),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("\u2103")
                            }
                        }
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_drop),
                            contentDescription = "drop"
                        )
                        Text(
                            text = model?.precipitationChance.toString() + "%",
                            fontSize = 12.sp
                        )
                    }
                }
        }
        // As in the two-day view, a weighted Spacer pushes the link to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.clickable {
                    // Logging and navigation for the two-week forecast are handled by
                    // onTwoWeekForecastClick, which receives the possibly-null user data.
                    onTwoWeekForecastClick(activity, data)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "2週間天気を確認",
                    color = colorResource(id = R.color.link_text)
                )
                Image(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.link_text))
                )
            }
        }
        Spacer(modifier = Modifier.padding(4.dp))
    }
}

/**
 * Draws a modal hazard-check card with a round close button while hazardCheckDialogFlag is true.
 * HazardCheckCardContent gets the coroutine scope, ViewModel, activity, dismiss callback and user
 * data, and decides what happens inside the card.
 */
@Composable
fun HazardCheckDialog(
    userData: TenkijpIDUserData,
    hazardCheckDialogFlag: Boolean,
    onDismiss: () -> Unit,
    viewModel: MyEltavikViewModel,
) {
    val activity = LocalActivity.current as Activity
    // The scope is remembered above the flag check, so it lives as long as HazardCheckDialog is in
    // the composition. Work launched from the card keeps running after the dialog hides, and is
    // cancelled only when this composable leaves the composition.
    val composableCoroutineScope = rememberCoroutineScope()

    if (hazardCheckDialogFlag) {
        Dialog(
            onDismissRequest = onDismiss,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The content card comes first and the close card second, so the close card draws
                // on top. The card's 32dp top padding against the close card's 16dp puts the
                // button across the card's corner.
                Box {
                    // チェックダイアログ（カード）
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 32.dp, horizontal = 8.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(AppResources.ColorIds.hazardCheckCardBackground)
                        ),
                    ) {
                        HazardCheckCardContent(
                            composableCoroutineScope,
                            viewModel,
                            activity,
                            onDismiss,
                            userData,
                        )
                    }
                    // x閉じるボタン
                    Card(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                            .size(24.dp)
                            .clickable {
                                // The cancel event is sent before onDismiss, so it is logged even
                                // if dismissing removes this content.
                                FirebaseManager.instance.sendSelectContentsEvent(
                                    SelectContentParams.MYBOUSAI_INTRODUCTION_DIALOG_CANCEL_BUTTON,
                                )
                                onDismiss()
                            },
                        shape = RoundedCornerShape(32.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                    ) {
                        // fillMaxSize makes the icon fill the 24dp round card.
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            tint = colorResource(AppResources.ColorIds.closeButtonIconTint),
                        )
                    }

                }
            }
        }
    }
}

/**
 * A fixed 180dp banner area. Only the image inside it is clickable, not the coloured box around
 * it.
 */
@Composable
fun LearnPrevention(
    activity: Activity,
) {
    Box(
        modifier = Modifier
            .height(180.dp)
            .fillMaxWidth()
            .background(colorResource(AppResources.ColorIds.learnPreventionBackground))
    ) {
        Image(
            painter = painterResource(AppResources.DrawableIds.learnPreventionBanner),
            contentDescription = "", modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    openLearnPreventionPage(activity)
                }
        )
    }
}

/**
 * Logs the banner event first, then opens the URL read from string resources.
 */
private fun openLearnPreventionPage(activity: Activity) {
    FirebaseManager.instance
        .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_BANNER)

    CustomTabLauncher.getInstance().openInCustomTab(
        activity,
        activity.getString(AppResources.StringIds.learnPreventionUrl),
    )
}

/**
 * The default ViewModel comes from viewModel() with a factory built from the application. Because
 * viewModel() scopes the instance to the current ViewModelStoreOwner, recomposition reuses the
 * same instance.
 */
@Composable
fun MyEltavikScreenView(
    viewModel: MyEltavikViewModel =
        viewModel(factory = MyEltavikViewModel.MyEltavikViewModelFactory(LocalContext.current.getApplication()))
    , sharedViewModel: NavigationDataViewModel
    , onBack: () -> Unit
    , onNavigateToForecastScreen: () -> Unit
    , onNavigateToEltavikShelterMapScreen: () -> Unit
    , onNavigateToMembershipBrowserScreen: (url: String, token: String) -> Unit
) {

    // The cast throws if no activity is available. Several later calls need a real Activity: the
    // dialogs, signOut and the lifecycle effect.
    val activity = LocalActivity.current as Activity

    val owner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // Dismiss is used as the initial value until the shared flow emits, so the event effect below
    // starts with nothing to do.
    val uiEventState = viewModel.eventSharedFlow.collectAsState(MyEltavikViewModel.UiEvent.Dismiss)

    val isProcessingState = viewModel.getIsProcessing.collectAsState()
    val actionState = viewModel.actionStateFlow.collectAsState()
    val loadingState = viewModel.loadingStateFlow.collectAsState()
    val diagnosisState = viewModel.getDiagnosisResultState.collectAsState()

    val userDataState = viewModel.getUserDataState.collectAsState()
    val warnDataState = viewModel.getWarnDataState.collectAsState()
    val hazardMapState = viewModel.getHazardMapState.collectAsState()
    val todayForecastState = viewModel.getTodayForecastState.collectAsState()
    val tomorrowForecastState = viewModel.getTomorrowForecastState.collectAsState()
    // remember(viewModel) keeps one mapped flow instance. Without it, each recomposition would
    // create a new flow and collectAsState would restart collection. The list stays empty until
    // the stream emits.
    val forecastState = remember(viewModel) { viewModel.getForecastStream.map { it.twoWeek.days } }.collectAsState(emptyList())

    val pendingState = viewModel.getIsPending.collectAsState()
    val campaignState = viewModel.getMyEltavikCampaignFlow.collectAsState(null)

    // The effect restarts only when the collected event changes. State uses structural equality,
    // so two equal NavigateToWebView events in a row do not navigate twice.
    LaunchedEffect(uiEventState.value) {
        when (val event = uiEventState.value) {
            is MyEltavikViewModel.UiEvent.NavigateToWebView -> {
                onNavigateToMembershipBrowserScreen(event.url, event.token)
            }
            else -> {}
        }
    }

    // When pending becomes true, the account holder is enabled before navigating to the forecast
    // screen. A later change back to false runs the effect again but does nothing.
    LaunchedEffect(pendingState.value) {
        if (pendingState.value) {
            AccountStateHolder.setEnabled(true)
            onNavigateToForecastScreen()
        }
    }

    LaunchedEffect(userDataState.value) {
        val userData = userDataState.value

        // Null user data, DEFAULT and SUCCESS are ignored, so only a real error code shows a
        // dialog. The effect is keyed on the user data, so the same error object does not show the
        // dialog again on recomposition.
        if (userData != null && userData.statusCode != TenkijpIdStatusCode.DEFAULT.code && userData.statusCode != TenkijpIdStatusCode.SUCCESS.code) {
            when (userData.statusCode) {
                // OBJECT_ID_NOT_FOUND uses the same dialog type as other errors, but its callback
                // signs out through the ViewModel.
                TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND.code -> {
                    AlertDialogFactory().createDialog(activity
                        , AlertDialogFactory.DialogType.GET_MEMBER_INFO_ERROR
                    ) {
                        viewModel.signOut(activity)
                    }.show()
                }

                else -> {
                    // For any other error code the callback calls onBack, so the user leaves this
                    // screen without signing out.
                    AlertDialogFactory().createDialog(activity
                        , AlertDialogFactory.DialogType.GET_MEMBER_INFO_ERROR
                    ) {
                        onBack()
                    }.show()
                }

            }
        }
    }

    // Keyed on the lifecycle owner, so the effect is disposed and recreated when the owner
    // changes. createLifecycleEffect is the block's last expression, and its result supplies the
    // effect's disposal.
    DisposableEffect(owner) {
        this@DisposableEffect.createLifecycleEffect(
            owner,
            coroutineScope,
            viewModel,
            activity,
            actionState,
            isProcessingState
        )
    }

    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
                // This gives prefName when user data exists and null otherwise, the same as
                // userDataState.value?.prefName.
                val placeName = when {
                    userDataState.value != null -> {
                        userDataState.value?.prefName
                    }
                    else -> { null }
                }
                // Only the prefecture name goes to the tabs. A null name leaves the second tab
                // with an icon and no text.
                MyHomeTabs(
                    placeName = placeName
                )


            Surface {

                // The content receives State holders rather than values, so the reads, and the
                // recompositions they trigger, happen inside renderContent.
                MyEltavikScreenContent(
                    activity,
                    warnDataState,
                    userDataState,
                    todayForecastState,
                    tomorrowForecastState,
                    forecastState,
                    campaignState,
                    loadingState,
                    viewModel,
                    sharedViewModel,
                    hazardMapState,
                    onNavigateToEltavikShelterMapScreen,
                    diagnosisState
                ).renderContent()

            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun MyHomeTabs(
    placeName: String?
) {
    // Always two entries: the fixed first label and placeName, which may be null.
    val places = listOf("現在地") + listOf(placeName)

    // The selected index is local and starts at 0. Selecting a tab only moves the indicator and
    // colours, and is not reported to any caller.
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    Column {
        // An empty divider removes TabRow's default line. The indicator is a 2dp bar placed with
        // tabIndicatorOffset at the selected tab's position.
        TabRow(
            selectedTabIndex = selectedTabIndex.intValue,
            divider = {},
            indicator = {
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(it[selectedTabIndex.intValue])
                        .background(AppTheme2.elementActionColor)
                        .fillMaxWidth()
                        .height(2.dp)
                )
            },
            containerColor = AppTheme2.tabBackgroundColor
        ) {
            places.forEachIndexed { index, place ->
                val selected = index == selectedTabIndex.intValue
                // Each tab animates its text colour between the primary and secondary colours
                // whenever its selected state changes.
                val color by animateColorAsState(
                    if (selected) AppTheme2.textPrimaryColor else AppTheme2.textSecondaryColor
                )
                Tab(
                    selected = selected,
                    onClick = { selectedTabIndex.intValue = index },
                    modifier = Modifier
                        .padding(0.dp, 0.dp)
                        .background(color = AppTheme2.tabBackgroundColor),
                    text = {
                        place?.let {
                            Text(
                                text = it,
                                maxLines = 1,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                color = color
                            )
                        }
                    },
                    icon = {
                        when (index) {
                            // Index 0 gets the my-location icon and index 1 the location-on icon.
                            // Any other index reuses the first icon.
                            0 -> Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_my_location_24),
                                contentDescription = "tab 1 icon",
                                modifier = Modifier.size(16.dp)
                            )
                            1 -> Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_location_on_24),
                                contentDescription = "tab 2 icon",
                                modifier = Modifier.size(16.dp)
                            )
                            else -> Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_my_location_24),
                                contentDescription = "tab 1 icon",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                )
            }
        }
    }
}

// Five tappable cards; each click handler is remembered per activity instance.
@Composable
fun NationalPrevention(
    activity: Activity
) {
    // clickable comes before padding, so the tap area spans the full width including the 16dp side
    // margins, while the card itself is inset. remember(activity) keeps the same lambda across
    // recompositions until the activity instance changes.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onWeatherAlertClick(activity) } })
            .padding(
                horizontal = 16.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.WarningInfoCardLambda
    )

    // padding(8.dp) on an empty Spacer makes a 16dp gap between cards.
    Spacer(
        modifier = Modifier.padding(8.dp)
    )


    // The earthquake card follows the same pattern, with its own remembered handler and content
    // lambda.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onEarthquakeClick(activity) } })
            .padding(
                horizontal = 16.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.EarthquakeInfoCardLambda
    )

    Spacer(
        modifier = Modifier.padding(8.dp)
    )

    // The tsunami card follows the same pattern.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onTsunamiClick(activity) } })
            .padding(
                horizontal = 16.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.TsunamiInfoCardLambda
    )

    Spacer(
        modifier = Modifier.padding(8.dp)
    )


    // The typhoon card follows the same pattern.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onTyphoonClick(activity) } })
            .padding(
                horizontal = 16.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.TyphoonInfoCardLambda

    )

    Spacer(
        modifier = Modifier.padding(8.dp)
    )


    // The volcano card follows the same pattern.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onVolcanoClick(activity) } })
            .padding(
                horizontal = 16.dp,

            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.VolcanoInfoCardLambda

    )

    // padding(16.dp) on an empty Spacer leaves 32dp below the last card, twice the gap between
    // cards.
    Spacer(
        modifier = Modifier.padding(16.dp)
    )
}
