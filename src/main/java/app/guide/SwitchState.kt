/*
 * Maps a disabled flag onto an enabled or disabled switch state.
 */
package app.guide

enum class SwitchState {
    ENABLED,
    DISABLED;

    companion object {
        fun fromDisabled(isDisabled: Boolean) =
            if (isDisabled) DISABLED else ENABLED
    }
}
