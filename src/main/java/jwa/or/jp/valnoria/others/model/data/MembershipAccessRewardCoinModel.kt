/*
 * Immutable value pairing a coin ID and coin count with a description.
 */
package jwa.or.jp.valnoria.others.model.data

data class MembershipAccessRewardCoinModel(
    val coinId: Int,    // コインID
    val coins: Int,     // コインの数
    val description: String // コインの説明
)
