/*
 * Publishes to the view model's _isRefreshing flow whether a requested refresh ended with an
 * error, then clears the view model's refresh flag.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

/**
 * リフレッシュフラグを処理するクラス
 */
class RefreshFlagCollector(private val viewModel: DaysForecastViewModel) {
    /**
     * リフレッシュ中で、かつ`isLocationErrorForecastList`または`isErrorForecastList`が`true`のときに`_isRefreshing`へ`true`を発行し、それ以外は`false`を発行します。その後`refresh`フラグを`false`にリセットします。
     * @param isLocationErrorForecastList 一つ目の状態フラグ。
     * @param isErrorForecastList 二つ目の状態フラグ。
     */
    suspend operator fun invoke(isLocationErrorForecastList: Boolean, isErrorForecastList: Boolean) {
        // For example, refresh true with flags false and true emits true; refresh false emits
        // false whatever the two flags are.
        viewModel._isRefreshing.tryEmit(viewModel.refresh && (isLocationErrorForecastList || isErrorForecastList))
        // Cleared after the emit, so the next call emits false unless refresh is set to true again
        // first.
        viewModel.refresh = false
    }
}
