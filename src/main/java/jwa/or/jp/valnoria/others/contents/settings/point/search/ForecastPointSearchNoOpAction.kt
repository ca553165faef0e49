/*
 * A no-argument function object whose invocation does nothing.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

internal object ForecastPointSearchNoOpAction : () -> Unit {
    override fun invoke() {}
}
