/*
 * Builds the My Eltavik screen as a single scrolling column that reads each MutableState holder
 * passed to the constructor while composing. The column shows, in order, the home-area warnings,
 * the forecast card, a diagnosis or Pasobo section, and the prevention sections. The diagnosis
 * branch needs the dialog flag, a diagnosis result and user data before it shows anything. Each
 * time that branch composes, it reports back to the view model through onDiagnosisResultShown,
 * whether or not anything was drawn.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.TenkijpIDViewModel
import jwa.or.jp.valnoria.others.model.data.H30WaringInfoData
import jwa.or.jp.valnoria.others.model.data.HazardMapData
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData

/**
 * Draws the My Eltavik screen from the state holders passed in; every branch below re-reads them,
 * so a change to any of them redraws the column.
 */
internal class MyEltavikScreenBody(
    private val activity: Activity,
    private val viewModel: TenkijpIDViewModel,
    private val warnState: MutableState<List<H30WaringInfoData>?>,
    private val userDataState: MutableState<TenkijpIDUserData?>,
    private val listState: MutableState<LazyListState>,
    private val todayState: MutableState<Boolean?>,
    private val flagState: MutableState<Boolean?>,
    private val dialogState: MutableState<Boolean>,
    private val diagnosisState: MutableState<MyTenkiEltavikDiagnosisResultData?>,
    private val textState: MutableState<String?>,
    private val navController: NavController,
    private val hazardState: MutableState<List<HazardMapData>?>
) {

    @Composable
    fun drawContent(paddingValues: PaddingValues) {
        // Order matters here: the background is drawn behind the padding, and verticalScroll comes
        // after the padding, so the insets stay fixed while the content inside them scrolls. The
        // remembered scroll state starts at the top and keeps its position across recompositions.
        val boxModifier = Modifier
            .background(color = colorResource(id = AppResources.ColorIds.myEltavikBackground))
            .padding(paddingValues = paddingValues)
            .verticalScroll(state = rememberScrollState(0))
        Column(
            modifier = boxModifier
        ) {
            CardLabel(text = "自宅周辺の警報・注意報")
            WarnInfo(
                warnState = warnState.getWarnState(),
                userData = userDataState.getUserData(),
                context = activity
            )
            CardLabel(text = "自宅周辺の天気予報")
            // Makes the forecast card full width, minus 16dp on each side.
            val cardWidthModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
            Card(
                modifier = cardWidthModifier,
                colors = CardDefaults.cardColors(containerColor = colorResource(id = AppResources.ColorIds.myEltavikCardBackground)),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = null,
                content = {
                    MyEltavikCardContent(
                        this@MyEltavikScreenBody.activity,
                        listState,
                        todayState,
                        flagState,
                        userDataState
                    )
                }
            )
            // Only one of the two blocks below is composed: the diagnosis output while the dialog
            // flag is true, or the plain Pasobo info otherwise.
            if (dialogState.getDialogOpen()) {
                diagnosisState.getDiagnosisResult()?.let {
                    // A diagnosis result on its own shows nothing here; user data must also be
                    // present.
                    if (userDataState.getUserData() != null) {
                        // Without current text the Pasobo results are left out, but GoodsInfo is
                        // still shown for the same diagnosis.
                        textState.getCurrentText()?.let { currentText ->
                            showPasoboResults(
                                it, hazardState.getHazardMapsList(),
                                currentText,
                                navController,
                                activity
                            )
                        }
                        GoodsInfo(data = it)
                    }
                }
                // This runs on every composition where the dialog flag is true, even when the
                // result or user data is null and nothing above was drawn.
                viewModel.onDiagnosisResultShown()
            } else {
                // Both user data and current text must be non-null; otherwise nothing appears
                // between the forecast card and the spacer.
                userDataState.getUserData()?.let {
                    textState.getCurrentText()?.let { currentText ->
                        PasoboInfo(it, navController, currentText)
                    }
                }
            }
            Spacer(modifier = Modifier.padding(8.dp))
            LearnPrevention(activity)
            CardLabel(text = "全国の防災情報")
            NationalPrevention(activity)
        }
    }

}
