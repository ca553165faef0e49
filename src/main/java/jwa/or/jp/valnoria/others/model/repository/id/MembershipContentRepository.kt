/*
 * Suspend contract that reads one MembershipContentModel, wrapped in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import jwa.or.jp.valnoria.others.model.data.MembershipContentModel

interface MembershipContentRepository {
    suspend fun read(): Result<MembershipContentModel>
}
