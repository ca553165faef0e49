/*
 * Shows the About screen by returning a ComposeView that draws AboutScreen inside AppTheme.
 */
package jwa.or.jp.valnoria.others.contents.help.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

/**
 * Aboutフラグメント
 */
class AboutFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            setContent {
                AppTheme {
                    // findNavController is called on the ComposeView, which is the apply receiver,
                    // so the controller is looked up through the attached view's hierarchy and
                    // passed to the screen.
                    AboutScreen(findNavController())
                }
            }
        }
    }

}
