/*
 * Declares an empty abstract base class with no fields or methods.
 */
package jp.valnoria.widget;

public abstract class WidgetViewBase {
}
