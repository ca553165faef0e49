/*
 * Fetches notices from the notice API and turns each notice item into an InformationModel in API
 * order, wrapping any exception in a failed Result.
 */
package jwa.or.jp.valnoria.others.data.repository.information

import app.information.InformationModel
import jwa.or.jp.valnoria.others.model.repository.information.InformationRepository
import jwa.or.jp.valnoria.others.model.api.each.NoticeDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData

class InformationRepositoryImpl(
    private val noticeDataApi: NoticeDataApi,
) : InformationRepository {
    override suspend fun read(): Result<List<InformationModel>> {
        return runCatching {
            val result = noticeDataApi.request(Unit)
            // There is one model per item, so an empty noticeItemList gives an empty list rather
            // than a failure.
            result.noticeItemList.map { it.toNoticeItem() }
        }
    }

    /**
     * publicDate maps to publicationDateText and body to body.
     */
    private fun NoticeData.NoticeItem.toNoticeItem(): InformationModel {
        return InformationModel(
            publicationDateText = this.publicDate,
            title = this.title,
            body = this.body,
        )
    }
}
