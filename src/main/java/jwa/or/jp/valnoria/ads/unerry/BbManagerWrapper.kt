package jwa.or.jp.tenkijp3.ads.unerry

/**
 * An object with no members, so it holds no state.
 */
object BbManagerWrapper
