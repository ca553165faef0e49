/*
 * Suspend contract that reads one TenkijpMemberBalanceModel, wrapped in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import jwa.or.jp.valnoria.others.model.data.TenkijpMemberBalanceModel

interface TenkijpMemberBalanceRepository {
    suspend fun read(): Result<TenkijpMemberBalanceModel>
}
