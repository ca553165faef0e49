/*
 * Thin subclass that passes its context, ad unit id and optional width and height straight to
 * OguryThumbnailAdForGoogle.
 */
package com.ogury.mobileads

import android.content.Context

class OguryThumbnailAdForGam(context: Context, adUnitId: String, width: Int?, height: Int?) :
    OguryThumbnailAdForGoogle(context, adUnitId, width, height) {

    constructor(context: Context, adUnitId: String) : this(context, adUnitId, null, null)
}
