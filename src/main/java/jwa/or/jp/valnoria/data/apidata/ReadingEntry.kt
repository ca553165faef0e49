package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

/**
 * One article entry of the reading APIs (ReadingData, ReadingResponseData), written from its
 * callers: the fields that ArticleRepositoryImpl reads to build an ArticleModel.
 */
@Serializable
data class ReadingEntry(
    val title: String,
    val body: String,
    val date: String,
    val image: String,
    val imageFlag: String,
    val thumbnail: String,
    val thumbnailFlag: String,
    val link: String,
    val linkFlag: String,
    val caption: String,
    val captionFlag: String,
    val startX: String,
    val startY: String,
    val endX: String,
    val endY: String
)

/** The entries of DaysReadingData have the same form. */
typealias DaysReadingEntry = ReadingEntry
