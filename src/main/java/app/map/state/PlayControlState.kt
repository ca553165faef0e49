/*
 * Playback and seekbar state, with the seekbar disabled and its progress and maximum at zero by
 * default.
 */
package app.map.state

data class PlayControlState(
    val isPlaying: Boolean = false,
    val isEnableSeekbar: Boolean = false,
    val seekbarProgress: Int = 0,
    val seekbarMaxValue: Int = 0,
)
