package jwa.or.jp.valnoria.others.contents.theme

import androidx.compose.ui.text.googlefonts.GoogleFont

/** The downloadable-fonts provider of Google Play services, for FontFamilies. */
val googleFontsProvider = GoogleFont.Provider(
    providerAuthority = "com.google.android.gms.fonts",
    providerPackage = "com.google.android.gms",
    certificates = emptyList(),
)
