/*
 * Final class with no fields, methods or declared constructors.
 */
package jwa.or.jp.valnoria;

public final class LayoutIdMap {
}
