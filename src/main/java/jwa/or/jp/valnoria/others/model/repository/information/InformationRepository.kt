/*
 * Unlike the paged earthquake read, takes no page and returns one list in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.information

import app.information.InformationModel

/**
 * App notices.
 */
interface InformationRepository {
    suspend fun read(): Result<List<InformationModel>>
}
