/*
 * Settings palette of fifteen colours built in a static initialiser. Eight are copied from
 * AppPalette through its getters, which forces AppPalette to load first, and seven come from
 * literals. The first thirteen closely follow the layout of ChartColors but are defined
 * separately, so edits here do not reach ChartColors.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class SettingsColors {
    public static final SettingsColors instance;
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

    private SettingsColors() {
    }

    static {
        SettingsColors settingsColors = new SettingsColors();
        instance = settingsColors;
        AppPalette appPalette = AppPalette.instance;
        // color1, color3, color4, color7 and color8 take AppPalette.color38; color2 takes color42;
        // color5 and color6 take color8.
        color1 = appPalette.getColor38();
        color2 = appPalette.getColor42();
        color3 = appPalette.getColor38();
        color4 = appPalette.getColor38();
        color5 = appPalette.getColor8();
        color6 = appPalette.getColor8();
        // ChartColors.color7 copies AppPalette.color8, but color7 here copies color38.
        color7 = appPalette.getColor38();
        color8 = appPalette.getColor38();
        // Literal zero; color10 to color13 repeat the literals of ChartColors' color9 to color12.
        color9 = ColorKt.Color(0);
        color10 = ColorKt.Color(4291617010L);
        color11 = ColorKt.Color(4288266980L);
        color12 = ColorKt.Color(4284916695L);
        color13 = ColorKt.Color(4281566665L);
        // color14 and color15 have no counterpart in ChartColors.
        color14 = ColorKt.Color(4294893144L);
        color15 = ColorKt.Color(4294483484L);
    }

    /**
     * The getters pair each low entry with a higher one, out of numeric order; each one returns
     * its static field.
     */
    public final long getColor9() {
        return color9;
    }

    public final long getColor1() {
        return color1;
    }

    public final long getColor2() {
        return color2;
    }

    public final long getColor10() {
        return color10;
    }

    public final long getColor3() {
        return color3;
    }

    public final long getColor11() {
        return color11;
    }

    public final long getColor4() {
        return color4;
    }

    public final long getColor12() {
        return color12;
    }

    public final long getColor5() {
        return color5;
    }

    public final long getColor13() {
        return color13;
    }

    public final long getColor6() {
        return color6;
    }

    public final long getColor14() {
        return color14;
    }

    public final long getColor7() {
        return color7;
    }

    public final long getColor15() {
        return color15;
    }

    public final long getColor8() {
        return color8;
    }
}
