package jwa.or.jp.valnoria.widget.forecastdays

import jp.valnoria.widget.PointForecast
import jwa.or.jp.valnoria.widget.proto.ProtoDataStoreStateDefinition
import jwa.or.jp.valnoria.widget.proto.ProtoSerializer

/**
 * ウィジェット用のDataStore定義
 * 天気データをプロトコルバッファで保存/取得します
 */
internal object ForecastDaysStateDefinition : ProtoDataStoreStateDefinition<PointForecast, ForecastDaysWidgetUiModel>(
    serializer = ProtoSerializer<PointForecast>(
        PointForecast.getDefaultInstance(),
        PointForecast.parser()
    ),
    toUiModel = { it.protoToForecast() },
    toProto = { it?.forecastToProto() ?: PointForecast.getDefaultInstance() }
)
