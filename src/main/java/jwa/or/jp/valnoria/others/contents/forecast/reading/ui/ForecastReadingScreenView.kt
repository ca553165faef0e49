/*
 * Logs an analytics screen-view event when the screen is first shown, then picks which reading
 * content to render from the article type in the navigation parameter. Both branches forward the
 * same web-view navigation callback. Any other article type renders nothing.
 */
package jwa.or.jp.valnoria.others.contents.forecast.reading.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents

@Composable
fun ForecastReadingScreenView(
    parameter: ScreenParameter.ForecastReadingScreen,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit
) {
    // The Unit key makes the effect run once when the screen enters composition, not again on each
    // recomposition.
    LaunchedEffect(Unit) {
        FirebaseManager.getInstance().sendScreenViewEvent(ScreenViewEvents.ARTICLE_LIST_SCREEN.screenName)
    }

    when (parameter.articleType) {
        ReadingArticleType.FORECASTER_DIARY -> {
            // The parameter's areaId is passed in as pageNum.
            ReadingForecastDiary(
                pageNum = parameter.areaId,
                onNavigateToSugotokuWebViewScreen = onNavigateToSugotokuWebViewScreen
            )
        }

        ReadingArticleType.SUPPL -> {
            ReadingSuppl(
                onNavigateToSugotokuWebViewScreen = onNavigateToSugotokuWebViewScreen
            )
        }

        else -> {}
    }
}
