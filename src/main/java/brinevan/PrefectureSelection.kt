package brinevan

/**
 * AllPrefectures is a separate case, not the same as a list of prefectures.
 */
sealed class PrefectureSelection {
    data class Prefectures(
        val prefs: List<Area.Prefecture>,
    ) : PrefectureSelection()

    data object AllPrefectures : PrefectureSelection()
}
