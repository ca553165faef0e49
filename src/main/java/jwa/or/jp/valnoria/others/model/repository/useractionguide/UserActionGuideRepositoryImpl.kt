/*
 * Reads and clears a user action guide's shown flag through UserActionGuide, keyed by the guide
 * type's appealKey.
 */
package jwa.or.jp.valnoria.others.model.repository.useractionguide

import android.content.Context

import app.guide.SwitchState
import app.guide.UserActionGuide

import jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide.UserActionGuideType

class UserActionGuideRepositoryImpl(private val context: Context) : UserActionGuideRepository {
    override suspend fun delete(type: UserActionGuideType): Result<Unit> {
        // A type with no appealKey fails fast with IllegalStateException before UserActionGuide is
        // touched, and read does the same.
        val key = type.appealKey ?: return Result.failure(IllegalStateException("Preference key is null"))
        return runCatching {
            UserActionGuide.clear(key, context)
        }
    }

    override suspend fun read(type: UserActionGuideType): Result<SwitchState> {
        val key = type.appealKey ?: return Result.failure(IllegalStateException("Preference key is null"))
        return runCatching {
            // The isShown result is passed to SwitchState.fromDisabled as its disabled flag.
            SwitchState.fromDisabled(UserActionGuide.isShown(key, context))
        }
    }
}
