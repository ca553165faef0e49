package dailycheck.ui

import jwa.or.jp.valnoria.others.R

/**
 * The ways to earn points that the daily weather check lists: icon, title, and (labelResId) the
 * string resource holding the page that the item opens.
 */
enum class PointEarningMenu(val iconResId: Int, val titleResId: Int, val labelResId: Int) {
    QUESTIONNAIRE(R.drawable.ic_point_earning_questionnaire, R.string.point_earning_questionnaire_title, R.string.point_earning_questionnaire_url),
    GAME(R.drawable.ic_point_earning_game, R.string.point_earning_game_title, R.string.point_earning_game_url),
    SHOPPING(R.drawable.ic_point_earning_shopping, R.string.point_earning_shopping_title, R.string.point_earning_shopping_url),
    TRAVEL(R.drawable.ic_point_earning_travel, R.string.point_earning_travel_title, R.string.point_earning_travel_url),
    SERVICE(R.drawable.ic_point_earning_service, R.string.point_earning_service_title, R.string.point_earning_service_url),
}
