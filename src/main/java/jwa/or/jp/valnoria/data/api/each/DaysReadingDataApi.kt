/*
 * Loads DaysReadingData for an area from SAKURA_STATIC_BASE_URL. The PointData form logs the
 * point's jisName but sends its areaId as text. The String overload takes that areaId directly, so
 * both forms reach the same endpoint.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.DaysReadingData
import jwa.or.jp.valnoria.domain.model.location.PointData

import timber.log.Timber

class DaysReadingDataApi(app :Application):TenkijpApi<PointData,DaysReadingData>(app) {


    override suspend fun request(p: PointData): DaysReadingData {
        Timber.d("request DaysReading ${p.jisName}")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestDaysReadingData(p.areaId.toString())
    }

    suspend fun request(areaId :String):DaysReadingData{
        Timber.d("request DaysReading $areaId")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestDaysReadingData(areaId)
    }


}
