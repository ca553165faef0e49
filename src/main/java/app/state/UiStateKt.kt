package app.state

/**
 * Passing false yields Loading even for Data; loaded data survives only when refreshing is true.
 */
fun <T> UiState<T>.asRefreshing(refreshing: Boolean): UiState<T> {
    // When this UiState is UiState.Data and refreshing is true, copy it with refreshing set.
    // Else, return UiState.Loading.
    return if (this is UiState.Data && refreshing) this.copy(refreshing = true) else UiState.Loading
}
