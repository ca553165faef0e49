/*
 * Runs on screen load to request a diagnosis refresh when one is needed, then calls
 * resetProcessing and logs a screen-view event. Because getAccessToken is called directly, the
 * later steps run only after it returns.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.runtime.State
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.CoroutineScope

/*
 * 画面ロード
 */
suspend fun CoroutineScope.ScreenLoadCoroutine(
    viewModel: MyEltavikViewModel,
    activity: Activity,
    diagnosisAction: State<MyEltavikViewModel.DiagnosisAction>,
    processing: State<Boolean>
) {
    // 初回ロード時、結果が未取得の場合、またはフラグが立っている場合は診断を更新する
    val selectedItem = diagnosisAction.value
    // A refresh happens on the first load, while no result is loaded, or whenever the processing
    // flag is set.
    if (selectedItem == MyEltavikViewModel.DiagnosisAction.FirstLoad ||
        viewModel.getDiagnosisResultState.value == null || processing.value
    ) {
        // UpdateDiagnosis is passed whichever condition triggered the refresh, including the first
        // load.
        viewModel.getAccessToken(activity, MyEltavikViewModel.DiagnosisAction.UpdateDiagnosis)
    }
    // resetProcessing is called whether or not a refresh was requested above.
    viewModel.resetProcessing()

    // Analytics
    FirebaseManager.instance
        .sendScreenViewEvent(ScreenViewEvents.MY_ELTAVIK_SCREEN.screenName)

}
