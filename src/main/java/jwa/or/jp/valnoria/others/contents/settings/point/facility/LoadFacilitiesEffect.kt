package jwa.or.jp.valnoria.others.contents.settings.point.facility

suspend fun LoadFacilitiesEffect(viewModel: FacilitySelectionViewModel) {
    // This suspends the calling effect's coroutine until fetchForecastPointLimit returns.
    viewModel.fetchForecastPointLimit()
}
