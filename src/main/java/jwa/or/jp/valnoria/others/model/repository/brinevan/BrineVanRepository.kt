package jwa.or.jp.valnoria.others.model.repository.brinevan

import brinevan.BrineVanModel

/**
 * The background jack (brine van) campaign for the user's prefecture.
 */
internal interface BrineVanRepository {
    suspend fun read(): Result<BrineVanModel>
}
