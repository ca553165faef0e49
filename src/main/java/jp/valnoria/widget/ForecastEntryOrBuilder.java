/*
 * Common type of ForecastEntry and its builder, adding no methods.
 */
package jp.valnoria.widget;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ForecastEntryOrBuilder extends
        MessageLiteOrBuilder {
}
