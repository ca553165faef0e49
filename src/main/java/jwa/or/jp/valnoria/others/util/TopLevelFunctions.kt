/*
 * Works out how an Intent started the app and answers runtime-permission questions.
 * checkWasLaunchedFrom reads the Intent's categories, its action and the Navigation deep-link
 * extras bundle to return a SourceOfLaunch. The permission helpers wrap PermissionChecker and
 * choose an all-or-any rule by SDK level.
 */
package jwa.or.jp.valnoria.others.util

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.PermissionChecker

import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.getEnum

import timber.log.Timber

/**
 * A launcher Intent maps to LAUNCHER_ICON unless its nested deep-link bundle holds a launchFrom
 * enum. Only three widget and notification values pass through; any other value becomes UNKNOWN.
 * Example: a launcher Intent whose bundle holds NOTIFICATION_AMAGUMO returns NOTIFICATION_AMAGUMO.
 */
fun checkWasLaunchedFrom(intent: Intent, calledFrom: String = ""): SourceOfLaunch {
    val categories = intent.categories
    val intentAction = intent.action
    val extras = intent.extras

    Timber.d("checkWasLaunchedFrom() $calledFrom categories = $categories")
    Timber.d("checkWasLaunchedFrom() $calledFrom intentAction = $intentAction")
    Timber.d("checkWasLaunchedFrom() $calledFrom bundle null = ${extras == null}")

    val result = when {
        categories?.contains(Intent.CATEGORY_LAUNCHER) == true -> {
            Timber.d("checkWasLaunchedFrom() $calledFrom LAUNCHER")

            // launcher SourceOfLaunch
            Timber.d("checkWasLaunchedFrom() $calledFrom hasDeepLink = ${extras?.containsKey("android-support-nav:controller:deepLinkExtras")}")
            // This value is only logged. The when below reads the bundle again to choose the
            // result.
            val launchFrom: SourceOfLaunch? = extras?.getBundle("android-support-nav:controller:deepLinkExtras")?.getEnum("launchFrom", SourceOfLaunch::class.java)
            Timber.d("checkWasLaunchedFrom() $calledFrom launchFrom = $launchFrom")

            when {
                extras == null -> SourceOfLaunch.LAUNCHER_ICON
                extras.containsKey("android-support-nav:controller:deepLinkExtras").not() -> SourceOfLaunch.LAUNCHER_ICON
                extras.getBundle("android-support-nav:controller:deepLinkExtras")!!.containsKey("launchFrom").not() -> {
                    SourceOfLaunch.LAUNCHER_ICON
                }
                else -> when(extras.getBundle("android-support-nav:controller:deepLinkExtras")!!.getEnum("launchFrom", SourceOfLaunch::class.java)) {
                    SourceOfLaunch.WIDGET_WEATHER_FORECAST -> SourceOfLaunch.WIDGET_WEATHER_FORECAST
                    SourceOfLaunch.NOTIFICATION_WEATHER_FORECAST -> SourceOfLaunch.NOTIFICATION_WEATHER_FORECAST
                    SourceOfLaunch.NOTIFICATION_AMAGUMO -> SourceOfLaunch.NOTIFICATION_AMAGUMO
                    else -> SourceOfLaunch.UNKNOWN
                }
            }
        }
        // This is checked only when the LAUNCHER category is absent, so a configure Intent that
        // also carries that category is classified by the branch above.
        intentAction == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE -> SourceOfLaunch.WIDGET_CONFIGURE_WEATHER_FORECAST
        else -> SourceOfLaunch.UNKNOWN
    }
    Timber.d("checkWasLaunchedFrom() $calledFrom result = $result")
    return result
}

/**
 * An empty permission list returns true, because all() over no elements is true.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
    PermissionChecker.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * An empty permission list returns false, because any() over no elements is false.
 */
fun hasPermissionsAny(context: Context, vararg permissions: String): Boolean = permissions.any {
    PermissionChecker.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * From Android 12 the user may grant only approximate location, so either permission is enough.
 * Below that version, both are required.
 */
fun hasLocationPermission(context: Context): Boolean = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    hasPermissionsAny(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
} else {
    hasPermissions(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

/**
 * POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions always
 * report true.
 */
fun hasNotificationPermission(context: Context): Boolean = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)
} else true

fun isAndroid12OrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
