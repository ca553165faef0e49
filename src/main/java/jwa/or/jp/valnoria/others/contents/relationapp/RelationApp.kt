/*
 * Groups one related app's title, summary, drawable id and availability flag with two no-argument
 * callbacks.
 */
package jwa.or.jp.valnoria.others.contents.relationapp

import androidx.annotation.DrawableRes

data class RelationApp(
  val title: String,
  val summary: String,
  @DrawableRes val iconRes: Int,
  val isAppAvailable: Boolean,
  val appLaunchListener: () -> Unit,
  val googlePlayLaunchListener: () -> Unit,
)
