/*
 * Re-exposes a string resource id through a non-instantiable holder class.
 */
package jwa.or.jp.valnoria.others.resources;

import jwa.or.jp.valnoria.R;

public final class AppStrings {

    private AppStrings() {
    }

    public static final int themeDialogTitle = R.string.theme_dialog_title;
}
