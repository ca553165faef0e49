/*
 * Pairs the text and background colours returned by the precipitation palette lookups.
 */
package jwa.or.jp.valnoria.contents.forecast.hours

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

data class TextColorAndBackgroundColor(val textColor: ColorDrawable, val backgroundColor: Drawable)
