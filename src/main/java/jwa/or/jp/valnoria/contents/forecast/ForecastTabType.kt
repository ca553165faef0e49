/*
 * Lists the three forecast tab kinds, plus the shared key used when a tab type is set as a custom
 * targeting value.
 */
package jwa.or.jp.valnoria.contents.forecast

/** タブ種別
 * */
enum class ForecastTabType {
    /** 現在地
     * */
    CURRENT_LOCATION,
    /** 登録都市
     * */
    REGISTERED_CITY,
    /** 登録施設
     * */
    REGISTERED_FACILITY,
    ;
    companion object{
        /**カスタムターゲティングの設定値に使うキーの値
         * */
        const val customTargetingKey = "forecast_tab_type"
    }
}
