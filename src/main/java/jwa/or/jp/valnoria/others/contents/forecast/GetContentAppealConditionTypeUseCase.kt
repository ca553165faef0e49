/*
 * Picks which appeal content, if any, to show on the current launch. execute refreshes the
 * condition repository and reads the launch count. It first matches an EXACT condition, and
 * otherwise takes the matching INTERVAL condition with the smallest priority value. The chosen
 * type is then filtered: LITE_PLAN is dropped when the lite plan is already subscribed, MEMBERSHIP
 * is dropped when the register period is current or an account identifier exists, and STORE_REVIEW
 * passes through unchanged. Any exception thrown along the way is caught by runCatching and
 * returned as a failed Result.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.content.Context
import app.util.ShareImages
import auth.platform.PlatformHolder
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCase
import jwa.or.jp.valnoria.others.model.data.ConditionType
import jwa.or.jp.valnoria.others.model.data.ContentType
import jwa.or.jp.valnoria.others.model.repository.data.ContentAppealConditionRepository
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import jwa.or.jp.valnoria.others.model.repository.nob.NumberOfBootingRepository
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * 起動回数の条件に応じて表示するアピールコンテンツの種類を取得するUseCase。
 */
class GetContentAppealConditionTypeUseCase(
    private val contentAppealConditionRepository: ContentAppealConditionRepository,
    private val checkLitePlanSubscriptionUseCase: CheckLitePlanSubscriptionUseCase
) : UseCase<Context, Result<ContentType?>> {
    /**
     * getOrThrow rethrows a failed subscription check, and execute's runCatching turns that into a
     * failed Result rather than showing the plan.
     */
    private suspend fun getContentTypeIfNotSubscribed(contentType: ContentType): ContentType? =
        if (checkLitePlanSubscriptionUseCase.execute(Unit).getOrThrow()) {
            // すでに課金している場合はnull
            null
        } else {
            // 未課金の場合はarg
            contentType
        }

    private suspend fun getContentTypeIfNotTenkijpIdLoggedIn(
        contentType: ContentType,
        context: Context
    ): ContentType? {
        // MembershipServerInfoRepositoryを参照
        val contents = MembershipServerInfoRepository.dataFlow.first()?.contents
        // If the period check throws, this counts as outside the period and the login check decides
        // instead.
        val isWithinPeriod = runCatching {
            ShareImages.isNowWithin(
                contents?.register?.startDate, contents?.register?.endDate
            )
        }.getOrDefault(false)

        // The period check is decided before login state, so inside the period null is returned
        // even when no account is signed in.
        return if (isWithinPeriod) {
            // 登録のメンテナンス期間中はnull
            null
        } else {
            if (SecureAccountStorage.getCurrentAccountIdentifier(context) != null) {
                // てんきIDにログイン済みの場合はnull
                null
            } else {
                contentType
            }
        }
    }

    override suspend fun execute(context: Context): Result<ContentType?> = runCatching {
        // This sits inside runCatching, so on Sugotoku the call returns Result.failure holding an
        // IllegalArgumentException instead of throwing to the caller.
        require(!PlatformHolder.isSugotoku()) { "Execution is not allowed for Sugotoku" }
        // データを取得
        contentAppealConditionRepository.fetchData()
        // The read happens after fetchData. If the flow emits null or ends without a value, the
        // result is a failure.
        val contentAppealConditionList =
            contentAppealConditionRepository.dataFlow.firstOrNull()
                ?: throw IllegalStateException("ContentAppealConditionList is empty")
        val numberOfBooting = NumberOfBootingRepository.getInstance().findAllVersionNob().numberOfBooting

        // 以下のロジックは
        // 1.直接的な起動回数を発火条件としたcontentを優先する。
        // 2.間接的な起動回数の発火条件とするんだったら、priorityを使う。
        // 3.起動回数は特定の数値間隔で発火するので直接的な条件と間隔的な条件が重なる場合は、直接的な条件を優先する。
        // 4.間隔的な条件はnobから取得した起動回数を余剰なく割り切れる数値を発火条件とする。例 5で設定してたら、5,10,15の時に発火
        // 5.条件に合致するものが存在しなかったらnull
        val contentType =
            (contentAppealConditionList.contentAppealConditions.firstOrNull {
                it.conditionType == ConditionType.EXACT && numberOfBooting == it.value
            } ?: contentAppealConditionList.contentAppealConditions.filter {
                // Example: a count of 10 with INTERVAL 5 (priority 2) and INTERVAL 2 (priority 1)
                // picks the priority-1 entry, and an EXACT 10 condition would be chosen over both.
                it.conditionType == ConditionType.INTERVAL && numberOfBooting % it.value == 0
            }.minByOrNull { it.priority })?.contentType

        when (contentType) {
            ContentType.LITE_PLAN -> {
                getContentTypeIfNotSubscribed(contentType)
            }

            ContentType.MEMBERSHIP -> {
                getContentTypeIfNotTenkijpIdLoggedIn(contentType, context)
            }
            // いつでも表示
            ContentType.STORE_REVIEW -> contentType
            // When no condition matches, the result is a success holding null.
            null -> null
        }
    }
}
