/*
 * Forwards each playback and preparation event of an AdPlayer that holds this relay as its show
 * listener to two audiences kept by MovieRewardManager. movieObjectListener is called later on the
 * main thread through mainHandler, and every MovieRewardDispatcher in movieObjectSet is called at
 * once on the reporting thread. Each handler maps its event onto differently named callbacks on
 * each side. Start and failure of play also clear the manager's play state so playMovie accepts
 * the next call.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import jp.tjkapp.adfurikunsdk.moviereward.AdPlayer.PlayListener

internal class MovieRewardObjectRelay internal constructor() : PlayListener<AdInfo2> {
    override fun onPlayStarted(data: AdInfo2) {
        MovieRewardManager.apply {
            // Reset comes first, so a dispatcher that calls playMovie from its callback is not
            // refused as a repeated play.
            resetPlayState()

            // movieObjectListener is read when the posted block runs, so a listener cleared in
            // between misses the call; with no mainHandler only the dispatchers are told.
            mainHandler?.post {
                movieObjectListener?.onAdShown(data)
            }

            // The synchronized set's lock must be held while iterating; an exception from one
            // dispatcher is swallowed and skips the dispatchers after it.
            synchronized(movieObjectSet) {
                try {
                    for (item in movieObjectSet) {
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
                movieObjectListener?.onAdClicked(data)
            }

            synchronized(movieObjectSet) {
                try {
                    for (item in movieObjectSet) {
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
                movieObjectListener?.onAdError(appId, error)
            }

            synchronized(movieObjectSet) {
                try {
                    for (item in movieObjectSet) {
                        // Dispatchers receive the error object here, while the listener gets it
                        // alongside appId.
                        item.onPrepareResult(appId, error)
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
                movieObjectListener?.onAdLoaded(data)
            }

            synchronized(movieObjectSet) {
                try {
                    for (item in movieObjectSet) {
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
            // Failure frees the playing guard at once instead of waiting for the 60-second timeout
            // in playMovie.
            resetPlayState()
            mainHandler?.post {
                movieObjectListener?.onAdLoadFailed(data, error)
            }

            synchronized(movieObjectSet) {
                try {
                    for (item in movieObjectSet) {
                        item.onFailedPlaying(data, error)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }

    /**
     * completed reaches only the dispatchers; movieObjectListener receives just appId.
     */
    override fun onPrepareResult(appId: String, completed: Boolean) {
        MovieRewardManager.apply {
            mainHandler?.post {
                movieObjectListener?.onAdMessage(appId)
            }

            synchronized(movieObjectSet) {
                try {
                    for (item in movieObjectSet) {
                        item.onPrepareSuccess(appId, completed)
                    }
                } catch (ex: Exception) {
                    // no-op
                }
            }
        }
    }
}
