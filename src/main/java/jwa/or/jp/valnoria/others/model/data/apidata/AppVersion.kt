/*
 * Holds one platform's forced-update version string, which Gson reads from forced_update_version.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class AppVersion(
        /**
         * 強制アップデートさせるバージョン
         */
        @SerializedName("forced_update_version") val forcedUpdateVersion: String)
