/*
 * Shows BosaiShelterMap under AppTheme inside a fragment by returning a ComposeView as the
 * fragment's view.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

class EltavikShelterMapFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // findNavController here is the View extension called on this ComposeView,
                    // resolving the controller of the navigation host containing it.
                    BosaiShelterMap(findNavController())
                }
            }
        }
    }
}
