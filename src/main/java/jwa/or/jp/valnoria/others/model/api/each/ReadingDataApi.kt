/*
 * Requests reading data once for a list of forecast points, passing their prefecture IDs and an
 * hourly timestamp to a service built on the static base URL.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2

class ReadingDataApi(app : Application):TenkijpApi(app) {

    //特殊で、ID一覧を一度だけ受け取る
    override suspend fun request(idPointList: List<ForecastPointEntityV2>): ReadingData? {
        // One ID per point, in list order; points sharing a prefecture give repeated IDs.
        val prefectureIDList = idPointList.map{
            it.prefectureID
        }

        val date = Date()
        // Minutes and seconds are literal zeros, so a call at 14:37 yields a stamp ending in
        // 140000.
        val formatter = SimpleDateFormat("yyyyMMddHH0000", Locale.JAPAN)
        val timeStamp = formatter.format(date)

        val api = ApiServiceFactory.create(
            SAKURA_STATIC_BASE_URL
        )

        return api.requestReadingData(prefectureIDList,timeStamp)
    }
}
