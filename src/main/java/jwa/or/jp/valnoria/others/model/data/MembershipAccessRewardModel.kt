package jwa.or.jp.valnoria.others.model.data

/**
 * 会員アクセスで得られる報酬(コインとボーナス)を保持するクラス
 */
data class MembershipAccessRewardModel(
    val coin: MembershipAccessRewardCoinModel,
    val bonuses: List<MembershipAccessRewardCoinModel>,
    val headerText: String?,
    val totalCoins: Int
)
