/*
 * Shows a screen with one card for a related app. The card gets the app's title, summary, icon,
 * whether it is installed, and two actions: one starts the app and one opens its store page. Each
 * action, and the back button, logs its own analytics event before it navigates. The lazy
 * properties call getString and requireActivity, so they are only safe to read after the fragment
 * is attached; the composition reads them first.
 */
package jwa.or.jp.valnoria.others.contents.relationapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import appcheck.PackageChecker
import jwa.or.jp.valnoria.others.AppResourceIds
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

class RelationAppFragment : Fragment() {

    /**
     * Resolved on first access and cached for the life of this fragment instance.
     */
    private val packageName: String by lazy {
        getString(AppResourceIds.StringIds.yama_package_name)
    }

    /**
     * Lazy, so it is checked once per fragment instance; installing or removing the app while this
     * fragment lives does not refresh it.
     */
    private val isAppInstalled: Boolean by lazy {
        PackageChecker.isAppInstalled(
            requireActivity().application,
            AppResourceIds.StringIds.yama_package_name
        )
    }

    private val yamaItem: YamaItem by lazy {
        YamaItem(
            getString(AppResourceIds.StringIds.yama_title),
            getString(AppResourceIds.StringIds.yama_summary),
            AppResourceIds.IntegerIds.yama_icon,
            isAppInstalled,
            {
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity; the let then skips startActivity, so only the event is logged.
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_RELATED_APP_YAMA_LAUNCH_BUTTON)
                requireActivity().run {
                    application.packageManager.getLaunchIntentForPackage(
                        this@RelationAppFragment.packageName
                    )?.let {
                        // Qualified because inside run the receiver is the activity; this starts
                        // the intent through the fragment instead.
                        this@RelationAppFragment.startActivity(it)
                    }
                }
            },
            {
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_RELATED_APP_YAMA_STORE_BUTTON)
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=$packageName")
                }.let {
                    startActivity(it)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked up each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_RELATED_APP_BACK_BUTTON)
                    // Returns to the previous navigation destination instead of letting the
                    // activity handle back.
                    findNavController().popBackStack()
                }
            }
        )
        return ComposeView(requireActivity()).apply {
            setContent {
                AppTheme {
                    Scaffold { paddingValues ->
                        Column(
                            modifier = Modifier
                                .padding(paddingValues)
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            YamaItemCard(yamaItem)
                        }
                    }
                }
            }
        }
    }
}
