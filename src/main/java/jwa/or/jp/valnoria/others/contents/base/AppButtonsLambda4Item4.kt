package jwa.or.jp.valnoria.others.contents.base

// No-op click handler.
object AppButtonsLambda4Item4 : () -> Unit {
    /**
     * Invoking it returns Unit and leaves all state untouched.
     */
    override fun invoke() {
    }
}
