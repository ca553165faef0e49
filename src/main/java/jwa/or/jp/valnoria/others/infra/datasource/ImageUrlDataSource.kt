package jwa.or.jp.valnoria.others.infra.datasource

/**
 * Image URLs.
 */
interface ImageUrlDataSource {
    fun getAreaName(areaId: String): String

    fun getPrefectureName(prefectureId: String): String

    fun getDefaultLabel(): String
}
