package jwa.or.jp.valnoria.data.apidata

/**
 * 予報士日記の情報を取得する際に使われるクエリparameter
 * @property areaId 地域を示すID
 * @property pageNum 取得するページ番号
 */
data class ForecasterDiaryApiParams(val areaId: Int, val pageNum: Int) : ApiData
