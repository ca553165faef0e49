/*
 * Turns each (saved points, current location) pair into an ordered tab list and emits it
 * downstream. The current-location tab comes first, and only when the model's flag repository
 * allows it, followed by the saved points in their given order.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地点一覧と現在地データからタブのリストを作成し、下流に流すクラス。
 */
internal class TabsFlowCollector(
    private val collector: FlowCollector<ArrayList<Pair<ForecastTabType, PointData>>>,
    private val model: ForecastViewModel
) : FlowCollector<Pair<List<ForecastPointEntity>, PointData>> {
    /**
     * フローを監視し、変更を通知する。実際にタブリストを作っている。
     */
    override suspend fun emit(value: Pair<List<ForecastPointEntity>, PointData>) {
        val list = ArrayList<Pair<ForecastTabType, PointData>>()
        val l = value.first
        val current = value.second
        //現在地データ
        if (model.showCurrentLocationTabFlagRepo.getFlag()) {
            list.add(
                Pair(
                    ForecastTabType.CURRENT_LOCATION,
                    current
                )
            )
        }
        // Saved entries typed CURRENT_LOCATION are dropped, so that tab appears at most once and
        // only through the flag; with the flag off, [CURRENT_LOCATION, A] yields just [A].
        l.asSequence().filter {
            it.forecastTabType != ForecastTabType.CURRENT_LOCATION
        }.forEach {
            list.add(
                Pair(
                    it.forecastTabType,
                    PointData.create(
                        it
                    )
                )
            )
        }
        collector.emit(list)
    }

}
