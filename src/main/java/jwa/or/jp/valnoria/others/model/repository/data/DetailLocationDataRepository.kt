/*
 * Suspend contract that turns a MyLocation into LatLon2JisData, returned directly with no Result
 * wrapper.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData

interface DetailLocationDataRepository {
    suspend fun getDetailLocationData(myLocation: MyLocation): LatLon2JisData
}
