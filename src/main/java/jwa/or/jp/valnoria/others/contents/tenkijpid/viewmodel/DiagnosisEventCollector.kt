/*
 * Consumes action and message pairs and turns each into a view-model call. The two load actions
 * fetch member data with the message. The detail and diagnosis actions emit a web-view navigation
 * event whose title comes from a string resource. Every handled action then resets the view
 * model's state.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Application
import jwa.or.jp.valnoria.others.AppResources
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused", "UNUSED_PARAMETER")
internal class DiagnosisEventCollector(private val viewModel: MyEltavikViewModel) :
    FlowCollector<Pair<MyEltavikViewModel.DiagnosisAction?, String?>> {
    override suspend fun emit(value: Pair<MyEltavikViewModel.DiagnosisAction?, String?>) = handleStatePair(value)

    @Suppress("UNUSED_PARAMETER")
    private suspend fun handleStatePair(pair: Pair<MyEltavikViewModel.DiagnosisAction?, String?>) {
        val (state, message) = pair
        // A null message drops the pair whatever its action, so no branch below ever sees a null
        // message.
        message ?: return

        // A null action, or any action not listed, reaches the empty else branch, and the state is
        // not reset.
        when (state) {
            // Both load actions hand the message straight to getMemberDataStatic.
            MyEltavikViewModel.DiagnosisAction.FirstLoad, MyEltavikViewModel.DiagnosisAction.UpdateDiagnosis -> {
                viewModel.getMemberDataStatic(message)
                viewModel.resetStateStatic() // ステートをリセット
            }

            MyEltavikViewModel.DiagnosisAction.ShowDetail -> {
                val title = viewModel.getApplication<Application>().getString(AppResources.StringIds.showDetailTitle)
                // The message is passed as the event's second argument, after the title resolved
                // from the string resource.
                viewModel.getEventFlow().emit(MyEltavikViewModel.UiEvent.NavigateToWebView(title, message))
                viewModel.resetStateStatic() // ステートをリセット
            }

            MyEltavikViewModel.DiagnosisAction.StartDisasterDiagnosis -> {
                val title = viewModel.getApplication<Application>().getString(AppResources.StringIds.startDisasterDiagnosisTitle)
                viewModel.getEventFlow().emit(MyEltavikViewModel.UiEvent.NavigateToWebView(title, message))
                viewModel.resetStateStatic() // ステートをリセット
            }

            MyEltavikViewModel.DiagnosisAction.RetryDiagnosis -> {
                val title = viewModel.getApplication<Application>().getString(AppResources.StringIds.retryDiagnosisTitle)
                viewModel.getEventFlow().emit(MyEltavikViewModel.UiEvent.NavigateToWebView(title, message))
                viewModel.resetStateStatic() // ステートをリセット
            }

            else -> {

            }
        }
    }
}
