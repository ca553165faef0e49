/*
 * Works out which entry point started the app from an incoming Intent, and answers permission
 * questions whose meaning depends on the Android version. resolveSourceOfLaunch checks categories,
 * then the action, then a nested deep-link bundle, in that priority. The has* checks all end in
 * hasAllPermissions or hasAnyPermission, which query PermissionChecker once per permission.
 * Nothing is cached, so each call reflects the current grant state.
 */
package app.util

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.PermissionChecker
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.getEnumFromBundle
import timber.log.Timber

/** The launch-source and permission checks, called as LaunchAndPermissions.X. */
object LaunchAndPermissions {

/**
 * calledFrom only tags the log lines and does not affect the result.
 */
internal fun resolveSourceOfLaunch(intent: Intent, calledFrom: String = ""): SourceOfLaunch {
    val categories = intent.categories
    val intentAction = intent.action
    val bundle = intent.extras

    Timber.d("checkWasLaunchedFrom() $calledFrom categories = $categories")
    Timber.d("checkWasLaunchedFrom() $calledFrom intentAction = $intentAction")
    Timber.d("checkWasLaunchedFrom() $calledFrom bundle null = ${bundle == null}")

    // A launcher category wins even when the intent also carries the widget configure action or
    // deep-link extras.
    val result: SourceOfLaunch = when {
        categories != null && categories.contains(Intent.CATEGORY_LAUNCHER) -> {
            Timber.d("checkWasLaunchedFrom() $calledFrom LAUNCHER")
            SourceOfLaunch.LAUNCHER_ICON
        }

        intentAction != null && intentAction == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE -> {
            SourceOfLaunch.WIDGET_CONFIGURE_WEATHER_FORECAST
        }

        else -> {
            // Missing extras, a missing nested bundle or a missing launchFrom entry all leave
            // launchFrom null, which ends in UNKNOWN.
            val b = bundle?.getBundle("key_deep_link_extras")
            val launchFrom: SourceOfLaunch? = b?.getEnumFromBundle("launchFrom", SourceOfLaunch::class.java)

            Timber.d("checkWasLaunchedFrom() $calledFrom hasDeepLink = ${bundle?.containsKey("key_deep_link_extras")}")
            Timber.d("checkWasLaunchedFrom() $calledFrom launchFrom = ${bundle?.getBundle("key_deep_link_extras")?.getEnumFromBundle("launchFrom", SourceOfLaunch::class.java)}")

            // Only the seven widget and notification sources listed pass through; any other value,
            // including LAUNCHER_ICON or WIDGET_CONFIGURE_WEATHER_FORECAST stored in the deep
            // link, becomes UNKNOWN.
            when (launchFrom) {
                SourceOfLaunch.WIDGET_WEATHER_FORECAST -> SourceOfLaunch.WIDGET_WEATHER_FORECAST
                SourceOfLaunch.WIDGET_ARTICLE_LIST -> SourceOfLaunch.WIDGET_ARTICLE_LIST
                SourceOfLaunch.WIDGET_HOURLY_TEMPERATURE_GRAPH -> SourceOfLaunch.WIDGET_HOURLY_TEMPERATURE_GRAPH
                SourceOfLaunch.WIDGET_CURRENT_WEATHER_INFORMATION -> SourceOfLaunch.WIDGET_CURRENT_WEATHER_INFORMATION
                SourceOfLaunch.NOTIFICATION_WEATHER_FORECAST -> SourceOfLaunch.NOTIFICATION_WEATHER_FORECAST
                SourceOfLaunch.NOTIFICATION_AMAGUMO -> SourceOfLaunch.NOTIFICATION_AMAGUMO
                SourceOfLaunch.NOTIFICATION_TEMP_DIFF -> SourceOfLaunch.NOTIFICATION_TEMP_DIFF

                else -> SourceOfLaunch.UNKNOWN
            }
        }
    }

    Timber.d("checkWasLaunchedFrom() $calledFrom result = $result")

    return result
}

internal fun hasLocationPermission(context: Context): Boolean {
    // From Android 10 only background location is checked, not fine or coarse. Below it the call
    // goes to hasFineOrCoarseLocation, which on those versions requires both: API 28 is below S,
    // so hasAllPermissions(fine, coarse).
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        hasAllPermissions(
            context,
            ACCESS_BACKGROUND_LOCATION
        )
    else
        hasFineOrCoarseLocation(context)
}

internal fun hasFineOrCoarseLocation(context: Context): Boolean {
    // From Android 12 the user may grant approximate location alone, so either permission is
    // enough; earlier versions need both granted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        hasAnyPermission(
            context,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION
        )
    else
        hasAllPermissions(
            context,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION
        )
}

internal fun hasNotificationPermission(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        hasAllPermissions(
            context,
            POST_NOTIFICATIONS
        )
    else
        true

/**
 * すべてのパーミッションが許可されているかチェックする
 * @param context [Context]
 * @param permissions チェックしたいすべてのパーミッション
 * @return すべてのパーミッションが許可されているかどうか
 */
internal fun hasAllPermissions(
    context: Context,
    vararg permissions: String
): Boolean {
    // Returns at the first permission not granted, which includes PermissionChecker's app-op
    // denial; an empty list gives true.
    permissions.forEach { perm ->
        if (PermissionChecker.checkSelfPermission(
                context,
                perm
            )
            != PermissionChecker.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

/**
 * いずれかのパーミッションでも許可されているかチェックする
 * @param context [Context]
 * @param permissions チェックしたいいずれかのパーミッション
 * @return いずれかが許可されているかどうか
 */
internal fun hasAnyPermission(
    context: Context,
    vararg permissions: String
): Boolean {
    // Returns at the first granted permission; an empty list gives false.
    permissions.forEach { perm ->
        if (PermissionChecker.checkSelfPermission(
                context,
                perm
            )
            == PermissionChecker.PERMISSION_GRANTED
        ) {
            return true
        }
    }
    return false
}

/**
 * S is API level 31.
 */
internal fun isAndroid12OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
