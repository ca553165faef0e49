/*
 * Common type of Article and ArticleBuilder, adding nothing to MessageLiteOrBuilder.
 */
package jp.valnoria.widget;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ArticleOrBuilder extends
        MessageLiteOrBuilder {
}
