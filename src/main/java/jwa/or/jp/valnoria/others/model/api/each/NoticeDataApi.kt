/*
 * Fetches notice data from the static base URL with a service call that takes no arguments, so
 * params is Unit.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData

/**
 * Constructor injection uses javax.inject.Inject under an alias.
 */
class NoticeDataApi @AmedasObservatoryPointRepositoryImpl constructor(app: Application) : TenkijpApi<Unit, NoticeData>(app) {
    override suspend fun request(params: Unit): NoticeData {
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestNoticeData()
    }
}
