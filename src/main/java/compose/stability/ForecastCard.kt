package compose.stability

import uistate.TutorialPage

/** The tutorial's state: its pages in order and the index of the page shown. */
data class ForecastCard(
    val pages: List<TutorialPage>,
    val currentPageIndex: Int = 0,
)
