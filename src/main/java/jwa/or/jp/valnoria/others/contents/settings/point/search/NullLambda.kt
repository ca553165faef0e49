/*
 * A stateless function object that ignores its argument and always returns null.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

internal object NullLambda : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
