/*
 * Declares an empty public class with no fields or methods.
 */
package jp.valnoria.widget;

public class WidgetRegistry {
}
