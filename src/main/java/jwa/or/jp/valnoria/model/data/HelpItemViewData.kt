package jwa.or.jp.valnoria.model.data

/**
 * ヘルプ項目のデータ
 *
 */
data class HelpItemViewData(
    val text : String,
    val onClick : () -> Unit
)
