/*
 * Final class with no fields or methods beyond the implicit constructor.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

public final class EmptyHolder {
}
