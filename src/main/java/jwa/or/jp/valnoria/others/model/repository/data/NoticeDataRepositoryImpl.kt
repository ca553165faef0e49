/*
 * Fetches notice data through an API object built once per repository, by default from the
 * Application.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.NoticeDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData

class NoticeDataRepositoryImpl(
    app: Application,
    private val noticeDataApi: NoticeDataApi = NoticeDataApi(app)
) : NoticeDataRepository {

    override suspend fun getNoticeData(): NoticeData {
        // Passes Unit because this request takes no parameters.
        return noticeDataApi.request(Unit)
    }
}
