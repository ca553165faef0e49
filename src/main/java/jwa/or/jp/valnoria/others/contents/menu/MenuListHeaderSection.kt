/*
 * Passes a view model, a boolean state and nine click handlers to the Settings composable, adding
 * the settings section color from resources. The handlers go over by position, so onClick1 through
 * onClick9 fill the Settings parameters in that order. Swapping constructor arguments changes
 * which action each row fires.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.menu.subview.Settings

class MenuListHeaderSection(
    private val viewModel: MenuListScreenViewModel,
    private val state: State<Boolean>,
    private val onClick1: () -> Unit,
    private val onClick2: () -> Unit,
    private val onClick3: () -> Unit,
    private val onClick4: () -> Unit,
    private val onClick5: () -> Unit,
    private val onClick6: () -> Unit,
    private val onClick7: () -> Unit,
    private val onClick8: () -> Unit,
    private val onClick9: () -> Unit
) {
    @Composable
    fun render() {
        // Passing state.value rather than the State object makes this render recompose when the
        // flag changes.
        Settings(
            viewModel,
            state.value,
            colorResource(id = AppResources.ColorIds.settingsSectionColor),
            onClick1,
            onClick2,
            onClick3,
            onClick4,
            onClick5,
            onClick6,
            onClick7,
            onClick8,
            onClick9
        )
    }
}
