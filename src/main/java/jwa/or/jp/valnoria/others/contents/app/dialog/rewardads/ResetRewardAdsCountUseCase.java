/*
 * Use case that takes a ZonedDateTime and hands it, with the coroutine continuation, to the
 * hide-ads reward repository's resetCountIfNeeded, and returns that call's result, a Boolean and
 * ZonedDateTime pair.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads;

import androidx.compose.runtime.internal.StabilityInferred;

import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository;
import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

// 広告を見た回数カウントリセット用
@Metadata
@StabilityInferred(parameters = 0)
public final class ResetRewardAdsCountUseCase implements UseCase<ZonedDateTime, Pair<? extends Boolean, ? extends ZonedDateTime>> {

    private HideAdsRewardRepository hideAdsRewardRepository;

    @Override
    public Object execute(ZonedDateTime zonedDateTime, Continuation continuation) {
        // Whether a reset happens is decided inside the repository; this method adds no check of
        // its own.
        return hideAdsRewardRepository.resetCountIfNeeded(zonedDateTime , continuation);
    }
}
