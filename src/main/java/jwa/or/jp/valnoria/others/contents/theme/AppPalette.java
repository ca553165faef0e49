/*
 * Defines the app's base colour palette as forty-nine constants built once in a static initialiser
 * and reached through a single shared instance. Most entries come from a literal passed to
 * Compose's Color factory, color8 reuses color1, and several entries repeat another entry's
 * literal. Other palette classes in this package, including ChartColors, SettingsColors,
 * NavigationColors, ForecastTextColors, TutorialColors and WeatherWarningColors, read these
 * getters during their own static setup. Loading any of them therefore initialises this class
 * first. Two static helpers hand out color7 wrapped by ThemePalettesKt.boxed.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class AppPalette {
    /**
     * Singleton created at the start of the static block; the getters are instance methods, so
     * callers write AppPalette.instance.getColorN().
     */
    public static final AppPalette instance;
    /**
     * Each colour is kept as the long that Compose's Color factory returns here, so the getters
     * hand back longs, not Color objects.
     */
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
    private static final long color23;
    private static final long color24;
    private static final long color25;
    private static final long color26;
    private static final long color27;
    private static final long color28;
    private static final long color29;
    private static final long color30;
    private static final long color31;
    private static final long color32;
    private static final long color33;
    private static final long color34;
    private static final long color35;
    private static final long color36;
    private static final long color37;
    private static final long color38;
    private static final long color39;
    private static final long color40;
    private static final long color41;
    private static final long color42;
    private static final long color43;
    private static final long color44;
    private static final long color45;
    private static final long color46;
    private static final long color47;
    private static final long color48;
    private static final long color49;

    /**
     * Private, so the instance made in the static block is the only one.
     */
    private AppPalette() {
    }

    /** The current-weather widget's observation time: the primary colour. */
    public static Color observationTimeColor() {
        // Unlike the getters, this helper is static and goes through ThemePalettesKt.boxed instead
        // of returning the raw long.
        return ThemePalettesKt.boxed(color7);
    }

    /** The daily weather check's achieved day part: the primary colour. */
    public static Color achievedColor() {
        return ThemePalettesKt.boxed(color7);
    }

    static {
        // The instance is assigned before the colours, but its getters read only static fields, so
        // every colour is set once this block finishes.
        AppPalette appPalette = new AppPalette();
        instance = appPalette;
        // color1 is assigned first because color8 copies it further down; color20, color26 and
        // color33 repeat the same literal but stay separate fields.
        color1 = ColorKt.Color(4294967295L);
        color2 = ColorKt.Color(4278190080L);
        color3 = ColorKt.Color(4292730333L);
        color4 = ColorKt.Color(4282664783L);
        color5 = ColorKt.Color(4282664004L);
        color6 = ColorKt.Color(4291086032L);
        color7 = ColorKt.Color(4278215114L);
        // Copies color1 instead of repeating its literal; Java rejects reading a blank final
        // before it is assigned, so this line must stay below color1.
        color8 = color1;
        color9 = ColorKt.Color(4292272895L);
        color10 = ColorKt.Color(4278196802L);
        color11 = ColorKt.Color(4278207637L);
        // Same literal as color9; the two are separate fields, so changing one leaves the other as
        // it is.
        color12 = ColorKt.Color(4292272895L);
        color13 = ColorKt.Color(4278238420L);
        color14 = ColorKt.Color(4278203967L);
        color15 = ColorKt.Color(4288475135L);
        color16 = ColorKt.Color(4278198053L);
        color17 = ColorKt.Color(4278210138L);
        // Repeats color15's literal.
        color18 = ColorKt.Color(4288475135L);
        color19 = ColorKt.Color(4294927872L);
        color20 = ColorKt.Color(4294967295L);
        color21 = ColorKt.Color(4294958027L);
        color22 = ColorKt.Color(4281732864L);
        color23 = ColorKt.Color(4286393600L);
        color24 = ColorKt.Color(4294958027L);
        color25 = ColorKt.Color(4290386715L);
        color26 = ColorKt.Color(4294967295L);
        color27 = ColorKt.Color(4294957780L);
        color28 = ColorKt.Color(4282449921L);
        color29 = ColorKt.Color(4294948009L);
        color30 = ColorKt.Color(4285005827L);
        color31 = ColorKt.Color(4287823878L);
        // color32 repeats color27's literal, just as color24 repeats color21's.
        color32 = ColorKt.Color(4294957780L);
        color33 = ColorKt.Color(4294967295L);
        // color34 and color38 share a literal, as do color35 and color41, and color36 and color42;
        // ChartColors and SettingsColors read color38 and color42.
        color34 = ColorKt.Color(4279966493L);
        color35 = ColorKt.Color(4279835677L);
        color36 = ColorKt.Color(4293190374L);
        color37 = ColorKt.Color(4294835199L);
        color38 = ColorKt.Color(4279966493L);
        color39 = ColorKt.Color(4292993772L);
        // color40 and color43 repeat color4's literal, and color44 repeats color6's.
        color40 = ColorKt.Color(4282664783L);
        color41 = ColorKt.Color(4279835677L);
        color42 = ColorKt.Color(4293190374L);
        color43 = ColorKt.Color(4282664783L);
        color44 = ColorKt.Color(4291086032L);
        color45 = ColorKt.Color(4293260799L);
        color46 = ColorKt.Color(4281282611L);
        color47 = ColorKt.Color(4294111476L);
        color48 = ColorKt.Color(4279904312L);
        // Repeats color13's literal.
        color49 = ColorKt.Color(4278238420L);
    }

    /**
     * The getters appear in no numeric order; each one returns its static field.
     */
    public final long getColor40() {
        return color40;
    }

    public final long getColor44() {
        return color44;
    }

    public final long getColor20() {
        return color20;
    }

    public final long getColor22() {
        return color22;
    }

    public final long getColor24() {
        return color24;
    }

    public final long getColor45() {
        return color45;
    }

    public final long getColor48() {
        return color48;
    }

    /**
     * Its literal matches ThemeColors.color8, but the two are defined independently.
     */
    public final long getColor7() {
        return color7;
    }

    public final long getColor9() {
        return color9;
    }

    public final long getColor11() {
        return color11;
    }

    public final long getColor13() {
        return color13;
    }

    public final long getColor15() {
        return color15;
    }

    public final long getColor17() {
        return color17;
    }

    public final long getColor37() {
        return color37;
    }

    public final long getColor41() {
        return color41;
    }

    public final long getColor39() {
        return color39;
    }

    public final long getColor43() {
        return color43;
    }

    /**
     * color19's literal matches ThemeColors.color7 and WeatherWarningColors.color1, and each of
     * them is defined separately.
     */
    public final long getColor19() {
        return color19;
    }

    public final long getColor21() {
        return color21;
    }

    public final long getColor23() {
        return color23;
    }

    public final long getColor1() {
        return color1;
    }

    /**
     * Read by ForecastTextColors, NavigationColors, TutorialColors and WeatherWarningColors, so
     * changing color33 shifts all of them.
     */
    public final long getColor33() {
        return color33;
    }

    /**
     * Read by WeatherWarningColors for its color6.
     */
    public final long getColor35() {
        return color35;
    }

    public final long getColor5() {
        return color5;
    }

    public final long getColor25() {
        return color25;
    }

    public final long getColor27() {
        return color27;
    }

    public final long getColor31() {
        return color31;
    }

    public final long getColor29() {
        return color29;
    }

    public final long getColor47() {
        return color47;
    }

    /**
     * ForecastTextColors reads this for two of its entries.
     */
    public final long getColor46() {
        return color46;
    }

    public final long getColor3() {
        return color3;
    }

    public final long getColor34() {
        return color34;
    }

    public final long getColor36() {
        return color36;
    }

    public final long getColor6() {
        return color6;
    }

    public final long getColor26() {
        return color26;
    }

    public final long getColor28() {
        return color28;
    }

    public final long getColor32() {
        return color32;
    }

    public final long getColor30() {
        return color30;
    }

    public final long getColor4() {
        return color4;
    }

    /**
     * color8 equals color1; ChartColors, SettingsColors and NavigationColors pull it through this
     * getter.
     */
    public final long getColor8() {
        return color8;
    }

    public final long getColor10() {
        return color10;
    }

    public final long getColor12() {
        return color12;
    }

    public final long getColor14() {
        return color14;
    }

    public final long getColor16() {
        return color16;
    }

    public final long getColor18() {
        return color18;
    }

    /**
     * Source for several ChartColors and SettingsColors entries.
     */
    public final long getColor38() {
        return color38;
    }

    /**
     * Source for color2 in both ChartColors and SettingsColors.
     */
    public final long getColor42() {
        return color42;
    }
}
