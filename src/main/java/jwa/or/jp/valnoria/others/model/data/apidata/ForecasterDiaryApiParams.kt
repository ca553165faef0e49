package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.annotation.Keep

/**
 * 気象予報士日誌などで渡す情報
 */
@Keep
data class ForecasterDiaryApiParams(
        val areaId: Int,
        val pageNum: Int
) : ApiData
