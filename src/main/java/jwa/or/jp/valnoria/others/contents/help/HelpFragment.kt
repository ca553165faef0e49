/*
 * Builds the help menu screen as a Compose list of tappable rows, each made from a
 * HelpItemViewData holding a localized title, an optional second argument and a click lambda.
 * Every lambda first logs a select-content analytics event through FirebaseManager, then
 * navigates, opens a URL through WebLauncher, or starts an activity. The ad status is read once
 * per fragment instance and feeds both the rows' second argument and the inquiry row's branch.
 * onCreateView hosts the list in a ComposeView wrapped in AppTheme.
 */
package jwa.or.jp.valnoria.others.contents.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import ads.AdStatusChecker
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.web.WebLauncher
import jwa.or.jp.valnoria.others.model.data.HelpItemViewData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class HelpFragment : Fragment() {

    /**
     * Read once when the fragment instance is constructed, so a status change later is not seen
     * until a new instance is created.
     */
    private val adsRemoved = AdStatusChecker.isAdsRemoved()

    /**
     * Returns a new list on each call, in the order handed to HelpList. The lambdas call
     * findNavController, requireActivity or requireContext only when tapped, so the fragment must
     * still be attached at that point.
     */
    private fun buildHelpItems(): ArrayList<HelpItemViewData> {
        val list = ArrayList<HelpItemViewData>()

        list.add(
            HelpItemViewData(
                getString(R.string.help_about),
                !adsRemoved
            ) {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_ABOUT_CELL)
                findNavController().navigate(R.id.action_help_to_about)
            }
        )

        // This row and the OSS licence row use the one-argument constructor, so their second value
        // is whatever default HelpItemViewData defines rather than !adsRemoved.
        list.add(
            HelpItemViewData(
                getString(R.string.help_howto)
            ) {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_HOWTO_CELL)
                WebLauncher.getInstance().openUrl(
                    requireActivity(),
                    getString(R.string.web_url_help_howto)
                )
            }
        )

        list.add(
            HelpItemViewData(
                getString(R.string.help_hide_ads_sample),
                !adsRemoved
            ) {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_HIDE_ADS_SAMPLE_CELL)
                findNavController().navigate(R.id.action_help_to_hide_ads_sample)
            }
        )

        list.add(
            HelpItemViewData(
                getString(R.string.help_faq),
                !adsRemoved
            ) {
                // The FAQ row logs under MENU_HELP_HELP_CELL, so analytics counts FAQ taps under
                // that key.
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_HELP_CELL)
                WebLauncher.getInstance().openUrl(
                    requireActivity(),
                    getString(R.string.web_url_help_faq)
                )
            }
        )

        list.add(
            HelpItemViewData(
                getString(R.string.help_term),
                !adsRemoved
            ) {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_HELP_RULE_CELL)
                WebLauncher.getInstance().openUrl(
                    requireActivity(),
                    getString(R.string.web_url_help_term)
                )
            }
        )

        list.add(
            HelpItemViewData(
                getString(R.string.help_privacy_policy),
                !adsRemoved
            ) {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_PRIVACY_CELL)
                WebLauncher.getInstance().openUrl(
                    requireActivity(),
                    getString(R.string.web_url_help_privacy_policy)
                )
            }
        )

        list.add(
            HelpItemViewData(
                getString(R.string.help_cookie_policy),
                !adsRemoved
            ) {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_COOKIE_CELL)
                WebLauncher.getInstance().openUrl(
                    requireActivity(),
                    getString(R.string.web_url_help_cookie_policy)
                )
            }
        )

        list.add(
            HelpItemViewData(
                getString(R.string.help_review),
                !adsRemoved
            ) {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_REVIEW_CELL)
                // Passes a hard-coded market: scheme URI for the app's own package rather than a
                // string resource, so the store listing opens only if WebLauncher and the device
                // handle that scheme.
                WebLauncher.getInstance()
                    .openUrl(requireActivity(), "market://details?id=jwa.or.jp.valnoria")
            }
        )

        list.add(
            HelpItemViewData(
                getString(R.string.help_inquiry),
                !adsRemoved
            ) {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_INQUIRY_CELL)
                // With ads removed, the bare inquiry URL goes to a plain ACTION_VIEW intent.
                // Otherwise it goes through WebLauncher with the version suffix.
                if (adsRemoved) {
                    val uri = Uri.parse(getString(R.string.web_url_help_inquiry))
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // startActivity throws ActivityNotFoundException if no installed app can
                    // handle the URI.
                    startActivity(intent)
                } else {
                    // The app version is appended to the inquiry URL
                    WebLauncher.getInstance().openUrl(
                        requireActivity(),
                        getString(R.string.web_url_help_inquiry) + "2.29.3"
                    )
                }
            }
        )

        list.add(
            HelpItemViewData(
                getString(R.string.help_oss_licence)
            ) {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_HELP_LICENCE_CELL)
                // The explicit intent is built with the application context but started from the
                // fragment, so the licence screen opens on the fragment's task.
                startActivity(Intent(requireContext().applicationContext, OssLicensesMenuActivity::class.java))
            }
        )
        return list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // buildHelpItems runs inside composition, so titles are resolved and a fresh
                    // list is built whenever this content recomposes.
                    HelpList(buildHelpItems())
                }
            }
        }
    }
}
