/*
 * On refresh, only asks the view model to display the privacy policy if needed.
 */
package jwa.or.jp.valnoria.others.contents.forecast

internal suspend fun ForecastRefreshLambda(forecastViewModel: ForecastViewModel) {
    forecastViewModel.displayPrivacyPolicyIfNeeded()
}
