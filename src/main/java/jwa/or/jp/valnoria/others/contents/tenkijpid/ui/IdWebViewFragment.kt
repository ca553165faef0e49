/*
 * Shows IdWebScreen for the URL and access token passed as navigation arguments, inside a
 * ComposeView under AppTheme. IdWebScreen reports the ContentWebView it displays through a setter,
 * and that view is kept in remembered Compose state. The system back handler uses it to step back
 * through web history before it leaves the fragment. The registration callbacks post a fragment
 * result on the activity's fragment manager and then pop this destination, while the leave
 * callbacks either go to the forecast or just pop.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastDirections
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.web.ContentWebView
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents

class IdWebViewFragment : Fragment() {
    /**
     * These are generated WebViewArgs, read lazily from the fragment arguments, and both url and
     * accessToken come from here.
     */
    private val navArgs: WebViewArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            this.setContent {

                AppTheme {

                    // 戻る操作で使う、表示中の WebView
                    val contentWebView = remember {
                        // This starts as null, so until IdWebScreen reports a view, the elvis
                        // below yields false and back pops the stack.
                        mutableStateOf<ContentWebView?>(null)
                    }

                    val accessToken = navArgs.accessToken
                    BackHandler {
                        // The state is read at press time rather than captured, so each back press
                        // uses the view most recently stored by IdWebScreen.
                        val isWebBack = findItem(contentWebView)?.canGoBack() ?: false

                        if (isWebBack) {
                            findItem(contentWebView)?.goBack()
                        } else {
                            // Inside this lambda `this` is the ComposeView, so the View-based
                            // controller lookup is used, as in the other callbacks.
                            this.findNavController().popBackStack()
                        }
                    }
                    IdWebScreen(
                        accessToken = accessToken,
                        urlAddress = navArgs.url,
                        domainAddress = context.getString(R.string.web_domain),
                        materialNavStateSetter = {
                            writeItem(contentWebView, it)
                        },
                        onRegisteredStartCallback = {
                            FirebaseManager.instance
                                .sendEvent(FirebaseEvents.MEMBERSHIP_REGISTRATION_COMPLETED)
                            activity?.supportFragmentManager?.setFragmentResult(
                                "RegistrationComplete",
                                Bundle().apply {
                                    // Listeners for "RegistrationComplete" on the activity's
                                    // fragment manager get the access token under "accessToken",
                                    // after the analytics event has been sent and before this
                                    // destination is popped.
                                    putString("accessToken", navArgs.accessToken)
                                }
                            )

                            findNavController().popBackStack()
                        },
                        onRegisteredCompleteCallback = {
                            activity?.supportFragmentManager?.setFragmentResult(
                                "RegistrationStart",
                                Bundle()
                            )
                            findNavController().popBackStack()
                        },
                        onLeaveClick = {
                            this.findNavController().navigate(ForecastDirections.toForecast())
                        },
                        onLeaveStrollClick = {
                            this.findNavController().popBackStack()
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * This replaces the stored view with whatever IdWebScreen passes, including null.
         */
        private fun writeItem(
            materialNavStateSetter: MutableState<ContentWebView?>,
            value: ContentWebView?
        ) {
            materialNavStateSetter.value = value
        }

        /**
         * This only reads the state's current value and is called from the back handler when back
         * is pressed.
         */
        private fun findItem(materialNavStateSetter: MutableState<ContentWebView?>): ContentWebView? = materialNavStateSetter.value
    }
}
