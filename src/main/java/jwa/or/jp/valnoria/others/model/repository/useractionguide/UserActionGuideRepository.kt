/*
 * Suspend contract keyed by UserActionGuideType. read returns that guide's SwitchState, delete
 * takes the same key, and both return a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.useractionguide

import app.guide.SwitchState

import jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide.UserActionGuideType

interface UserActionGuideRepository {

    suspend fun read(guideType: UserActionGuideType): Result<SwitchState>

    suspend fun delete(guideType: UserActionGuideType): Result<Unit>

}
