/*
 * Draws a card that invites the user to check disaster risk around their home, showing the user's
 * city name from TenkijpIDUserData, a sample image and a start button. A caller passes its
 * ColumnScope to invoke, which draws the column through cardContent. Pressing the button runs
 * onDiagnosisStart, which sends analytics events, launches startDiagnosisCoroutine on the injected
 * CoroutineScope and then calls the onClick callback. The constructor's scope, viewModel, activity
 * and onClick are the values handed to that handler.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * 自宅周辺の災害危険性をチェックコンテンツ
 */
class HazardCheckCardContent(
    private val scope: CoroutineScope,
    private val viewModel: MyEltavikViewModel,
    private val activity: Activity,
    private val onClick: () -> Unit,
    private val data: TenkijpIDUserData
) {
    /**
     * Entry point for the parent layout; the ColumnScope parameter shadows the class's
     * CoroutineScope field only inside this method.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        // Calls the extension with the given ColumnScope as receiver, so the card's Column is laid
        // out as a child of the caller's column.
        scope.cardContent()
    }

    @Composable
    private fun ColumnScope.cardContent() {
        // Centers children horizontally, but texts using fillMaxWidth still span the width and
        // stay start-aligned.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "自宅周辺の災害危険性をチェック",
                modifier = Modifier.padding(horizontal = 16.dp),
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "地域に沿った防災対策やあなたの生活スタイルに最適な防災グッズがわかります。\n自宅周辺の避難場所やハザードマップ情報を一目で確認できるようになります。",
                modifier = Modifier.padding(horizontal = 16.dp),
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text =  "診断する居住地",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier =Modifier.size(8.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(AppResources.ColorIds.cityNameBackground)),
                verticalAlignment = Alignment.Top, // Rowの要素を上揃え
                horizontalArrangement = Arrangement.Start // 左揃え
            ) {
                // When cityName is null the Row gets no child, so the rounded background box
                // collapses to zero height and no city name appears.
                data.cityName?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Spacer(Modifier.size(16.dp))
            // The image is a fixed 150×300 dp preview drawn from a resource and does not depend on
            // the user's data.
            Image(
                painter = painterResource(AppResources.DrawableIds.hazardCheckSample),
                contentDescription = "sample",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(150.dp, 300.dp)
            )
            Spacer(Modifier.size(8.dp))
            // Inside cardContent, the name scope resolves to the class's CoroutineScope field, not
            // to invoke's ColumnScope parameter.
            Button(
                onClick = { onDiagnosisStart(scope, onClick, viewModel, activity) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                content = EltavikScreenLambdas.DisasterDiagnosisButtonLambda
            )
            Spacer(Modifier.size(16.dp))
        }
    }

    /*
     * 診断スタート
     */
    private fun onDiagnosisStart(
        scope: CoroutineScope,
        onClick: () -> Unit,
        viewModel: MyEltavikViewModel,
        activity: Activity
    ) {
        // The screen-view event is sent when the button is pressed, before any diagnosis work
        // starts.
        FirebaseManager.instance
            .sendScreenViewEvent(ScreenViewEvents.ELTAVIK_DIAGNOSIS_BROWSER_SCREEN.screenName)
        // Tags this transition with "diagnosis_start" under the param2Key of the same
        // SelectContentParams entry.
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION,
            bundleOf(SelectContentParams.ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION.param2Key to "diagnosis_start")
        )
        // A second select-content event is sent for the same tap, so one press records three
        // analytics events in total.
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MYBOUSAI_INTRODUCTION_DIALOG_DIAGNOSIS_BUTTON)
        // launch does not suspend the caller, so the diagnosis runs in the background and this
        // handler goes straight on.
        scope.launch { startDiagnosisCoroutine(viewModel, activity) }
        // The callback runs right after the coroutine is launched, usually before
        // startDiagnosisCoroutine has finished.
        onClick.invoke()
    }
}
