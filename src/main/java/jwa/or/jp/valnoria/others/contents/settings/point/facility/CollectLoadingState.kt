/*
 * Shows a loading snackbar each time loadingFlow emits true.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectLoadingState(
    viewModel: FacilitySelectionViewModel,
    snackbarHostState: SnackbarHostState
) {
    viewModel.loadingFlow.collectLatest { isLoading ->
        if (isLoading) snackbarHostState.showSnackbar("施設情報を取得中・・・")
    }
}
