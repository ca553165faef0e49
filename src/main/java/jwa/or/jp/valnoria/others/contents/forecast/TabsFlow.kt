/*
 * Adapts a flow of (saved points, current location) pairs into a flow of tab lists.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地点一覧と現在地データのフローからタブのリストのフローを作成するクラス。
 */
internal class TabsFlow(
    private val flow: Flow<Pair<List<ForecastPointEntity>, PointData>>,
    private val model: ForecastViewModel
) : Flow<ArrayList<Pair<ForecastTabType, PointData>>> {

    /**
     * フローを監視し、変更を通知する。
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<Pair<ForecastTabType, PointData>>>) {
        // Each collect call collects the upstream flow anew through a fresh TabsFlowCollector, so
        // collectors share no state here.
        flow.collect(TabsFlowCollector(collector, model))
    }
}
