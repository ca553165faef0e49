package app.information

/**
 * 更新情報.
 *
 * @property publicationDateText 公表日（文字列）
 * @property title タイトル
 * @property body 本文
 */
data class InformationModel(
    val publicationDateText : String,
    val title : String,
    val body : String
)
