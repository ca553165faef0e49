/*
 * Requests an access token from the view model, tagged with the retry-diagnosis action, suspending
 * until that call returns.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel

suspend fun retryDiagnosis(viewModel: MyEltavikViewModel, activity: Activity) {
    viewModel.getAccessToken(activity, MyEltavikViewModel.DiagnosisAction.RetryDiagnosis)
}
