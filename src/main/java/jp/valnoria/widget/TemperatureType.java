/*
 * Converts between a highlight and the number stored for it: 0, 1 and 2 map both ways, while
 * UNRECOGNIZED has no stored number.
 */
package jp.valnoria.widget;

import com.google.protobuf.Internal;

/**
 * Highlight of one hourly temperature in the stored graph widget state (enum of the widget proto).
 */
public enum TemperatureType implements Internal.EnumLite {
    NONE(0),
    MAX_TEMPERATURE(1),
    MIN_TEMPERATURE(2),
    UNRECOGNIZED(-1);

    private final int value;

    TemperatureType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Its -1 only fills the constructor; asking for it throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static TemperatureType forNumber(int value) {
        switch (value) {
            case 0: return NONE;
            case 1: return MAX_TEMPERATURE;
            case 2: return MIN_TEMPERATURE;
            // Unknown numbers such as 3 give null, not UNRECOGNIZED.
            default: return null;
        }
    }
}
