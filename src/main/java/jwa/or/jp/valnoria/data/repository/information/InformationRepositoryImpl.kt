/*
 * Loads the notice list from the notice API and maps each item to a domain Information entry with
 * its publish date, title and body. read wraps the whole load in a Result, so any exception
 * surfaces as a failure, and an empty item list gives a successful empty list.
 */
package jwa.or.jp.valnoria.data.repository.information

import jwa.or.jp.valnoria.data.api.each.NoticeDataApi
import jwa.or.jp.valnoria.data.apidata.NoticeData
import jwa.or.jp.tenkijp3.domain.model.information.Information
import jwa.or.jp.tenkijp3.domain.repository.information.InformationRepository

class InformationRepositoryImpl(
    private val noticeDataApi: NoticeDataApi,
) : InformationRepository {

    override suspend fun read(): Result<List<Information>> = try {
        readInformationList().run(Result.Companion::success)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * The API's item order is kept unchanged.
     */
    private suspend fun readInformationList(
    ) = noticeDataApi.request(Unit).noticeItemList.map(::toDomain)

    private fun toDomain(
        data: NoticeData.NoticeItem,
    ) = Information(
        publishedAt = data.publicDate,
        title = data.title,
        body = data.body,
    )
}
