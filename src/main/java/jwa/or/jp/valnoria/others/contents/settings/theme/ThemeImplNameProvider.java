/*
 * Holds the fully qualified class name of ThemeDialogViewModel as a string.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ThemeImplNameProvider {
  public static String implName = "jwa.or.jp.valnoria.others.contents.settings.theme.ThemeDialogViewModel";
}
