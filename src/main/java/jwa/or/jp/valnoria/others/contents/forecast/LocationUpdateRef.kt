/*
 * Calls onUpdateLocationIfPossible on the held view model each time it is invoked.
 */
package jwa.or.jp.valnoria.others.contents.forecast

internal class LocationUpdateRef(
    private val receiver: ForecastViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onUpdateLocationIfPossible()
    }
}
