/*
 * A listener that takes a string and does nothing when invoked.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

internal class SugotokuAdListener {
    operator fun invoke(it: String) = Unit
}
