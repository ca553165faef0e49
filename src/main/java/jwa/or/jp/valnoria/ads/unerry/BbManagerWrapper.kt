/*
 * Declares a singleton object with no members, so it carries no state or behavior.
 */
package jwa.or.jp.valnoria.ads.unerry

object BbManagerWrapper
