/*
 * Passes the activity and its binding to the point registration guide's suspending step-two check.
 */
package jwa.or.jp.valnoria.contents.forecast

import jwa.or.jp.valnoria.contents.guides.PointRegistrationGuide

internal suspend fun drawerOpenedStep2(activity: MainActivity) {
    PointRegistrationGuide.startStep2IfConditionsWasMet(
        activity,
        activity.binding
    )
}
