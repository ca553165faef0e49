/*
 * Declares an empty final class that has no fields or methods.
 */
package jwa.or.jp.valnoria.appcommon;

public final class AppCommonHelper {
}
