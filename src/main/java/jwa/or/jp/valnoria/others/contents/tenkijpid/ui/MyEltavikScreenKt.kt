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

/**
 * color1 tints the label and both icons. color2 is the 1dp border colour.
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
        Row(
            modifier = Modifier.padding(vertical = 8.dp).align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both 4dp spacers stay even when no icon is given, so the leading gap is then 4 + 4 =
            // 8dp.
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
            // stays visible, while a short label keeps its own width instead of stretching.
            Text(
                text = label,
                modifier = Modifier.weight(1f, fill = false),
                color = color1
            )
            Spacer(modifier = Modifier.width(4.dp))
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
 * Draws topArea.statement as three Text pieces split around the marker string, with the middle
 * piece in accent bold.
 */
@Composable
fun StyledText(diagnosisResultData: MyTenkiEltavikDiagnosisResultData) {
    val annotatedString = diagnosisResultData.result.result.topArea.statement
    val startIndex = annotatedString.indexOf("Â§", 0)
    Row(
        modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val start = annotatedString.substring(0, startIndex)
        var styledString = ""
        val startIndex1 = annotatedString.indexOf("Â§", startIndex)
        val start1 = if (startIndex1 != -1) {
            styledString = annotatedString.substring(startIndex1, annotatedString.length)
            annotatedString.substring(startIndex + 1, if (startIndex1 > 0) startIndex1 else 1)
        } else {
            annotatedString.substring(startIndex, annotatedString.length)
        }
        Text(text = start, fontSize = 14.sp, fontWeight = FontWeight.Normal)
        Text(
            text = start1,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = AppResources.ColorIds.accent)
        )
        Text(text = styledString, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    }
}

/**
 * Emits the section label and the card as siblings, so their arrangement comes from the caller's
 * layout.
 */
@Composable
fun PasoboResults(
    diagnosisResultData: MyTenkiEltavikDiagnosisResultData,
    hazardMapsListData: MyTenkiEltavikDiagnosisHazardMapsListData?,
    viewModel: MyEltavikViewModel,
    activity: Activity,
    onClickExpand: () -> Unit
){
    // Tied to this composition and used to run the suspend actions started from button clicks.
    val scope = rememberCoroutineScope()

    CardLabel(label = "自宅周辺の防災タイプと避難場所")

    // Height of the map area in dp. The map row below is fixed at 200dp.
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
            // Disaster type and evacuation type are shown on two centered lines.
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
                // Coil loads the top image from the URL in the diagnosis result.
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
                // points is read by index 0, 1 and 2, so it must hold at least three entries or
                // this throws IndexOutOfBoundsException.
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
            val param1 = LatLng(diagnosisResultData.result.result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lat,
                diagnosisResultData.result.result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lng)
            // Null when either the maps list data or its centerList is null, false when the list
            // is empty, and true only when it has at least one entry. HazardMap receives this
            // three-state value as is.
            val param2 = hazardMapsListData?.centerList?.isNotEmpty()
            // True when the emergency shelter URL has no characters.
            val param3 = diagnosisResultData.result.result.hazardMapArea.shelterInfo.emergencyShelterUrl.isEmpty()
            // Gives the map a fixed 200dp-tall, full-width box with rounded corners and a light
            // gray background.
            Row( modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .height(paramAreaHeight.dp)
                .background(color = Color.LightGray),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                HazardMap(pos = param1,
                    hazardMapsListData = hazardMapsListData,
                    isMapsReady = param2,
                    isListShowingEnabled = param3)
            }

            AppFilledButton(
                label = "詳細情報を確認する",
                marginSize = MarginSize.Medium,
                onClick = onClickExpand,
                modifier = Modifier
                    .fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            )

            Spacer(modifier = Modifier.size(16.dp))

            // The pinned city name is prefixed directly to the heading text.
            Text(
                text =  diagnosisResultData.result.result.hazardMapArea.pinnedFullCityName + "ハザードマップ情報",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                fontSize = 16.sp, fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Entries are paired into rows of two, so 5 entries give rows of 2, 2 and 1. An empty
            // list draws no rows. chunked(2) never yields more than two, so any row that is not a
            // pair holds exactly one entry.
            diagnosisResultData.result.result.hazardMapArea.hazardMapInfo.chunked(2).forEach {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // Each of the two buttons takes weight 1f and shares the row equally. The
                    // first gets 8dp end padding as the gap between them.
                    if(it.size == 2){
                        it.forEachIndexed{index, data ->
                            CustomOutlineButton(
                                label = data.label,
                                onClick = {
                                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_HAZARD_MAP_INFO_BUTTON)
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
                        // A lone trailing entry spans the full row width.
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

            // Both analytics events are sent before the detail flow starts. The second tags the
            // browser transition with "diagnosis_start" under that event's param2Key.
            Button(
                onClick = {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_READ_DETAIL_BUTTON_AFTER_DIAGNOSIS)
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION,
                        bundleOf(SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION.param2Key to "diagnosis_start")
                    )
                    scope.launch {
                        // launch returns at once, so fetchHazardMap below runs without waiting for
                        // ShowDetailSuspend to finish. The job belongs to the composition scope
                        // and is cancelled if this screen leaves the composition.
                        ShowDetailSuspend(viewModel, activity)
                    }
                    viewModel.fetchHazardMap()
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                content = EltavikScreenLambdas.getDetailsButtonAltLambda()
            )

            // No icon is passed, so only the label and the trailing icon show.
            CustomOutlineButton(label = "もう一度診断をする",
                onClick = {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_DIAGNOSE_AGAIN_BUTTON)
                    scope.launch {
                        // Runs in the composition scope, so leaving the composition cancels it.
                        RetryDiagnosisSuspend(viewModel, activity)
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
