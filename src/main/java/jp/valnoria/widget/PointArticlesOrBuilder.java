/*
 * Common type of PointArticles and its builder, adding no methods.
 */
package jp.valnoria.widget;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointArticlesOrBuilder extends
        MessageLiteOrBuilder {
}
