/*
 * Holds a contract status and a content selection ID; Gson reads the latter from the hyphenated
 * "Contentselection-id" key.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuContractStatus

data class SugotokuUserInfo(
        @SerializedName("Status")
        val status: SugotokuContractStatus,
        @SerializedName("Contentselection-id")
        val contentselectionId: String
)
