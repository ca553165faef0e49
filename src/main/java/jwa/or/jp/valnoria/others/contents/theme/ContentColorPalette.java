/*
 * Holds eighteen content colors as packed Compose color values behind a single shared instance,
 * with one getter for each field. Several fields share a literal, but each is its own constant.
 * Callers that read different numbers therefore stay independent, and editing one field leaves the
 * others unchanged.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class ContentColorPalette {
    public static final ContentColorPalette instance = new ContentColorPalette();
    private static final long themeColor1 = ColorKt.Color(4294962909L);
    private static final long themeColor2 = ColorKt.Color(579388399);
    /**
     * themeColor3 and themeColor4 use the same literal; if they must stay equal, change both.
     */
    private static final long themeColor3 = ColorKt.Color(4287153135L);
    private static final long themeColor4 = ColorKt.Color(4287153135L);
    private static final long themeColor5 = ColorKt.Color(4279835677L);
    /**
     * themeColor6, themeColor8 and themeColor12 share this literal, as do themeColor7, themeColor9
     * and themeColor11 below; changing one member of a group does not change the others.
     */
    private static final long themeColor6 = ColorKt.Color(2820217885L);
    private static final long themeColor7 = ColorKt.Color(4278215114L);
    private static final long themeColor8 = ColorKt.Color(2820217885L);
    private static final long themeColor9 = ColorKt.Color(4278215114L);
    private static final long themeColor10 = ColorKt.Color(3289979933L);
    private static final long themeColor11 = ColorKt.Color(4278215114L);
    private static final long themeColor12 = ColorKt.Color(2820217885L);
    private static final long themeColor13 = ColorKt.Color(4292730333L);
    private static final long themeColor14 = ColorKt.Color(4282664004L);
    private static final long themeColor15 = ColorKt.Color(3707764736L);
    private static final long themeColor16 = ColorKt.Color(3724541951L);
    private static final long themeColor17 = ColorKt.Color(1879048192);
    private static final long themeColor18 = ColorKt.Color(1895825407);

    /**
     * Private so instance stays the only object; the fields are static and set once when the class
     * loads.
     */
    private ContentColorPalette() {
    }

    public final long getThemeColor1() {
        return themeColor1;
    }

    public final long getThemeColor2() {
        return themeColor2;
    }

    public final long getThemeColor15() {
        return themeColor15;
    }

    public final long getThemeColor16() {
        return themeColor16;
    }

    public final long getThemeColor13() {
        return themeColor13;
    }

    public final long getThemeColor14() {
        return themeColor14;
    }

    public final long getThemeColor17() {
        return themeColor17;
    }

    public final long getThemeColor18() {
        return themeColor18;
    }

    public final long getThemeColor7() {
        return themeColor7;
    }

    public final long getThemeColor11() {
        return themeColor11;
    }

    public final long getThemeColor8() {
        return themeColor8;
    }

    public final long getThemeColor12() {
        return themeColor12;
    }

    public final long getThemeColor3() {
        return themeColor3;
    }

    public final long getThemeColor4() {
        return themeColor4;
    }

    public final long getThemeColor5() {
        return themeColor5;
    }

    public final long getThemeColor9() {
        return themeColor9;
    }

    public final long getThemeColor6() {
        return themeColor6;
    }

    /**
     * The getters follow no numeric order; each of the eighteen fields has exactly one getter, so
     * every color can be read from outside.
     */
    public final long getThemeColor10() {
        return themeColor10;
    }
}
