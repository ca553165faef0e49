/*
 * A mapper that ignores its argument and always returns null.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

/**
 * 何もしない
 */
internal object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
