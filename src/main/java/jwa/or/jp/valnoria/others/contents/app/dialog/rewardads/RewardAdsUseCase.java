/*
 * Contract for a use case that takes a ZonedDateTime and yields only Unit, so callers run it for
 * its effect.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads;

import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;
import kotlin.Unit;

import org.threeten.bp.ZonedDateTime;

@Metadata
public interface RewardAdsUseCase extends UseCase<ZonedDateTime, Unit> {

}
