package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Base of the objects that hand the SDK's reward and interstitial events on to the app: the
 * life-cycle and loading hooks, which do nothing unless a subclass needs them.
 */
abstract class RewardBase {
    open fun onResume() {}

    open fun onPause() {}

    open fun onLoadStart() {}

    open fun onLoadEnd() {}
}
