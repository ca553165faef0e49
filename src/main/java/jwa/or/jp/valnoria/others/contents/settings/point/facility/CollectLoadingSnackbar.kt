/*
 * Shows a loading snackbar whenever loadingFlow emits true. Any newer emission, even false,
 * cancels the pending showSnackbar call.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectLoadingSnackbar(viewModel: FacilitySelectionViewModel, snackbar: SnackbarHostState) {
    viewModel.loadingFlow.collectLatest { showing ->
        if (showing) snackbar.showSnackbar("施設情報を取得中・・・")
    }
}
