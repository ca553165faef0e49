/*
 * Hosts the theme dialog: it draws ThemeDialogScreen and runs the action supplied at construction
 * when the dialog's callback fires; unlike the other destinations, it takes no animation scope and
 * sets no title.
 */
package jwa.or.jp.valnoria.others.navigation.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import jwa.or.jp.valnoria.others.contents.settings.theme.ThemeDialogScreen

class ThemeDestination(
    private val controller: NavHostController,
    private val action: () -> Unit
){
    companion object {
        private fun navigateWithAction(controller: NavHostController, action: () -> Unit){
            action()
        }
    }

    @Composable
    fun renderContent(
        entry: NavBackStackEntry
    ){
        ThemeDialogScreen {
            navigateWithAction(controller, action)
        }
    }
}
