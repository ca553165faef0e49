/*
 * Common type of PointForecast and its builder, adding no methods.
 */
package jp.valnoria.widget;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointForecastOrBuilder extends
        MessageLiteOrBuilder {
}
