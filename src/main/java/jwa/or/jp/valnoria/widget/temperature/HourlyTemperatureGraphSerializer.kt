/*
 * Connects the widget's proto store to its UI model. Reads parse WeatherWidgetData and convert it
 * with toUiModel. Writes convert back with toProto, and a null model stores the default proto.
 */
package jwa.or.jp.valnoria.widget.temperature

import jp.valnoria.widget.WeatherWidgetData
import jwa.or.jp.valnoria.widget.proto.ProtoDataStoreStateDefinition
import jwa.or.jp.valnoria.widget.proto.ProtoSerializer

internal object HourlyTemperatureGraphSerializer : ProtoDataStoreStateDefinition<WeatherWidgetData, HourlyTemperatureGraphWidgetUiModel>(
    ProtoSerializer(WeatherWidgetData.getDefaultInstance(), WeatherWidgetData.parser()),
    { it.toUiModel() },
    { it?.toProto() ?: WeatherWidgetData.getDefaultInstance() }
)
