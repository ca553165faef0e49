/*
 * Records where the app's activity stack stands before and during ad playback, and sends tracking
 * events at three points: before playing, 5 seconds after a playing check is scheduled, and after
 * the player activity closes. All state is global to the object. startPlaying captures the playing
 * activity and the event details; the delayed check compares them with the latest activity and
 * resets the manager's play state when the player seems absent. scheduleClosingEvent sends the
 * after-closing event only if setAfterClosing(true) was called before its delay ends.
 */
package jp.tjkapp.adfurikunsdk.moviereward

object PlaybackTracker {

    private var afterClosing: Boolean = false
    private var activityBeforePlaying: String? = null
    private var playingActivity: String? = null

    private var adInfo: AdController? = null
    private var eventPlacementId: String? = null
    private var eventTag: String? = null
    private var eventExtra: String? = null

    /**
     * Example: the activities before playing end in A, and startPlaying never ran; if A is still
     * last after 5 seconds, the play state is reset. If startPlaying recorded B but the latest
     * activity is now C, it also resets. For placement "6008", a reset happens only when
     * startPlaying never ran.
     */
    private fun checkPlayingActivity() {
        try {
            val hasMaioPlayed = "6008" == eventPlacementId
            if (hasMaioPlayed) {
                if (playingActivity == null) {
                    MovieRewardManager.resetPlayState()
                }
            } else {
                val latestActivity = MovieRewardManager.activityNames.lastOrNull()
                if ((playingActivity == null && activityBeforePlaying == latestActivity) || (playingActivity != null && playingActivity != latestActivity)) {
                    MovieRewardManager.resetPlayState()
                }
            }
        } catch (e: Exception) {

        }
    }

    fun onBeforePlaying(adInfo: AdController?, placementId: String?, tag: String?, extra: String?) {
        sendPlayingEvent("before playing", adInfo, placementId, tag, extra)
        // Captured after the event is sent. startPlaying later fills playingActivity, so null here
        // means it has not run yet.
        activityBeforePlaying = MovieRewardManager.activityNames.lastOrNull()
        playingActivity = null
    }

    private fun sendPlayingEvent(logType: String, adInfo: AdController?, placementId: String?, tag: String?, extra: String?) {
        try {
            storeEventInfo(adInfo, placementId, tag, extra)
            var str = ""
            var str2 = str
            val activityNames = MovieRewardManager.activityNames
            if (activityNames.isNotEmpty()) {
                // The first two activity names, in order, go into the event, and any absent name
                // keeps its initial value. Exceptions are caught so a tracking failure does not
                // reach the caller.
                activityNames.toList().forEachIndexed { index, it ->
                    when(index+1) {
                        1 -> { str = it }
                        2 -> { str2 = it }
                    }
                }
            }
            AdEventTracker.trackEvent(adInfo, placementId, tag, extra, logType, str, str2)
        } catch (e: Exception) {
        }
    }

    private fun storeEventInfo(adInfo: AdController?, placementId: String?, tag: String?, extra: String?) {
        this.adInfo = adInfo
        eventPlacementId = placementId
        eventTag = tag
        eventExtra = extra
    }

    fun schedulePlayingCheck() {
        // Nothing runs without a main handler. The event details used are the ones stored when the
        // check runs, not when it was scheduled.
        MovieRewardManager.mainHandler?.postDelayed({
            sendPlayingEventAndCheck()
        }, 5000L)
    }

    private fun sendPlayingEventAndCheck() {
        sendPlayingEvent("playing", adInfo, eventPlacementId, eventTag, eventExtra)
        checkPlayingActivity()
    }

    private fun sendAfterClosingEvent() {
        if (afterClosing) {
            sendPlayingEvent("after closing", adInfo, eventPlacementId, eventTag, eventExtra)
        }
    }

    fun setAfterClosing(value: Boolean) {
        afterClosing = value
    }

    /**
     * Only the closing of the activity recorded by startPlaying schedules the event. The delay is
     * the configured display time, or 2000 ms when that is unset.
     */
    fun scheduleClosingEvent(clsName: String?) {
        clsName?.let {name ->
            if (!name.isNullOrBlank() && (name == playingActivity)) {
                MovieRewardManager.mainHandler?.postDelayed({
                    sendAfterClosingEvent()
                }, adInfo?.settingsSession?.adInfo?.configDisplayTime?.toLong()?: 2000L)
            }
        }
    }

    fun startPlaying(adInfo: AdController?, placementId: String?, tag: String?, extra: String?) {
        playingActivity = MovieRewardManager.currentActivityName
        // Cleared so that an after-closing event fires only if setAfterClosing(true) follows this
        // start.
        afterClosing = false
        storeEventInfo(adInfo, placementId, tag, extra)
    }

}
