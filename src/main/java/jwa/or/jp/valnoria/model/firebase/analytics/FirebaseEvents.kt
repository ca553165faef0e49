/*
 * Defines the analytics events the app logs, each constant pairing an event name with a Bundle of
 * base parameters. Each name is the constant's own name lowercased, so OPEN_MENU logs as
 * "open_menu". LAUNCH fills its parameters from current device and app state as 1/0 integers,
 * while every other constant keeps one empty Bundle made when the enum is initialized.
 */
package jwa.or.jp.valnoria.model.firebase.analytics

import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.util.IndexesBatchManager
import jwa.or.jp.valnoria.util.Utils

enum class FirebaseEvents {
    LAUNCH {
        // Renaming a constant changes the logged event name, since the name comes from the
        // constant itself.
        override val eventName = name.lowercase()
        // This Bundle is built anew at each read, so the three flags record state at that
        // moment. Reading it needs MyApp.instance ready. Every read returns a fresh
        // mutable Bundle.
        override val baseParams: Bundle
            get() = Bundle().apply {
            // Flags are stored as Int 1 or 0, not Boolean; for example, location enabled gives
            // is_gps_enabled = 1.
            val isLocationPermissionEnabled = run {
                if (Utils.isLocationEnabled()) 1 else 0
            }
            val isNotificationEnabled = run {
                // Asks whether notifications from this app are allowed at the system level.
                val managerCompat = NotificationManagerCompat.from(MyApp.instance)
                if (managerCompat.areNotificationsEnabled()) 1 else 0
            }
            putInt("is_gps_enabled", isLocationPermissionEnabled)
            // IndexesBatchManager.get yields a Boolean here, mapped to 1 or 0 the same way.
            putInt("is_indexes_batch", IndexesBatchManager.get(MyApp.instance).let {
                if (it) 1 else 0
            })
            putInt("is_push_enabled", isNotificationEnabled)
        }
    },
    FETCH_GPS {
        override val eventName = name.lowercase()
        // This Bundle is created once and returned on every read, so anything a caller puts into
        // it stays for later events of this type.
        override val baseParams = Bundle()
    },
    OPEN_TERM_OF_USE {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    CLOSE_TERM_OF_USE {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    COMPLETE_TERM_OF_USE {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    OPEN_TUTORIAL {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    FINISH_TUTORIAL {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    OPEN_POINT_LIST {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    OPEN_INDEXES_LIST {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    OPEN_MENU {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    OPEN_RADAR {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    OPEN_WEB {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    OPEN_SEARCH {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    OPEN_LIVE {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    ADD_POINT_COMPLETE {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    ADD_INDEXES_COMPLETE {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    READY_FIAM {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    },
    SELECT_CONTENT {
        override val eventName = name.lowercase()
        override val baseParams = Bundle()
    }
    /**
     * The semicolon ends the constant list so the abstract members can follow.
     */
    ;

    /**
     * Each constant must override both members, since the enum gives no defaults.
     */
    abstract val eventName: String
    abstract val baseParams: Bundle
}
