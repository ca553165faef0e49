/*
 * Holds a Gson-parsed reply made only of an error flag that defaults to false, a reason string and
 * a type string.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

data class FcmTestNotificationData(

    @SerializedName(value = "error")
    val isError : Boolean  = false,

    @SerializedName(value = "reason")
    val reason: String,

    @SerializedName(value = "type")
    val dataType: String,

) : NonCacheableData
