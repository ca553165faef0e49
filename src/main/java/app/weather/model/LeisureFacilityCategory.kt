/*
 * Lists nine leisure facility categories, each keyed by a lowercase string id with a private
 * label, and resolves an id back to its category.
 */
package app.weather.model

/**
 * レジャー施設区分.
 *
 * @property categoryId 施設区分 ID
 */
enum class LeisureFacilityCategory(val categoryId:String, private val label: String) {
    AIRPORT("airport", "空港"),
    BASEBALL("baseball", "野球場"),
    SOCCER("soccer", "サッカー場"),
    GOLF("golf", "ゴルフ場"),
    CAMP("camp", "キャンプ場"),
    HORSE("horse", "競馬・競艇・競輪"),
    FISHING("fishing", "釣り"),
    PARK("park", "テーマパーク"),
    MARINE("marine", "マリン");

    companion object {
        /**
         * Case-sensitive exact match, so "Golf" returns null.
         */
        fun fromCategoryId(categoryId: String): LeisureFacilityCategory? {
            return entries.find { it.categoryId == categoryId }
        }
    }
}
