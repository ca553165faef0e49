/*
 * Turns each throwable collected from a location flow into a Boolean on the view model's
 * _isLocationError flow, so that flow reports whether a real location error happened.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.MyLocationManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * 位置情報の取得結果をビューモデルの状態に反映するクラス
 *
 * @property viewModel 位置情報エラー状態を反映する先のビューモデル
 */
internal class LocationErrorCollector(private val viewModel: DaysForecastViewModel) :
        FlowCollector<Throwable> {
    /**
     * フローから取得された例外イベントを処理し、_isLocationErrorフローに発行します。
     * 例外がNoErrorDefaultThrowableでない場合、位置情報エラーが発生したと判断します。
     *
     * @param e 位置情報取得時に発生した例外
     */
    override suspend fun emit(e: Throwable) {
        // NoErrorDefaultThrowable maps to false and any other throwable maps to true; tryEmit
        // returns without suspending.
        viewModel._isLocationError.tryEmit(e !is MyLocationManager.NoErrorDefaultThrowable)
    }
}
