package jp.tjkapp.adfurikunsdk.moviereward

/** Width and height of an ad image in px. */
data class ImageSize(val width: Int, val height: Int)
