/*
 * Declares an empty package-private interface that has no members.
 */
package jwa.or.jp.valnoria.widget;

interface EpoxyConfig {
}
