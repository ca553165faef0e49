/*
 * Empty final class whose only content is the m2.a_2 annotation.
 */
package jwa.or.jp.valnoria;

@m2.a_2
public final class HiltMarker {
}
