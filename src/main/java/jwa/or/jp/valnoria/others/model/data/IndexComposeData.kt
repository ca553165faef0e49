package jwa.or.jp.valnoria.others.model.data

/**
 * @property indexName index name
 * @property indexType index type
 * @property rank index value
 * @property iconId drawable id
 * @property url URL
 * @property telop テロップ（無い場合はnull）
 */
data class IndexComposeData(
    val indexName: String,
    val indexType: IndexesType?,
    val rank: Int,
    val iconId: Int,
    val url: String,
    val telop: String?
)
