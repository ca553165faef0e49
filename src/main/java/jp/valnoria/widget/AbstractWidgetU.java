/*
 * Declares an empty abstract class; subclasses inherit no fields or methods.
 */
package jp.valnoria.widget;

public abstract class AbstractWidgetU
{
}
