package jwa.or.jp.valnoria.others.contents.base

// No-op click handler.
object AppButtonsLambda4Item2 : () -> Unit {
    /**
     * Usable anywhere a () -> Unit is expected; calling it has no effect.
     */
    override fun invoke() {
    }
}
