/*
 * When invoked, calls the view model's accessInitializeAuthenticationState and does nothing else.
 */
package jwa.or.jp.valnoria.others.contents.forecast

private class InitialLoadSuspend(
    private val viewModel: ForecastViewModel
) {
    suspend operator fun invoke() {
        viewModel.accessInitializeAuthenticationState()
    }
}
