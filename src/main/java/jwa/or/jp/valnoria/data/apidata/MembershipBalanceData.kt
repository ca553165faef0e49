/*
 * Serializable model holding integer point and coin balances as API data.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

@Serializable
data class MembershipBalanceData(
    val point:Int,
    val coin:Int
) : ApiData
