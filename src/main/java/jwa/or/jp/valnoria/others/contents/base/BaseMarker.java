package jwa.or.jp.valnoria.others.contents.base;

import kotlin.Metadata;

/**
 * Declares no members, so implementing it adds no methods.
 */
@Metadata
public interface BaseMarker {
}
