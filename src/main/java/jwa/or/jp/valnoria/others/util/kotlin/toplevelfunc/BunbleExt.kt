package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc

import android.os.Bundle

/**
 * EnumをBundleに変換する
 */
fun <T: Enum<T>> Bundle.putEnum(key: String, enum: T)
        = putInt(key, enum.ordinal)
/**
 * IntをEnumに変換して返す
 * @see jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.toEnum
 */
fun <T: Enum<T>> Bundle.getEnum(key: String, enumClass: Class<T>) = getInt(key).toEnum(enumClass)
