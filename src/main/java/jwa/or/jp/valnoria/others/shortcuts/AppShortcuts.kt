/*
 * Clears all of the app's dynamic launcher shortcuts by setting an empty list through the system
 * ShortcutManager; the !! throws if the service is unavailable.
 */
package jwa.or.jp.valnoria.others.shortcuts

import android.app.Application
import android.content.pm.ShortcutManager

import androidx.core.content.ContextCompat

object AppShortcuts {

    fun setup(app: Application) {
        val shortcutManager: ShortcutManager = ContextCompat.getSystemService(app, ShortcutManager::class.java)!!
        shortcutManager.dynamicShortcuts = listOf()
    }
}
