/*
 * Debug-logs every map type it receives; as a singleton object it holds no state and serves every
 * collection that uses it.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

object MapTypeLogger: FlowCollector<MapType> {
    override suspend fun emit(value: MapType) {
        logMapType(value)
    }

    private fun logMapType(mapType: MapType) {
        Timber.d("init mapTypeRepository.getMapTypeFlow().collect mapType = $mapType")
    }
}
