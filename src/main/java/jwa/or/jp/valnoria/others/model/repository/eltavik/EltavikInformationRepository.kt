/*
 * Takes no arguments, and the single information model comes back inside a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.eltavik

import app.eltavik.EltavikInformationModel

/**
 * Hazard diagnosis information.
 */
interface EltavikInformationRepository {
    suspend fun read(): Result<EltavikInformationModel>
}
