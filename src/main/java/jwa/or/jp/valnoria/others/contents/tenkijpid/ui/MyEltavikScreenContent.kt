/*
 * Builds the scrolling content of the user's own disaster-prevention screen from Compose State
 * holders and view models passed in by the caller. Each State is read through value during
 * composition, so a change in any of them recomposes the sections that read it. The page stacks,
 * in fixed order: the local warnings, the local forecast card, a campaign banner, the diagnosis
 * results or the diagnosis prompt, the prevention guide and the national information. Banner taps
 * send an analytics event and open a custom tab. Hazard map taps store the diagnosis data in the
 * navigation view model and then call clickAction.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.NavigationDataViewModel
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.MyEltavikCampaign
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import timber.log.Timber
import app.state.UiState
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel

/**
 * 自分の防災画面の表示Compose
 *
 * @param activity      context
 * @param actionCallbackState  警報・注意報表示に渡すアクション
 */
internal class MyEltavikScreenContent (
    private val activity: Activity,
    private val actionCallbackState: State<UiState<WarnData>>,
    private val userDataState: State<TenkijpIDUserData?>,
    private val cardStateA : State<TodayAndTomorrowWeatherForecastModel.DailyModel?>,
    private val cardStateB : State<TodayAndTomorrowWeatherForecastModel.DailyModel?>,
    private val cardStateC : State<List<TwoWeekWeatherForecastModel.DailyModel>>,
    private val bannerState: State<MyEltavikCampaign?>,
    //パソボが診断済みならtrue
    private val hazardCheckState: State<Boolean?>,
    private val viewModel: MyEltavikViewModel,
    private val navigationViewModel: NavigationDataViewModel,
    private val hazardMapsListState: State<MyTenkiEltavikDiagnosisHazardMapsListData?> ,
    private val clickAction: ()->Unit,
    //パソボの診断結果データ
    private val diagnosisResultState: State<MyTenkiEltavikDiagnosisResultData?>,
) {
    //メイン記述
    @Composable
    fun renderContent() {
        // The whole page scrolls as one column, so every section is laid out in full and sections
        // are never lazily skipped.
        Column(modifier = Modifier
            .background(color = colorResource(id = AppResources.ColorIds.screenBackground))
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            // The warnings section gets the current UiState and user data values, so it recomposes
            // when either State changes.
            CardLabel(text = "自宅周辺の警報・注意報")
            //自宅周辺の警報注意報
            WarnInfo(
                warnState = actionCallbackState.value,
                data = userDataState.value,
                activity = activity
            )
            // A new MyEltavikCardContent is built on each recomposition and invoked with the
            // Card's column scope, so the today, tomorrow and two-week states are drawn inside the
            // card.
            CardLabel(text = "自宅周辺の天気予報")
            //自宅周辺の天気予報
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(AppResources.ColorIds.cardBackground)),
                content = { MyEltavikCardContent(
                    activity = activity,
                    todayState = cardStateA,
                    tomorrowState = cardStateB,
                    itemListState = cardStateC,
                    userDataState = userDataState
                ).invoke(this) }
            )
            //パソボバナー
            bannerState.value?.let { if (hazardCheckState.value == true) it.afterDiagnosis else it.beforeDiagnosis }?.let { banner ->
                Box(modifier = Modifier
                    .fillMaxWidth()
                    //横幅いっぱいで
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp,
                        bottom = 0.dp
                    )
                    //縦比率保持
                    .aspectRatio(banner.bannerImageWidth.toFloat() / banner.bannerImageHeight)
                    .shadow(4.dp, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The banner shown is afterDiagnosis when hazardCheckState is true and
                    // beforeDiagnosis when it is false or null. The box keeps the image's
                    // proportions, so a 1080 by 360 image gives a 3:1 box across the padded width.
                    AsyncImage(
                        model = banner.bannerImage,
                        contentDescription = "campaignPromotion",
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                // The click handler reads hazardCheckState again when the tap
                                // happens, not the value seen when the banner was composed.
                                onCampaignBannerClick(hazardCheckState, activity, banner)
                            },
                    )
                }
            } ?: run {
                // This branch runs only when there is no campaign or the chosen variant is null,
                // because the let branch above returns Unit and never null.
                Timber.d("campaignPromotion null")
            }
            //パソボ診断結果
            hazardCheckState.value?.let { checkState ->
                if (checkState) {
                    // Diagnosed branch. fetchHazardMap below is called during composition, so it
                    // runs again each time this block recomposes while the flag is true.
                    val diagnosisResult = diagnosisResultState.value
                    val currentPosition = userDataState.value
                    // Results and goods cards need both the user data and the diagnosis result. If
                    // either is null, neither card is drawn, but the hazard map fetch still runs.
                    if ((currentPosition != null) && (diagnosisResult != null)) {
                        // The hazard map list may still be null here, for example before the fetch
                        // completes, and it is passed through as is.
                        val hazardMapsListData = hazardMapsListState.value
                        //診断済み
                        PasoboResults(
                            diagnosisResultData = diagnosisResult,
                            hazardMapsListData = hazardMapsListData,
                            viewModel = viewModel,
                            activity = activity
                        ){
                            // The diagnosis result captured in this composition is handed to the
                            // click handler, while the hazard map State is passed whole so that
                            // its value is read at tap time.
                            onHazardMapClick(
                                viewModel, navigationViewModel, diagnosisResult,
                                clickAction, hazardMapsListState
                            )
                        }
                        //消耗品情報
                        GoodsInfo(
                            data = diagnosisResult
                        )
                    }
                    //ハザードマップを取得
                    viewModel.fetchHazardMap()
                } else {
                    //未診断
                    val currentPosition = userDataState.value
                    // Undiagnosed branch: the prompt needs user data. When hazardCheckState itself
                    // is null, neither branch is drawn.
                    if (currentPosition != null) {
                        PasoboInfo(userData = currentPosition, viewModel = viewModel)
                    }
                }
            }
            // Padding on an empty Spacer gives it a 16dp height, 8dp on each side.
            Spacer(modifier = Modifier.padding(8.dp))
            //いざに備える
            LearnPrevention(activity = activity)
            // The national section follows the prevention guide and ends the column.
            CardLabel(text = "全国の防災情報")
            //全国の防災情報
            NationalPrevention(activity)
        }
    }

    /**
     *  バナータップのコールバック
     *  [getHazardCheckFlag]がnullなら未動作
     */
    private fun onCampaignBannerClick(
        hazardCheckState : State<Boolean?>,
        activity: Activity,
        banner: MyEltavikCampaign.DiagnosisBanner
    ) {
        // When the flag is null, no analytics event is sent and no tab opens. Otherwise the event
        // name is chosen by whether the diagnosis is done.
        hazardCheckState.value?.let { checked ->
            FirebaseManager.instance.sendSelectContentsEvent(
                if (checked) {
                    //診断済み
                    SelectContentParams.MYBOUSAI_AFTER_DIAGNOSIS_CAMPAIGN_BANNER
                } else {
                    //診断未実施
                    SelectContentParams.MYBOUSAI_BEFORE_DIAGNOSIS_CAMPAIGN_BANNER
                }
            )
            // The link opens only after the analytics event has been sent.
            CustomTabLauncher.getInstance().openInCustomTab(activity, banner.bannerLink)
        }
    }

    /**
     * 避難所・ハザードマップ表示ボタンのクリック処理
     */
    private fun onHazardMapClick(
        viewModel: MyEltavikViewModel,
        navigationViewModel: NavigationDataViewModel,
        diagnosisResult: MyTenkiEltavikDiagnosisResultData,
        clickAction: ()-> Unit,
        hazardMapsListState: State<MyTenkiEltavikDiagnosisHazardMapsListData?>,
    ) {
        // The analytics event for the shelter and hazard map button is sent first.
        viewModel.sendSelectContent(SelectContentParams.MYBOUSAI_SHOW_ELTAVIK_SHELTER_MAP_BUTTON)
        // The diagnosis result and hazard maps are stored in the navigation view model before
        // clickAction runs, so both are already set when it executes.
        navigationViewModel.setDiagnosisResult(diagnosisResult)
        // The current hazard map value may be null and is stored unchanged.
        navigationViewModel.setHazardMaps(hazardMapsListState.value)
        // The caller's action runs last, after the navigation data is in place.
        clickAction()
    }

}
