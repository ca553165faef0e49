/*
 * Asks the view model for an access token, passing the activity and the StartDisasterDiagnosis
 * action.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel

internal suspend fun startDiagnosisCoroutine(viewModel: MyEltavikViewModel, activity: Activity) {
    viewModel.getAccessToken(activity, MyEltavikViewModel.DiagnosisAction.StartDisasterDiagnosis)
}
