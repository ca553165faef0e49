package jwa.or.jp.valnoria.others.model.repository.config

import app.theme.DisplayDecision

/**
 * Whether the background jack is shown.
 */
interface BackgroundJackDisplayRepository {
    suspend fun read(): Result<DisplayDecision>

    suspend fun update(decision: DisplayDecision): Result<Unit>
}
