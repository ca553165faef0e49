/*
 * Five icon colours fixed in a static initialiser and read through the shared instance.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class IconColors {
    public static final IconColors instance;
    private static final long color1;
    private static final long color2;
    private static final long color3;
    private static final long color4;
    private static final long color5;

    private IconColors() {
    }

    static {
        IconColors iconColors = new IconColors();
        instance = iconColors;
        color1 = ColorKt.Color(4291619052L);
        // Same literal as AppPalette's color13 and color49.
        color2 = ColorKt.Color(4278238420L);
        color3 = ColorKt.Color(4278215303L);
        // color4 is Compose's predefined white from Color.Companion, not a literal.
        Color.Companion companion = Color.Companion;
        color4 = companion.getWhite_0d7_KjU();
        // Repeats color3's literal; the two fields are independent, so editing one leaves the
        // other unchanged.
        color5 = ColorKt.Color(4278215303L);
    }

    public final long getColor1() {
        return color1;
    }

    public final long getColor2() {
        return color2;
    }

    /**
     * Returns the same value as getColor3 while their literals match.
     */
    public final long getColor5() {
        return color5;
    }

    public final long getColor3() {
        return color3;
    }

    public final long getColor4() {
        return color4;
    }
}
