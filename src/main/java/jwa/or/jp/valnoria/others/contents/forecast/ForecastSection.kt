package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType

/**
 * セクションの内容
 */
sealed class ForecastSection {
    /**
     * 空
     */
    object Empty: ForecastSection()

    /**
     * 待機中
     */
    object Idle: ForecastSection()

    /**
     * 追加コンテンツを表示する
     * @property type 表示するコンテンツの種類
     */
    data class AdditionalContent(val type: AdditionalAppealType): ForecastSection()

    /**
     * ストアレビューを促す
     */
    object ShowStoreReview: ForecastSection()
}
