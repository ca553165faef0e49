/*
 * Reads a diagnosis state from a URL the caller supplies, wrapped in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.eltavik

import app.eltavik.DiagnosisState

/**
 * Hazard diagnosis results.
 */
interface EltavikDiagnosisResultRepository {
    suspend fun read(url: String): Result<DiagnosisState>
}
