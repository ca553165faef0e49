/*
 * Hosts the reading screens in Compose. It logs a screen-view event, reads the article type from
 * navigation arguments, and draws the diary or supplementary screen inside AppTheme.
 */
package jwa.or.jp.valnoria.others.contents.forecast.reading.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents

class ForecastReadingFragment : Fragment() {

    /**
     * The type argument picks the screen, and diaryId is passed only to the diary screen.
     */
    private val navArgs: ReadingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sent on every onCreateView call, including when the view is recreated, always with the
        // article-list screen name.
        FirebaseManager.getInstance()
            .sendScreenViewEvent(ScreenViewEvents.ARTICLE_LIST_SCREEN.screenName)
        return ComposeView(requireContext()).apply {
            setContent {
                // Any type other than FORECASTER_DIARY or SUPPL shows nothing inside the theme.
                AppTheme {
                    // Show the screen matching the requested article type
                    when (navArgs.type) {
                        // findNavController here is the View extension, called on this
                        // ComposeView.
                        ReadingArticleType.FORECASTER_DIARY ->
                            ForecasterDiaryScreen(findNavController(), navArgs.diaryId)
                        ReadingArticleType.SUPPL ->
                            SupplScreen(findNavController())
                        else -> {}
                    }
                }
            }
        }
    }
}
