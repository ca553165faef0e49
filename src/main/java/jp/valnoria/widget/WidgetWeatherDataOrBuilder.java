/*
 * Interface for the weather message and its builder, adding nothing to MessageLiteOrBuilder.
 */
package jp.valnoria.widget;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WidgetWeatherDataOrBuilder extends MessageLiteOrBuilder {
}
