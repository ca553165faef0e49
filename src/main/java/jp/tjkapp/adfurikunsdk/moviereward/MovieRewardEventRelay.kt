/*
 * Forwards each playback and preparation event of an AdPlayer that holds this relay as its load
 * listener to two audiences kept by MovieRewardManager. The single objectListener is called later
 * on the main thread through mainHandler, and every InterstitialAdWrapper in adfurikunObjectSet is
 * called at once on the reporting thread. Each handler maps its event onto differently named
 * callbacks on each side, so the pairing inside each method is the contract to keep. Start and
 * failure of play also clear the manager's play state so that playMovie accepts the next call.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import jp.tjkapp.adfurikunsdk.moviereward.AdPlayer.RewardListener

internal class MovieRewardEventRelay internal constructor() : RewardListener<AdInfo2> {
    override fun onPlayStarted(data: AdInfo2) {
        MovieRewardManager.apply {
            // Reset comes before either notification, so a wrapper or listener that calls
            // playMovie from its callback is not refused as a repeated play.
            resetPlayState()

            // objectListener is read when the posted block runs, not now, so a listener replaced
            // or cleared in between gets or misses the call; with no mainHandler the listener is
            // skipped while the wrappers below are still called.
            mainHandler?.post {
                objectListener?.onAdShown(data)
            }

            // Iterating a Collections.synchronizedSet needs its lock held; an exception from one
            // wrapper is swallowed and ends the loop, so wrappers after it miss this event.
            synchronized(adfurikunObjectSet) {
                try {
                    for (item in adfurikunObjectSet) {
                        item.onAdClose(data)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }

    override fun onPlayFinished(data: AdInfo2) {
        MovieRewardManager.apply {
            mainHandler?.post {
                objectListener?.onAdClicked(data)
            }

            synchronized(adfurikunObjectSet) {
                try {
                    for (item in adfurikunObjectSet) {
                        item.onFinishedPlaying(data)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }

    override fun onRenderFailed(appId: String, error: AdError2) {
        MovieRewardManager.apply {
            mainHandler?.post {
                objectListener?.onAdError(appId, error)
            }

            synchronized(adfurikunObjectSet) {
                try {
                    for (item in adfurikunObjectSet) {
                        item.onPrepareFailure(appId, error)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }

    /**
     * Reward completion has no counterpart in MovieRewardObjectRelay, so only load-listener
     * players report it.
     */
    override fun onRewardCompleted(data: AdInfo2) {
        MovieRewardManager.apply {
            mainHandler?.post {
                objectListener?.onAdClosed(data)
            }

            synchronized(adfurikunObjectSet) {
                try {
                    for (item in adfurikunObjectSet) {
                        item.onAdClick(data)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }

    override fun onAdLoaded(data: AdInfo2) {
        MovieRewardManager.apply {
            mainHandler?.post {
                objectListener?.onAdLoaded(data)
            }

            synchronized(adfurikunObjectSet) {
                try {
                    for (item in adfurikunObjectSet) {
                        item.onStartPlaying(data)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }

    override fun onPlayFailed(data: AdInfo2, error: AdError2) {
        MovieRewardManager.apply {
            // Failure resets play state like onPlayStarted, so a failed play does not block
            // playMovie until the 60-second timeout runs out.
            resetPlayState()
            mainHandler?.post {
                objectListener?.onAdLoadFailed(data, error)
            }

            synchronized(adfurikunObjectSet) {
                try {
                    for (item in adfurikunObjectSet) {
                        item.onFailedPlaying(data, error)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }

    /**
     * completed reaches only the wrappers; objectListener receives just appId.
     */
    override fun onPrepareResult(appId: String, completed: Boolean) {
        MovieRewardManager.apply {
            mainHandler?.post {
                objectListener?.onAdMessage(appId)
            }

            synchronized(adfurikunObjectSet) {
                try {
                    for (item in adfurikunObjectSet) {
                        item.onPrepareSuccess(appId, completed)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }
}
