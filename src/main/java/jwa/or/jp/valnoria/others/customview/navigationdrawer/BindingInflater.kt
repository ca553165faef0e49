/*
 * Inflates the drawer layout through data binding and returns its binding when invoked as a
 * no-argument function.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import jwa.or.jp.valnoria.others.AppResourceIds
import databinding.NavigationDrawerBinding

/**
 * ナビゲーションドロワーのレイアウトをinflateし、drawerにattachする
 */
internal class BindingInflater(
    private val context: Context,
    private val drawer: MainNavigationDrawer
) : () -> NavigationDrawerBinding {
    override fun invoke(): NavigationDrawerBinding {
        // Passing the drawer as parent with attach set to true adds the inflated views to the
        // drawer itself.
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            AppResourceIds.Layout.main_navigation_drawer,
            drawer,
            true
        )
    }
}
