/*
 * Weather palette made of two colours copied from ThemeColors plus a nested WeatherWarningColors
 * holder with six warning colours. Each class runs its own static initialiser when first used.
 * Loading the outer class therefore does not build the warning colours, and loading the nested
 * class does not build the outer ones.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class WeatherColors {
    public static final WeatherColors instance;
    private static final long color1;
    private static final long color2;

    private WeatherColors() {
    }

    static {
        WeatherColors weatherColors = new WeatherColors();
        instance = weatherColors;
        // color1 takes ThemeColors.color7 and color2 takes color8, copied once when this class
        // loads.
        ThemeColors themeColors = ThemeColors.instance;
        color1 = themeColors.getColor7();
        color2 = themeColors.getColor8();
    }

    /**
     * A static nested class, so it needs no WeatherColors instance and keeps its own singleton.
     */
    @Metadata
    @StabilityInferred(parameters = 1)
    public static final class WeatherWarningColors {
        public static final WeatherWarningColors instance;
        private static final long color1;
        private static final long color2;
        private static final long color3;
        private static final long color4;
        private static final long color5;
        private static final long color6;

        private WeatherWarningColors() {
        }

        static {
            WeatherWarningColors weatherWarningColors = new WeatherWarningColors();
            instance = weatherWarningColors;
            // Four literal warning colours; color1's literal equals ThemeColors.color7, yet it is
            // not read from there.
            color1 = ColorKt.Color(4294927872L);
            color2 = ColorKt.Color(4294934656L);
            color3 = ColorKt.Color(4283927770L);
            color4 = ColorKt.Color(4283076834L);
            // color5 and color6 copy AppPalette.color33 and color35, which forces AppPalette to
            // initialise first.
            AppPalette appPalette = AppPalette.instance;
            color5 = appPalette.getColor33();
            color6 = appPalette.getColor35();
        }

        public final long getColor5() {
            return color5;
        }

        public final long getColor6() {
            return color6;
        }

        public final long getColor1() {
            return color1;
        }

        public final long getColor2() {
            return color2;
        }

        public final long getColor3() {
            return color3;
        }

        public final long getColor4() {
            return color4;
        }
    }

    /**
     * The outer getters return the ThemeColors copies, not the warning colours.
     */
    public final long getColor2() {
        return color2;
    }

    public final long getColor1() {
        return color1;
    }
}
