package jwa.or.jp.valnoria.others.model.data

/**
 * 天気JP会員残高データ
 * @param point 無償ポイント残高 点数
 * @param coin 有償コイン残高 コイン数
 */
data class TenkijpMemberBalanceModel(
    val point: Int,
    val coin: Int,
)
