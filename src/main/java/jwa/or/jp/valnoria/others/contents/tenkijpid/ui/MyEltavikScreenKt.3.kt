package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.contents.theme.DayOfWeekColors
import jwa.or.jp.valnoria.others.contents.theme.TextStyles
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.MyEltavikCampaign
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun MutableState<Boolean>.setFlagState2(isVisible: Boolean) {
    setBooleanState(this, isVisible)
}

/**
 * Unchecked cast: throws ClassCastException if the state holds anything other than a DailyModel.
 */
private fun unwrapTodayForecast(state: State<Any>): TodayAndTomorrowWeatherForecastModel.DailyModel =
    state.value as TodayAndTomorrowWeatherForecastModel.DailyModel

private fun State<MyEltavikViewModel.UiEvent>.readUiState(): MyEltavikViewModel.UiEvent {
    return this.value
}

private fun unwrapTomorrowForecast(state: State<Any>): TodayAndTomorrowWeatherForecastModel.DailyModel =
    state.value as TodayAndTomorrowWeatherForecastModel.DailyModel

private fun State<List<*>>.readItemList(): List<*> {
    return this.value
}

// Prefecture name followed by the point name for the user's JIS code.
internal fun formatPrefectureName(data: TenkijpIDUserData?): String {
    // Empty string when there is no user data or the JIS code does not parse as an integer; the
    // parsed code is the key into jisCodePointDataMap.
    return data?.jisCode
        ?.toIntOrNull()
        ?.let { _prefCode ->
            MapAssetsManager.getInstance().jisCodePointDataMap[_prefCode]
                .let {
                    "${it?.prefName}${it?.jisName}"
                }
        } ?: ""
}

private fun State<MyEltavikViewModel.DiagnosisAction>.readSelectedState(): MyEltavikViewModel.DiagnosisAction {
    return this.value
}

private fun State<Boolean>.readFlag(): Boolean {
    return this.value
}

private fun State<MyEltavikCampaign.DiagnosisBanner>.readBanner(): MyEltavikCampaign.DiagnosisBanner {
    return this.value
}

private fun State<MyTenkiEltavikDiagnosisHazardMapsListData>.readRecHazardMapLogs(): MyTenkiEltavikDiagnosisHazardMapsListData {
    return this.value
}

private fun State<Boolean>.readReady(): Boolean {
    return this.value
}

// Launches ScreenLoadCoroutine each time the owner resumes; the observer is removed on dispose.
private fun DisposableEffectScope.createLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    coroutineScope: CoroutineScope,
    mbvm: MyEltavikViewModel,
    activity: Activity,
    isRefreshing: State<Boolean>,
    isReady: State<Boolean>
): DisposableEffectResult = run {
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Every ON_RESUME starts a new launch, so the screen load runs again after returning
            // from the background. Earlier launches are not cancelled here.
            coroutineScope.launch(block = ScreenLoadCoroutine(mbvm, activity, isRefreshing, isReady))
        }
    }
    // The observer is registered before it is handed to LifecycleObserverEffect, which holds it
    // for removal.
    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    LifecycleObserverEffect(lifecycleOwner, lifecycleObserver)
}

/**
 * State is covariant, so a State<DailyModel> is accepted where State<Any> is expected.
 */
internal fun State<TodayAndTomorrowWeatherForecastModel.DailyModel>.unwrapTodayDailyModel() = unwrapTodayForecast(this)

internal fun State<TodayAndTomorrowWeatherForecastModel.DailyModel>.unwrapTomorrowDailyModel() = unwrapTomorrowForecast(this)

// Holidays share Sunday's colour.
@Composable
internal fun selectWeekColor(weekLabel: String?, holiday: Boolean?): Color =
    when {
        // Holiday is checked before the weekday label, so a holiday that falls on Saturday gets
        // the holiday colour. A null holiday counts as not a holiday.
        holiday == true -> {
            DayOfWeekColors.selected.holidayColor()
        }
        weekLabel == "土" -> {
            DayOfWeekColors.selected.saturdayColor()
        }
        weekLabel == "日" -> {
            DayOfWeekColors.selected.holidayColor()
        }
        else -> {
            // Weekdays and a null label fall back to the themed labelSmall text colour.
            TextStyles.themed(MaterialTheme.typography.labelSmall).color
        }
    }

@Composable
internal fun MyHomeTabs(myHomeName: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.background_color))
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left over, so the name pill keeps its own size
        // at the end of the row.
        Text(modifier = Modifier
            .weight(1f)
            .padding(start = 16.dp), text = "自宅として登録されている地点", fontSize = 16.sp, color = colorResource(id = R.color.text_color))
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(colorResource(R.color.text_color), shape = RoundedCornerShape(20.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The colours are swapped against the row: background-coloured text on a text-coloured
            // pill. A null name leaves the pill empty.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                text = myHomeName ?: "",
                fontSize = 16.sp,
                color = colorResource(id = R.color.background_color),
                style = androidx.compose.ui.text.TextStyle(lineBreak = LineBreak.Simple)
            )
        }
    }
}
