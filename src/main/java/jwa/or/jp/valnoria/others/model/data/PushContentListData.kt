/*
 * Wraps the content list parsed from the "contents" JSON key, which may be null.
 */
package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName

data class PushContentListData (
        @SerializedName("contents")
        val contents: List<PushContent>?
)
