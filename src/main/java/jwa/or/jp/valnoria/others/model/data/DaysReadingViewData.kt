/*
 * Holds display data for one reading item; the icon is kept both as a Drawable and as an id with a
 * label, and the date as preformatted text.
 */
package jwa.or.jp.valnoria.others.model.data

import android.graphics.drawable.Drawable

data class DaysReadingViewData(
    val title: String,
    val summary: String,
    val imageUrl: String,
    val url: String,
    val iconDrawable: Drawable,
    val iconId: Int,
    val iconText: String,
    val dateTime: String
)
