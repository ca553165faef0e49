package jwa.or.jp.valnoria.others.contents.forecast

/**
 * イベント
 */
sealed class ForecastEvent {
    /**
     * メンバーシップLP画面に導く
     */
    data object NavigateToMembershipLp: ForecastEvent()

    /**
     * まいにち天気予報画面に導く
     */
    data object NavigateToDailyWeatherCheck: ForecastEvent()

    /**
     * まいにち天気予報の「メンテナンス中」ダイアログの表示を行う
     */
    data class ShowDailyWeatherCheckMaintenanceDialog(val message: String?) : ForecastEvent()
    /**
     * 登録画面の「メンテナンス中」ダイアログの表示を行う
     */
    data class ShowRegisterMaintenanceDialog(val message: String?) : ForecastEvent()
}
