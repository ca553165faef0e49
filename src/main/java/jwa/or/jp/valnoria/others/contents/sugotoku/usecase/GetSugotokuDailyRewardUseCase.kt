/*
 * Fetches the daily reward through the repository and maps it to the dialog content model,
 * wrapping any failure in a Result. It first reads the stored ID and then calls the reward API
 * with it; if either value is null, the call stops.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.usecase

import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepository

/**
 * すごとく特典取得のAPIを叩くUseCaseの実装
 */
class GetSugotokuDailyRewardUseCaseImpl(
    private val sugotokuRepository: SugotokuRepository,
): SugotokuStateUseCase {
    /**
     * input is Unit because the ID comes from the repository, not from the caller.
     */
    override suspend fun execute(input: Unit): Result<AcquireDPoint> {
        // runCatching turns the error() calls below, and any exception thrown by the repository,
        // into Result.failure instead of letting them propagate.
        return runCatching {
            val data = fetchDailyRewardData()
            // The API's title and description become the dialog's title and message.
            AcquireDPoint(
                imageUrl = data.imageUrl,
                title = data.title,
                message = data.description,
            )
        }
    }

    // すごとくのdポイント取得APIを叩く
    private suspend fun fetchDailyRewardData(): SugotokuRewardData {
        // すごとくIDを取得
        val sugotokuId = sugotokuRepository.getId() ?: error("Sugotoku ID is null.")
        // すごとく特典取得APIを叩く
        return sugotokuRepository.getDailyReward(sugotokuId) ?: error("Sugotoku daily reward is null.")
    }
}
