/*
 * Declares an empty, non-final public class with no members at all.
 */
package jwa.or.jp.valnoria.appcommon;

public class AppMarker {
}
