/*
 * Holds a composable lambda that draws CardRelationApp for one fixed RelationApp whose listeners
 * do nothing.
 */
package jwa.or.jp.valnoria.others.contents.relationapp

import androidx.compose.runtime.Composable

import jwa.or.jp.valnoria.others.R

internal val lambda1: @Composable () -> Unit = {
  CardRelationApp(RelationApp("アプリタイトル", "----Summary--------Summary--------Summary--------Summary--------Summary--------Summary----", R.drawable.ic_launcher, true, {}, {}))
}
