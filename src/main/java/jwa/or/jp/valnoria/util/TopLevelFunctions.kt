/*
 * Permission checks built on PermissionChecker: one requires every listed permission, one accepts
 * any, and the location check picks between them by Android version.
 */
package jwa.or.jp.valnoria.util

import android.Manifest
import android.content.Context
import android.os.Build

import androidx.core.content.PermissionChecker

/**
 * Returns false at the first permission not granted; with no permissions passed the loop never
 * runs and the result is true.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean {
    for (p in permissions) {
        if (PermissionChecker.checkSelfPermission(context, p) != PermissionChecker.PERMISSION_GRANTED)
            return false
    }
    return true
}
/**
 * Returns true at the first granted permission; with no permissions passed the result is false.
 */
fun hasPermissionsAny(context: Context, vararg permissions: String): Boolean {
    for (p in permissions) {
        if (PermissionChecker.checkSelfPermission(context, p) == PermissionChecker.PERMISSION_GRANTED)
            return true
    }
    return false
}

fun hasLocationPermission(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Android 12以降は精密位置と近似位置のどちらかが許可されているか確認する
        hasPermissionsAny(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    } else {
        // Android 12未満は精密位置と近似位置のどちらも許可されているか確認する
        hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
