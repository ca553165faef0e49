/*
 * Gson-mapped response holding integer point and coin totals under the keys point and coin.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class MembershipBalanceData(@SerializedName("point") val point: Int,
                                 @SerializedName("coin") val coin: Int) : ApiData
