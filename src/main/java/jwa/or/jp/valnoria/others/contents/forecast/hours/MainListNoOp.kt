/*
 * Zero-argument callback whose invoke only returns Unit.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

private object MainListNoOp : () -> Unit {

    override fun invoke() = Unit

}
