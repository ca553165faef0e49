/*
 * Lists the fetch failures the screen can report.
 */
package dailycheck.ui

/**
 * Every case is a data object with no payload, so a failure carries no message or cause.
 */
sealed class FetchErrorState {
    /**
     * 本日の達成状況取得エラー
     */
    data object TodayAchievementStatusFetchError : FetchErrorState()

    /**
     * アクセス報酬取得エラー
     */
    data object AccessRewardFetchError : FetchErrorState()

    /**
     * GMOポイントアイテム取得エラー
     */
    data object GMOPointItemFetchError : FetchErrorState()

    /**
     * 未認証エラー
     */
    data object UnauthorizedError : FetchErrorState()
}
