/*
 * Shows a live radar screen built in Compose for the prefecture and area passed in the navigation
 * arguments, and handles taps on the radar image. The view model is created lazily from those
 * arguments and a data repository. The screen gets two callbacks, back and image tap, and each one
 * logs an analytics event before it navigates. An image tap builds a detail URI that depends on
 * the area type, then either opens it in the app or hands it to an external launcher.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.AdStatusChecker
import jwa.or.jp.valnoria.others.AppResourceIds
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.web.WebLauncher
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.LiveRadarDataRepositoryImpl

class LiveRadarFragment : Fragment() {
    private val navArgs: LiveRadarFragmentArgs by navArgs<LiveRadarFragmentArgs>()

    /**
     * The factory lambda runs only when viewModel is first read, which happens during composition
     * in onCreateView, so requireActivity and the navigation arguments are available by then; the
     * integer area type is converted with LiveRadarAreaType.from before the view model is built.
     */
    private val viewModel: LiveRadarViewModel by viewModels {
        // Without an area code there is nothing to show, so leave the screen
        if (navArgs.areaCode == 0) findNavController().navigateUp()
        LiveRadarViewModelFactory(
            navArgs.prefCode,
            navArgs.prefName,
            navArgs.areaCode,
            navArgs.areaName,
            LiveRadarAreaType.from(navArgs.areaType),
            LiveRadarDataRepositoryImpl(requireActivity().application)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            setContent {
                AppTheme {
                    RadarScreen(
                        viewModel = viewModel,
                        onBack = {
                            FirebaseManager.instance.sendSelectContentsEvent(
                                SelectContentParams.LIVE_RADAR_BACK_BUTTON
                            )
                            findNavController().navigateUp()
                        },
                        openRadarDetail = ::onRadarImageClicked
                    )
                }
            }
        }
    }

    private fun onRadarImageClicked(viewData: LiveRadarViewModel.ViewData) {
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.LIVE_RADAR_IMAGE_BUTTON
        )

        // Each format string must match the arguments given to it: PREF fills two placeholders
        // (prefecture code, then area code), AREA fills one, and any other type fills none.
        val uri = when (viewData.areaType) {
            LiveRadarAreaType.PREF -> {
                AppResourceIds.StringIds.liveRadarPrefDetail.let {
                    getString(it, viewData.prefecture.code, viewData.area.code)
                }
            }

            LiveRadarAreaType.AREA -> {
                AppResourceIds.StringIds.liveRadarAreaDetail.let { getString(it, viewData.prefecture.code) }
            }

            else -> {
                AppResourceIds.StringIds.liveRadarJapanDetail.let { getString(it) }
            }
        }

        // Both branches get the same formatted URI; only the ad status check decides whether it
        // opens in the in-app detail destination or through WebLauncher.
        if (AdStatusChecker.isEnabled()) {
            findNavController().navigate(LiveRadarFragmentDirections.toRadarDetail(uri))
        } else {
            WebLauncher.get().open(requireContext(), uri)
        }
    }
}
