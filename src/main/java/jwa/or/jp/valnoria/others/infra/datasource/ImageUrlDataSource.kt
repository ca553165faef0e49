/*
 * Supplies image URLs for an area or prefecture id, plus the base URL.
 */
package jwa.or.jp.valnoria.others.infra.datasource

/**
 * Image URLs.
 */
interface ImageUrlDataSource {
    fun getAreaImageUrl(areaId: String): String

    fun getPrefectureImageUrl(prefectureId: String): String

    fun getBaseUrl(): String
}
