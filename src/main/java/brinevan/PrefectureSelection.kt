/*
 * Targets either a listed set of prefectures or all prefectures at once.
 */
package brinevan

import app.weather.model.PrefectureType

sealed class PrefectureSelection {
    data class Prefectures(
        val prefs: List<PrefectureType>,
    ) : PrefectureSelection()

    data object AllPrefectures : PrefectureSelection()
}
