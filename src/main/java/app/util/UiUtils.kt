package app.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import jwa.or.jp.valnoria.others.util.Utils

/** The screen helpers under the names their callers use; the work is done by [Utils]. */
object UiUtils {
    fun getColor(id: Int, context: Context): Int = Utils.getColorResource(id, context)

    fun getDrawable(id: Int, context: Context): Drawable? = Utils.getDrawableResource(id, context)

    fun dp2px(dp: Int, context: Context): Int = Utils.convertDpToPixel(dp, context)

    /** Rounds [value] to [decimals] places after the point ([Utils.round] counts one place more). */
    fun roundToDecimals(value: Float, decimals: Int): Float = Utils.round(value, decimals + 1)

    fun isGpsEnabled(context: Context): Boolean = Utils.isLocationEnabled(context)

    fun isCurrentLocationEnabled(context: Context): Boolean = Utils.isLocationEnabled(context)

    fun openAppSettings(activity: Activity) = Utils.openAppInfo(activity)

    fun openPermissionSettings(activity: Activity) = Utils.openAppInfo(activity)
}
