/*
 * Holds four light-tone colors as packed Compose color values, read through one getter each on a
 * single shared instance.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class LightColorPalette {
    public static final LightColorPalette instance = new LightColorPalette();
    /**
     * themeColor1 and themeColor2 share one literal but are separate constants, so either can be
     * changed without touching the other.
     */
    private static final long themeColor1 = ColorKt.Color(4293852993L);
    private static final long themeColor2 = ColorKt.Color(4293852993L);
    private static final long themeColor3 = ColorKt.Color(2298478592L);
    private static final long themeColor4 = ColorKt.Color(2313018845L);

    /**
     * Private so instance is the only object.
     */
    private LightColorPalette() {
    }

    public final long getThemeColor3() {
        return themeColor3;
    }

    public final long getThemeColor4() {
        return themeColor4;
    }

    public final long getThemeColor1() {
        return themeColor1;
    }

    public final long getThemeColor2() {
        return themeColor2;
    }
}
