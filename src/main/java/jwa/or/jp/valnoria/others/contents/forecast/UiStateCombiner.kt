/*
 * Builds the forecast UI state from the point list, the selected index, the membership banners and
 * the foreground flag, resetting an index that is too large.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData

import app.banner.MembershipBannerContentUiModel

private class UiStateCombiner {
    suspend fun combine(
        pointList: List<Pair<ForecastPointType, PointData>>,
        currentIndex: Int,
        membershipContents: List<MembershipBannerContentUiModel>,
        isInForeground: Boolean
    ): ForecastViewModel.ForecastUiState {
        // Only indexes past the end are reset to 0: with 3 points, index 5 becomes 0. A negative
        // index is kept as it is, and with an empty list any index of 0 or more becomes 0.
        val actualIndex = if (currentIndex > pointList.lastIndex) 0 else currentIndex
        return ForecastViewModel.ForecastUiState(pointList, actualIndex, isInForeground, membershipContents)
    }
}
