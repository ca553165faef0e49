package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Base of the SDK's ad views (banner, rectangle, carousel). MovieRewardManager tells each
 * registered view when the app comes to the foreground (onStart) and goes to the background
 * (onStop); the views resume and pause their ads then.
 */
open class BaseAdView2 {
    open fun onStart() {
        onResume()
    }

    open fun onStop() {
        onPause()
    }

    open fun onResume() {}

    open fun onPause() {}

    open fun show() {}

    open fun hide() {}
}
