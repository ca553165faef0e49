/*
 * Common type of PointWeather and its builder, adding no methods.
 */
package jp.valnoria.widget;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointWeatherOrBuilder extends
        MessageLiteOrBuilder {
}
