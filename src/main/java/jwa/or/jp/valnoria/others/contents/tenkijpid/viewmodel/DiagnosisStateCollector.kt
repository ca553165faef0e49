/*
 * Handles each diagnosis state by updating the view model's flows and then asking the view model
 * to fetch the campaign. Diagnosed parses the result into diagnosisResultFlow and then sets
 * loadingFlow to true. Idle and Error both set it to false.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import navigation.DiagnosisState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DiagnosisStateCollector(
    private val viewModel: MyEltavikViewModel,
) : FlowCollector<DiagnosisState> {
    override suspend fun emit(value: DiagnosisState) {
        when (value) {
            is DiagnosisState.Diagnosed -> {
                Timber.d("loadMyTenkiEltavik MyEltavikUiState.Diagnosed")
                // This is emitted before the loading flag, so the parsed result is already in
                // place when true follows.
                viewModel.diagnosisResultFlow.emit(
                    MyTenkiEltavikDiagnosisResultData.fromJson(value.diagnosis.result)
                )
                viewModel.loadingFlow.emit(true)
            }

            is DiagnosisState.Idle -> {
                Timber.d("loadMyTenkiEltavik MyEltavikUiState.UnDiagnosed")
                viewModel.loadingFlow.emit(false)
            }

            is DiagnosisState.Error -> {
                Timber.d("loadMyTenkiEltavik MyEltavikUiState.Error")
                viewModel.loadingFlow.emit(false)
            }
        }

        // Runs after every branch, including Error, once the flows above have been updated.
        viewModel.fetchMyEltavikCampaign()
    }
}
