/*
 * Holds six warm-tone colors as packed Compose color values behind a single shared instance, with
 * one getter each, listed in a different order from the fields.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class WarmColorPalette {
    public static final WarmColorPalette instance = new WarmColorPalette();
    private static final long themeColor1 = ColorKt.Color(4294047485L);
    /**
     * themeColor2 and themeColor3 share a literal, as do themeColor5 and themeColor6; they stay
     * separate constants, so changing one leaves its twin unchanged.
     */
    private static final long themeColor2 = ColorKt.Color(4281222266L);
    private static final long themeColor3 = ColorKt.Color(4281222266L);
    private static final long themeColor4 = ColorKt.Color(4280298315L);
    private static final long themeColor5 = ColorKt.Color(4286032355L);
    private static final long themeColor6 = ColorKt.Color(4286032355L);

    /**
     * Private so instance is the only object.
     */
    private WarmColorPalette() {
    }

    public final long getThemeColor4() {
        return themeColor4;
    }

    public final long getThemeColor1() {
        return themeColor1;
    }

    public final long getThemeColor5() {
        return themeColor5;
    }

    public final long getThemeColor2() {
        return themeColor2;
    }

    public final long getThemeColor6() {
        return themeColor6;
    }

    public final long getThemeColor3() {
        return themeColor3;
    }
}
