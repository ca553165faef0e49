/*
 * A function object that ignores its argument and always returns null.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

object NullReturningFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
