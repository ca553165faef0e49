package jwa.or.jp.valnoria.others;

/**
 * Final and without members, so it holds no state or behavior.
 */
public final class OthersPlaceholder {
}
