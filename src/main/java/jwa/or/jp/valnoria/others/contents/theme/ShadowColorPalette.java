/*
 * Holds two shadow colors as packed Compose color values, built once when the class loads and read
 * through the two getters of the single shared instance.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class ShadowColorPalette {
    public static final ShadowColorPalette instance = new ShadowColorPalette();
    private static final long themeColor1 = ColorKt.Color(285212672);
    private static final long themeColor2 = ColorKt.Color(299752925);

    /**
     * Private so instance is the only object.
     */
    private ShadowColorPalette() {
    }

    public final long getThemeColor1() {
        return themeColor1;
    }

    public final long getThemeColor2() {
        return themeColor2;
    }
}
