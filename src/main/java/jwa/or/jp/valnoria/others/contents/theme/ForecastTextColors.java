/*
 * Forecast text palette of twenty-two colours fixed in a static initialiser. Four entries copy
 * AppPalette values through its getters, so AppPalette is initialised first. The rest are
 * literals, and many of them repeat across fields. Each field is separate, so changing one literal
 * leaves its duplicates untouched.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class ForecastTextColors {
    public static final ForecastTextColors instance;
    private static final long color1;
    private static final long color2;
    private static final long color3;
    private static final long color4;
    private static final long color5;
    private static final long color6;
    private static final long color7;
    private static final long color8;
    private static final long color9;
    private static final long color10;
    private static final long color11;
    private static final long color12;
    private static final long color13;
    private static final long color14;
    private static final long color15;
    private static final long color16;
    private static final long color17;
    private static final long color18;
    private static final long color19;
    private static final long color20;
    private static final long color21;
    private static final long color22;

    private ForecastTextColors() {
    }

    static {
        ForecastTextColors forecastTextColors = new ForecastTextColors();
        instance = forecastTextColors;
        AppPalette appPalette = AppPalette.instance;
        // color1 and color13 both take AppPalette.color33, and color8 and color21 both take
        // AppPalette.color46.
        color1 = appPalette.getColor33();
        // color4 repeats color2's literal, color14 repeats color3's, and color7 repeats color5's.
        color2 = ColorKt.Color(4287674623L);
        color3 = ColorKt.Color(4283664355L);
        color4 = ColorKt.Color(4287674623L);
        // Same literal as color1, color3, color6 and color7 in NavigationColors, though defined
        // apart from them.
        color5 = ColorKt.Color(4278205049L);
        color6 = ColorKt.Color(2164260863L);
        color7 = ColorKt.Color(4278205049L);
        color8 = appPalette.getColor46();
        color9 = ColorKt.Color(4294966242L);
        // color12, color16 and color20 repeat this literal.
        color10 = ColorKt.Color(4280032286L);
        color11 = ColorKt.Color(4292138196L);
        color12 = ColorKt.Color(4280032286L);
        color13 = appPalette.getColor33();
        color14 = ColorKt.Color(4283664355L);
        color15 = ColorKt.Color(4294638330L);
        color16 = ColorKt.Color(4280032286L);
        // color19 repeats this literal, and NavigationColors.color5 uses it too.
        color17 = ColorKt.Color(4294310655L);
        // color22 repeats this literal.
        color18 = ColorKt.Color(4281084974L);
        color19 = ColorKt.Color(4294310655L);
        color20 = ColorKt.Color(4280032286L);
        color21 = appPalette.getColor46();
        color22 = ColorKt.Color(4281084974L);
    }

    /**
     * The getters are grouped in pairs such as 15 and 16 rather than by number; each one returns
     * its static field.
     */
    public final long getColor15() {
        return color15;
    }

    public final long getColor16() {
        return color16;
    }

    public final long getColor11() {
        return color11;
    }

    public final long getColor12() {
        return color12;
    }

    public final long getColor17() {
        return color17;
    }

    public final long getColor18() {
        return color18;
    }

    public final long getColor13() {
        return color13;
    }

    public final long getColor14() {
        return color14;
    }

    public final long getColor9() {
        return color9;
    }

    public final long getColor10() {
        return color10;
    }

    public final long getColor7() {
        return color7;
    }

    /**
     * Returns AppPalette.color46 as it was copied at class load.
     */
    public final long getColor8() {
        return color8;
    }

    /**
     * Returns the same value as getColor13, since both copy AppPalette.color33.
     */
    public final long getColor1() {
        return color1;
    }

    public final long getColor2() {
        return color2;
    }

    public final long getColor5() {
        return color5;
    }

    public final long getColor6() {
        return color6;
    }

    public final long getColor3() {
        return color3;
    }

    public final long getColor4() {
        return color4;
    }

    public final long getColor19() {
        return color19;
    }

    public final long getColor20() {
        return color20;
    }

    /**
     * Same value as getColor8, since both copy AppPalette.color46.
     */
    public final long getColor21() {
        return color21;
    }

    public final long getColor22() {
        return color22;
    }
}
