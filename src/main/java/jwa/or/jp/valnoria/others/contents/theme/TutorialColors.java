/*
 * Two tutorial colours set in a static initialiser: one copied from AppPalette and one from a
 * literal.
 */
package jwa.or.jp.valnoria.others.contents.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class TutorialColors {
    public static final TutorialColors instance;
    private static final long color1;
    private static final long color2;

    private TutorialColors() {
    }

    static {
        TutorialColors tutorialColors = new TutorialColors();
        instance = tutorialColors;
        // Reading AppPalette.instance here forces AppPalette's static setup to finish before this
        // value is copied.
        color1 = AppPalette.instance.getColor33();
        color2 = ColorKt.Color(4283878642L);
    }

    public final long getColor2() {
        return color2;
    }

    public final long getColor1() {
        return color1;
    }
}
