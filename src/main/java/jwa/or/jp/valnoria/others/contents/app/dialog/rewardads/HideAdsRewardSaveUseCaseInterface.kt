package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import jwa.or.jp.valnoria.others.model.usecase.UseCase

import org.threeten.bp.ZonedDateTime

/**
 * 広告を非表示にする報酬を獲得したときに呼び出すユースケースです
 */
interface HideAdsRewardSaveUseCaseInterface: UseCase<ZonedDateTime, Unit> {

}
