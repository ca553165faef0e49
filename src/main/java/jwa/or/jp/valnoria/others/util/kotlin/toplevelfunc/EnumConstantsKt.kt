/*
 * Maps an ordinal to its enum constant; null gives null, and an out-of-range index throws.
 */
package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc

/**
 * bundle経由でenum型の値を渡すときのヘルパーfunction
 */
fun <T> getEnumConstant(integer: Int?, enumClass: Class<T>): T? {
    return integer?.let {
        enumClass.enumConstants!![it]
    }
}
