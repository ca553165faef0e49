/*
 * Defines the widget's proto DataStore state: stored PointWeather bytes map to the UI model, and a
 * null model is saved as the default PointWeather instance.
 */
package jp.valnoria.widget.currentweather

import jp.valnoria.widget.PointWeather
import jwa.or.jp.valnoria.widget.proto.ProtoDataStoreStateDefinition
import jwa.or.jp.valnoria.widget.proto.ProtoSerializer

internal object CurrentWeatherSerializer : ProtoDataStoreStateDefinition<PointWeather, CurrentWeatherInformationWidgetUiModel>(
    serializer = ProtoSerializer(PointWeather.getDefaultInstance(), PointWeather.parser()),
    toUiModel = { it.fromProto() },
    toProto = { it?.toProto() ?: PointWeather.getDefaultInstance() },
)
