/*
 * Stores an enum in a Bundle as its ordinal Int and restores it through toEnum with the same
 * class.
 */
package jwa.or.jp.valnoria.util.kotlin.toplevelfunc

import android.os.Bundle

/**
 * Enumを保存
 */
fun <T : Enum<T>> Bundle.putEnum(key: String, enum: T) {
    this.putInt(key, enum.ordinal)
}

/**
 * Enumを復元
 */
fun <T : Enum<T>> Bundle.getEnum(key: String, enumClass: Class<T>): T? {
    return getInt(key).toEnum(enumClass)
}
