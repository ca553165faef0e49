/*
 * A callback that accepts a string and does nothing, returning Unit.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

class LoadAdCallback {
    operator fun invoke(it: String) = Unit
}
