/*
 * Fetches membership content through the view model unless the current platform reports itself as
 * a partner platform.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import auth.platform.PlatformHolder

private class InitialSetupSuspend(
    private val viewModel: ForecastViewModel
) {
    suspend operator fun invoke() {
        val isPartnerPlatform = PlatformHolder.instance.isPartnerPlatform()
        // On a partner platform the method returns without fetching.
        if (isPartnerPlatform) {
            return
        }

        viewModel.accessFetchMembershipContent()
    }
}
