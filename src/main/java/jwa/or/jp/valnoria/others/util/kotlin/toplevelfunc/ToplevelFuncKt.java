/*
 * Empty final class that carries Kotlin metadata and declares no members.
 */
package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc;

import kotlin.Metadata;

@Metadata
public final class ToplevelFuncKt {
}
