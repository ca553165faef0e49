/*
 * Loads notice data: request ignores its Unit argument, builds an API service for
 * SAKURA_STATIC_BASE_URL and returns the parsed result of requestNoticeData directly.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.NoticeData

    /**
     * お知らせ情報のAPI通信
     */
    class NoticeDataApi(application: Application) :
        TenkijpApi<Unit, NoticeData>(application) {
        override suspend fun request(args: Unit): NoticeData {
            // The factory is called on every request, so the base URL is chosen here rather than
            // held in a field.
            return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestNoticeData()

        }
    }
