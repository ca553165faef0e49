/*
 * Holds sixteen alert colors as Compose color values, each packed into a long. They are built once
 * when the class loads and read through one getter per field on a single shared instance. The
 * constructor is private and all fields are static, so callers reach the colors only through
 * instance.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class AlertColorPalette {
    /**
     * The only instance; the getters read static fields, so this object carries no state of its
     * own and only gives callers a handle.
     */
    public static final AlertColorPalette instance = new AlertColorPalette();
    /**
     * ColorKt.Color packs each literal into a long that Compose uses as a color; changing a color
     * means changing its literal here, since nothing else derives it.
     */
    private static final long themeColor1 = ColorKt.Color(872026453);
    private static final long themeColor2 = ColorKt.Color(4290641979L);
    private static final long themeColor3 = ColorKt.Color(4293853183L);
    private static final long themeColor4 = ColorKt.Color(4290174696L);
    private static final long themeColor5 = ColorKt.Color(4287623935L);
    private static final long themeColor6 = ColorKt.Color(4278238207L);
    private static final long themeColor7 = ColorKt.Color(4278218224L);
    private static final long themeColor8 = ColorKt.Color(4278190335L);
    private static final long themeColor9 = ColorKt.Color(4278222592L);
    private static final long themeColor10 = ColorKt.Color(4294901248L);
    private static final long themeColor11 = ColorKt.Color(4294940928L);
    private static final long themeColor12 = ColorKt.Color(4294881007L);
    private static final long themeColor13 = ColorKt.Color(4294846579L);
    private static final long themeColor14 = ColorKt.Color(4294901760L);
    private static final long themeColor15 = ColorKt.Color(4288938016L);
    private static final long themeColor16 = ColorKt.Color(4291559628L);

    /**
     * Private so no other object can be made; callers use instance.
     */
    private AlertColorPalette() {
    }

    public final long getThemeColor3() {
        return themeColor3;
    }

    public final long getThemeColor4() {
        return themeColor4;
    }

    public final long getThemeColor13() {
        return themeColor13;
    }

    public final long getThemeColor14() {
        return themeColor14;
    }

    public final long getThemeColor15() {
        return themeColor15;
    }

    public final long getThemeColor16() {
        return themeColor16;
    }

    public final long getThemeColor5() {
        return themeColor5;
    }

    public final long getThemeColor6() {
        return themeColor6;
    }

    public final long getThemeColor7() {
        return themeColor7;
    }

    public final long getThemeColor8() {
        return themeColor8;
    }

    public final long getThemeColor9() {
        return themeColor9;
    }

    public final long getThemeColor10() {
        return themeColor10;
    }

    public final long getThemeColor11() {
        return themeColor11;
    }

    public final long getThemeColor12() {
        return themeColor12;
    }

    public final long getThemeColor2() {
        return themeColor2;
    }

    /**
     * The getters do not follow the field order, so find a color by its number, not by where its
     * getter sits.
     */
    public final long getThemeColor1() {
        return themeColor1;
    }
}
