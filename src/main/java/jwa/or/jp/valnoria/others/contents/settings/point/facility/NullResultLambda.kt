/*
 * A shared function object that ignores its argument and always returns null.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
