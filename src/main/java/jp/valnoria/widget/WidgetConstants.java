/*
 * Declares an empty final class with no fields or methods.
 */
package jp.valnoria.widget;

public final class WidgetConstants {
}
