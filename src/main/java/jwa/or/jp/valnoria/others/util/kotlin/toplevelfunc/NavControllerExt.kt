/*
 * Reports whether the current navigation destination exists and has the given id.
 */
package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc

import androidx.navigation.NavController

fun NavController.isCurrentDestination(resId: Int)
        = currentDestination.let { it != null && it.id == resId }
