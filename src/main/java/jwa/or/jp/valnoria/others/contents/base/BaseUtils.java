/*
 * Empty final class with no members, holding no state or behavior.
 */
package jwa.or.jp.valnoria.others.contents.base;

import kotlin.Metadata;

@Metadata
public final class BaseUtils {
}
