/*
 * Empty interface with no members; implementers gain only a shared type.
 */
package jwa.or.jp.valnoria.others.model.data.apidata;

import kotlin.Metadata;

@Metadata
public interface ApiData {
}
