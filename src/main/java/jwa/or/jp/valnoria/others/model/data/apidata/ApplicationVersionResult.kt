package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * アプリケーションのバージョンチェック用のjson結果
 */
data class ApplicationVersionResult(
        /**
         * iOS
         */
        @SerializedName("ios") val ios: AppVersion,
        /**
         * Android
         */
        @SerializedName("android") val android: AppVersion): ApiData
