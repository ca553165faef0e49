/*
 * Top-level Gson response holding an optional message and the per-content contents, each null when
 * absent.
 */
package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

data class MembershipServerInformationData(
    @SerializedName("message")
    val message: String?,

    @SerializedName("contents")
    val contents: MembershipContents?
)
