package app.ui.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util.isDarkMode as contextIsDarkMode

/** The device checks that the widgets and analytics make through one object. */
object ConnectivityChecker {
    /** Whether the active network can reach the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether the context's configuration is in night (dark) mode. */
    fun isDarkMode(context: Context): Boolean = context.contextIsDarkMode
}
