/*
 * Holds two drawable resource IDs for wind, one present and one past.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import androidx.annotation.DrawableRes

data class WindDrawableResSet(@param:DrawableRes val presentRes:Int, @param:DrawableRes val pastRes:Int) {
}
