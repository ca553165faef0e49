/*
 * Declares an empty class with no members, state or behaviour.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

@Suppress("unused")
class LoadTenkiEltavikContinuation
