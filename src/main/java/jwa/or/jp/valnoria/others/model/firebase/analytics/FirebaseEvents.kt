package jwa.or.jp.valnoria.others.model.firebase.analytics

import android.os.Bundle

/**
 * Firebase Analytics events sent through FirebaseManager.sendEvent. The logged name is the
 * constant name in lower case, e.g. OPEN_PUSH is sent as "open_push".
 */
enum class FirebaseEvents {
    LAUNCH,
    LAUNCHED,
    CLOSE_TERM_OF_USE,
    COMPLETE_TERM_OF_USE,
    FINISH_TUTORIAL,
    OPEN_POINT_LIST,
    OPEN_MENU,
    OPEN_RADAR,
    OPEN_WEB,
    OPEN_SEARCH,
    OPEN_LIVE,
    OPEN_PUSH,
    ADD_POINT_COMPLETE,
    ADD_INDEXES_COMPLETE,
    READY_FIAM,
    SELECT_CONTENT,
    SUBSCRIBED_TENKIJP_LITEPLAN_MONTHLY,
    MEMBERSHIP_REGISTRATION_COMPLETED,
    MEMBERSHIP_LOGIN_COMPLETED,
    MEMBERSHIP_LOGOUT_COMPLETED,
    MEMBERSHIP_CANCELLATION_COMPLETED;

    val eventName: String get() = name.lowercase()

    /**
     * The parameters every send of this event starts from: a new Bundle each call, since the
     * sender adds its own entries to it.
     */
    fun getBaseParams(): Bundle = Bundle()
}
