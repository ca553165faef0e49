/*
 * Holds the load states of the temp_diff push settings and builds one from a list of subscribed
 * topic names. convert2FCMTempDiffSettingsData reads a time and a numeric code from each matching
 * topic. It returns IllegalError when the codes differ, NoSettings when nothing was parsed, and
 * otherwise CompleteData with the code and every time in topic order.
 */
package jwa.or.jp.valnoria.data.firebase

import java.io.Serializable

import timber.log.Timber

sealed class FcmTempDiffSettingsData(): Serializable{
    /**
     * 通知の配信時間を整備した文字列として出力します。
     */
    fun getPushingTime(list: List<String>): String{
        // Each element gets a space in front, so ["07", "18"] gives " 07 18" with a leading space,
        // and an empty list gives an empty string.
        return list.fold(String()){ acc, s -> acc +" "+ s}
    }

    data class CompleteData(val jisCode: Int, val times: List<String>): FcmTempDiffSettingsData()

    object NowLoading: FcmTempDiffSettingsData()

    object Yet: FcmTempDiffSettingsData()
    object NoSettings: FcmTempDiffSettingsData()
    data class NetWorkError(val throwable: Throwable): FcmTempDiffSettingsData()
    data class IllegalError(val throwable: Throwable): FcmTempDiffSettingsData()

    class FcmTempDiffTopicIllegalException: Throwable("TempDiffのtopicが不正です")

    companion object{
        fun convert2FCMTempDiffSettingsData(allTopics: List<String>): FcmTempDiffSettingsData{
            val tempDiffTopics = allTopics.filter{
                it.contains("temp_diff")
            }

            var jisCode = 0
            var isIllegal = false
            val times = mutableListOf<String>()

            tempDiffTopics.forEachIndexed {
                    index, tmp ->

                if(tmp.startsWith("android.valnoria.temp_diff.")){
                    val topicArray = tmp.split(".")
                    if(topicArray.size >= 2){
                        // For "android.valnoria.temp_diff.07.x_13101" the last segment splits into
                        // ["x", "13101"], giving code 13101 and time "07" from the segment before
                        // it. Any other part count skips the topic.
                        val pars = topicArray.last().split( "_" )
                        if(pars.size == 2){
                            val jisCodeTmp = pars[1].toInt()
                            // The index counts filtered topics, so the first is never compared.
                            // Each later code is checked against the previously parsed one; a
                            // mismatch marks the result illegal, but parsing goes on.
                            if(index == 0 || jisCode == jisCodeTmp){
                            }else{
                                //複数の地点が登録されている。この状態は異常
                                isIllegal = true
                            }
                            times.add(topicArray[topicArray.size - 2])
                            jisCode = jisCodeTmp
                        }
                    }else{
                        Timber.d("convert2FCMTempDiffSettingsData() splitCommaList's size is insufficient.")
                    }
                }
            }
            if(isIllegal) {
                return IllegalError(FcmTempDiffTopicIllegalException())
            }
            // If no topic was parsed, both keep their starting values, so an empty or unmatched
            // list yields NoSettings.
            if(jisCode == 0 && times.isEmpty()) {
                return NoSettings
            }
            return CompleteData(jisCode, times)
        }
    }
}
