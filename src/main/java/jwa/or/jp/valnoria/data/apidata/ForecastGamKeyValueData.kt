package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * gamkeyvalues情報を格納するためのデータクラス
 * @property jisCode 地域を示すJISコード
 * @property jisName JISコードに対応する地域名
 * @property timestamp タイムスタンプ
 * @property keyValueList 実際の内容
 */
@Serializable
data class ForecastGamKeyValueData(
    @SerialName("jiscode")
    val jisCode: Int = 0,
    @SerialName("name")
    val jisName: String? = null,
    val timestamp: String? = null,
    @SerialName("entry")
    val keyValueList: List<KeyValue> = ArrayList()
) : ApiData {
    /**
     * jsonのデータは、{"key": "ほげほげ", "value":"ふがふが"}の形式
     * @property key ほげほげにあたる
     * @property value ふがふがにあたる
     */
    @Serializable
    data class KeyValue(val key: String, val value: String)
}
