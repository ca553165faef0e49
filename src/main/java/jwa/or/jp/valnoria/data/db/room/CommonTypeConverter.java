/*
 * Turns any enum into its constant name so it can be stored as text.
 */
package jwa.or.jp.valnoria.data.db.room;

public final class CommonTypeConverter {
    public final String fromEnum(Enum<?> enumerated) {
        return enumerated.name();
    }
}
