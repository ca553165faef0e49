/*
 * Suspending entry point that delegates to the view model's location-error processor setup.
 */
package jwa.or.jp.valnoria.others.contents.forecast

suspend fun startLocationErrorProcessor(
    model: ForecastViewModel,
) {
    model.setLocationErrorProcessor()
}
