/*
 * Holds the two Glance text styles the widgets use: body text and titles.
 */
package jwa.or.jp.valnoria.widget.glance

import androidx.glance.text.TextStyle

data class WidgetTypography(
        val body: TextStyle,
        val title: TextStyle,
)
