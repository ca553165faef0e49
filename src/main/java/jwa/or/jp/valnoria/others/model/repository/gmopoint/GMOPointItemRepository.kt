/*
 * Suspend contract that reads a list of item models wrapped in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.gmopoint

import jwa.or.jp.valnoria.others.model.data.GMOPointItemModel

interface GMOPointItemRepository {
    suspend fun read(): Result<List<GMOPointItemModel>>
}
