/*
 * Declares no members beyond the implicit constructor.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui;

import kotlin.Metadata;

@Metadata
public final class EmptyUiMarker {
}
