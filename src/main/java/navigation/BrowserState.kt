package navigation

/** The membership browser's page: loading, shown, or refused with HTTP 403. */
enum class BrowserState {
    Loading,
    Loaded,
    Error403,
}
