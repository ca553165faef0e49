/*
 * Maps an Int to the enum constant at that ordinal and passes null through.
 */
package jwa.or.jp.valnoria.util.kotlin.toplevelfunc

/**
 * Int をEnumに変換
 */
fun <T> Int?.toEnum(enumClass: Class<T>): T? =
        when (this) {
            null -> null
            else -> enumClass.enumConstants!![this]
        }
