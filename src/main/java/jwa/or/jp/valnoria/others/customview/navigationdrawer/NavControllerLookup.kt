/*
 * Resolves the NavController of the nav host fragment in the activity behind the given context
 * each time it is invoked.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import jwa.or.jp.valnoria.others.AppResourceIds

/**
 * ナビゲーションを制御するためのNavControllerを見つける
 */
internal class NavControllerLookup(
    private val context: Context
) : () -> NavController {
    override fun invoke(): NavController {
        // Throws ClassCastException if the context is not an AppCompatActivity.
        return (context as AppCompatActivity).findNavController(AppResourceIds.Id.nav_host_fragment)
    }
}
