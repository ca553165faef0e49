package jwa.or.jp.valnoria.others.contents.base

// No-op click handler.
object AppButtonsLambda4Item3 : () -> Unit {
    /**
     * One shared instance serves every () -> Unit parameter; invoking changes nothing.
     */
    override fun invoke() {
    }
}
