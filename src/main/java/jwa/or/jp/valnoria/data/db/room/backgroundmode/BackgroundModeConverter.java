/*
 * Turns stored text back into a BackgroundMode by exact constant name, for example "ON" to ON,
 * while "on" or "DARK" becomes NONE.
 */
package jwa.or.jp.valnoria.data.db.room.backgroundmode;

public final class BackgroundModeConverter {
    public final BackgroundMode fromString(String string) {
        try {
            return BackgroundMode.valueOf(string);
        } catch (IllegalArgumentException e) {
            // 未知の値は NONE として扱う
            return BackgroundMode.NONE;
        }
    }
}
