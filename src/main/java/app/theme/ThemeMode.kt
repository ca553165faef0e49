/*
 * Theme choices, each with a lowercase label, so DARK is "dark".
 */
package app.theme

enum class ThemeMode(
    val label: String,
) {
    FOLLOW_OS("follow_os"),
    LIGHT("light"),
    DARK("dark"),
    ;

    companion object
}
