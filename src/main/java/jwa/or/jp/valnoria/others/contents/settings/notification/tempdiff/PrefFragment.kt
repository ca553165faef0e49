/*
 * Shows a preference list in Compose inside a fragment and turns each tap into an analytics event
 * followed by navigation to a detail screen. The view model is built from the navigation argument,
 * the list reports taps back through a callback, and the handler pairs the tapped item's type with
 * the view model's selected index.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class PrefFragment : Fragment() {
    private val navArgs: PrefFragmentArgs by navArgs()
    /**
     * The factory reads navArgs lazily, so the fragment's arguments must be set before the view
     * model is first used.
     */
    private val viewModel: PrefViewModel by viewModels { PrefViewModel.Factory(navArgs.argument) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    PrefListScreen(viewModel = viewModel) { item -> onItemPrefClicked(item) }
                }
            }
        }
    }

    private fun onItemPrefClicked(item: PrefViewModel.ItemViewData) {
        FirebaseManager.getInstance()
            .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_CHANGE_PREF_CELL)
        // The index is read when the tap happens, so the detail screen gets the selection current
        // at that moment.
        val selectedIndex = viewModel.selectedIndex
        val directions = PrefFragmentDirections.actionToPrefDetail(item.type, selectedIndex)
        findNavController().navigate(directions)
    }
}
