/*
 * Models the loading state of temperature-difference push settings, and turns a list of topic
 * names into one of these states by taking a time and a shared code from each TEMP_DIFF topic;
 * getPushingTime joins the collected times.
 */
package jwa.or.jp.valnoria.others.model.firebase.data

import java.io.Serializable
import timber.log.Timber

sealed class FcmTempDiffSettingsData: Serializable{

    object Yet: FcmTempDiffSettingsData()

    object NowLoading: FcmTempDiffSettingsData()

    object NoSettings: FcmTempDiffSettingsData()

    data class CompleteData(val jisCode: Int, val times: List<String>): FcmTempDiffSettingsData(), Serializable

    data class IllegalError(val throwable: Throwable): FcmTempDiffSettingsData()

    data class NetWorkError(val throwable: Throwable): FcmTempDiffSettingsData()

    class FcmTempDiffTopicIllegalException: Throwable("TempDiffのtopicが不正です")

    /**
     * Each item is added after a space, so ["a", "b"] gives " a b" and an empty list gives "".
     */
    fun getPushingTime(times: List<String>): String{
        return times.fold(""){ sum, item -> "$sum $item"}
    }

    companion object{
        fun convert2FCMTempDiffSettingsData(topicNameList: List<String>): FcmTempDiffSettingsData{
            val tempDiffTopicList = topicNameList
                .filter { it.contains("temp_diff") }// 条件に一致するリストのみ抽出

            // 抽出したリストから不正なデータが無いかチェックをしながら時間を取り出す
            val pushingTimes = mutableListOf<String>()

            var isIllegal = false
            var lastJISCode = 0
            tempDiffTopicList.forEachIndexed { index, s ->
                // TempDiffのtopicであることを再度確認
                if(!s.startsWith(eFCMTopic.TEMP_DIFF.topicName)) return@forEachIndexed

                // jis_timeに分解
                val splitCommaList = s.split(".")
                if(splitCommaList.size < 2) {
                    Timber.d("convert2FCMTempDiffSettingsData() splitCommaList's size is insufficient.")
                    return@forEachIndexed
                }
                // Example: for android.valnoria.temp_diff.x.y_13 the last dot segment is y_13,
                // which gives code 13 and time x, the second-to-last segment.
                val jisTime = splitCommaList.last().split("_")
                if(jisTime.size != 2) return@forEachIndexed

                // jisCodeをチェック 一度でも違うものがあればエラーとする
                val jisCode = jisTime[1].toInt()
                // Index 0 of the filtered list only sets the baseline; a later kept entry whose
                // code differs from the previous one marks the whole list illegal, and a
                // non-numeric code makes toInt throw.
                if(index == 0){
                }else{
                    if(lastJISCode != jisCode )isIllegal = true
                }
                lastJISCode = jisCode

                // 取り出した時間を格納
                pushingTimes.add(splitCommaList[splitCommaList.size-2])
            }
            if(isIllegal) return IllegalError(FcmTempDiffTopicIllegalException())

            // If no entry was kept, the code stays 0 and the list stays empty, which means no
            // settings.
            if(lastJISCode == 0 && pushingTimes.isEmpty()) {
                return NoSettings
            }else{
                return CompleteData(lastJISCode, pushingTimes)
            }
        }
    }

}
