/*
 * Reads an enum stored as its ordinal; a missing key reads as 0, the first constant.
 */
package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc

import android.os.Bundle

inline fun <reified T : Enum<T>> Bundle.getEnumFromBundle(
    key: String,
    enumClass: Class<T>
) = getEnumConstant(
    getInt(key),
    enumClass
) as T?
