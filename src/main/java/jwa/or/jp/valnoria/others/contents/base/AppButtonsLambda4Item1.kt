package jwa.or.jp.valnoria.others.contents.base

// No-op click handler.
object AppButtonsLambda4Item1 : () -> Unit {
    /**
     * Empty body: invoking it does nothing and returns Unit.
     */
    override fun invoke() {
    }
}
