/*
 * Empty abstract class that declares no members for subclasses to inherit.
 */
package jwa.or.jp.valnoria;

public abstract class BaseActivityStub {
}
