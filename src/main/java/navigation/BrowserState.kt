package navigation

/**
 * Loading state of the membership browser's page: loading, loaded, or refused with HTTP 403.
 */
enum class BrowserState {
    Loading,
    Loaded,
    Error403,
}
