package jwa.or.jp.valnoria.others.contents.forecast

// Refreshes the hours view model when the flag is set
suspend fun FlagTriggerHandler(flag: Boolean, fragment: ForecastFragment) {
    // A false flag does nothing, so clearing the flag never triggers a refresh.
    if (flag) fragment.hoursViewModel.refresh()
}
