package jwa.or.jp.valnoria.others.contents.sugotoku.usecase

/**
 * dポイント取得ダイアログの表示内容
 * @property imageUrl String? 表示する画像のURL。nullも許容
 * @property title String? ダイアログのタイトル。nullも許容
 * @property message String? ダイアログのメッセージ。nullも許容
 */
data class AcquireDPoint(
    val imageUrl: String?,
    val title: String?,
    val message: String?,
)
