/*
 * Renders the rain cloud push location setting row. When that row requests a recompose, it sends a
 * Firebase select-content event and flips a boolean state. The caller owns that MutableState, so
 * flipping it makes every composable that reads it recompose.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import jwa.or.jp.valnoria.others.contents.menu.subview.RainCloudPushLocationSetting
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class MenuListLocationItem(
    private val state: MutableState<Boolean>
) {
    @Composable
    fun render(scope: androidx.compose.foundation.lazy.LazyItemScope) {
        RainCloudPushLocationSetting(
            onTriggerRecompose = { onLocationClick(state) }
        )
    }

    // Logs the tap, then toggles the stored flag
    private fun onLocationClick(state: MutableState<Boolean>) {
        val firebaseManager = FirebaseManager.getInstance()
        firebaseManager.sendSelectContentsEvent(SelectContentParams.MENU_LIST_HEADER_CURRENT_LOCATION_ALWAYS_ENABLED_BUTTON)
        // Each call inverts the flag, so false becomes true on one tap and false again on the
        // next.
        state.value = !state.value
    }
}
