/*
 * Inflates navigation_drawer_main with data binding and returns its generated binding; each call
 * inflates and attaches another copy.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.NavigationDrawerMainBinding

/**
 * ナビゲーションドロワー本体のレイアウトを生成してドロワーに追加する
 */
internal class MainNavigationDrawerBinding(
    private val context: Context,
    private val drawer: MainNavigationDrawer
) : () -> NavigationDrawerMainBinding {

    override fun invoke(): NavigationDrawerMainBinding {
        // Because attachToParent is true, the drawer becomes the parent of the inflated root view
        // instead of only supplying layout params.
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.navigation_drawer_main,
            drawer,
            true
        )
    }

}
