/*
 * Reads the membership content list from Firebase Remote Config as JSON and builds a
 * MembershipContentModel from it: banner lists for before and after login, plus an optional daily
 * weather check campaign. read fetches and activates the config on the IO dispatcher, then reads
 * the string under the MEMBER_SHIP_CONTENT_LIST key. It parses that string with Gson and hands the
 * result to toMembershipContentModel, which maps each entry through the other converters. A banner
 * with an unknown content type is logged and dropped. Other problems, such as an empty string or a
 * date that does not fit the pattern, surface as a failed Result.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.MembershipContentModel
import jwa.or.jp.valnoria.others.model.data.MembershipContentType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.remoteconfig.data.MembershipContentRemoteConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * 会員コンテンツリポジトリ
 * @see MembershipContentRepository 会員コンテンツリポジトリ
 */
internal class MembershipContentRepositoryImpl: MembershipContentRepository {

    /**
     * リモートコンフィグからデータを変換したJSONを解析
     */
    private val gson = Gson()

    companion object {
        // Every start and end date in the config must match this pattern: an eight-digit
        // year-month-day, a space, then the hour and minute on a 24-hour clock.
        private const val DATE_FORMAT = "yyyyMMdd HH:mm"
    }

    /**
     * DailyWeatherCheckCampaignInformationRemoteConfigDataからDailyWeatherCheckCampaignInformationModelへの変換
     * @param data 変換元データ
     * @return 変換後データ
     */
    private fun toDailyWeatherCheckCampaignInformationModel(
        data: MembershipContentRemoteConfigData.DailyWeatherCheckCampaignInformationRemoteConfigData,
    ): MembershipContentModel.DailyWeatherCheckCampaignInformationModel =
        MembershipContentModel.DailyWeatherCheckCampaignInformationModel(
            data.image,
            toLocalDateTime(data.startDate),
            toLocalDateTime(data.endDate)
        )

    /**
     * 変換先の日時フォーマットに変換
     * @param s 変換元日時文字列
     * @return 変換後日時
     */
    private fun toLocalDateTime(s: String): LocalDateTime {
        // A string that does not match DATE_FORMAT throws, and nothing between here and read
        // catches it. So one bad date in any entry fails the whole read instead of dropping just
        // that entry.
        return LocalDateTime.parse(
            s,
            DateTimeFormatter.ofPattern(DATE_FORMAT)
        )
    }

    /**
     * MembershipContentInformationRemoteConfigDataからMembershipContentInformationModelへ変換
     * @param data 変換元データ
     * @return 変換後データ
     */
    private fun toMembershipContentInformationModel(
        data: MembershipContentRemoteConfigData.MembershipContentInformationRemoteConfigData,
    ): MembershipContentModel.MembershipContentInformationModel? {
        // --- MembershipContentTypeの解析 ---
        // 未知のタイプの場合は無視する
        val resultMembershipContentType = runCatching {
            // Any exception from fromValue is treated as an unknown type. That turns it into a
            // skip for this one entry rather than a failure for the whole list.
            MembershipContentType.fromValue(data.contentType)
        }
        return if (resultMembershipContentType.isSuccess) {
            val type = resultMembershipContentType.getOrThrow()

            // --- 変換処理 ---
            MembershipContentModel.MembershipContentInformationModel(
                UUID.randomUUID().toString(), // データには含まれないためランダムなUUIDを登録
                type, // MembershipContentType
                data.bannerImage,
                MembershipContentModel.ImageSize(
                    data.bannerImageWidth,
                    data.bannerImageHeight,
                ),
                data.bannerLink,
                toLocalDateTime(data.startDate),
                toLocalDateTime(data.endDate),
            )
        } else {
            Timber.w("Ignore unknown membership content type: ${data.contentType}")
            // Returning null lets mapNotNull in toMembershipContentModel drop this banner while
            // keeping the others in the same list.
            null
        }
    }

    /**
     * MembershipContentRemoteConfigDataからMembershipContentModelへの変換
     * @param data 変換元データ
     * @return 変換後データ
     */
    private fun toMembershipContentModel(
        data: MembershipContentRemoteConfigData,
    ): MembershipContentModel {

        // --- 変換処理 ---
        return MembershipContentModel(
            beforeLogin = data.beforeLogin.mapNotNull(::toMembershipContentInformationModel),
            afterLogin = data.afterLogin.mapNotNull(::toMembershipContentInformationModel),
            dailyWeatherCheckCampaign = data.dailyWeatherCheckCampaign?.run(
                ::toDailyWeatherCheckCampaignInformationModel
            )
        )
    }

    /**
     * 会員コンテンツを取得
     * @return 会員コンテンツ
     */
    override suspend fun read(): Result<MembershipContentModel> {
        // runCatching turns anything thrown in this block into Result.failure. That covers a
        // failed fetch or activation, the empty check, Gson parse errors and date parse errors.
        return runCatching {
            withContext(Dispatchers.IO) {
                // Fetch and activation must finish before getString, so the values read below are
                // the newly activated ones. The Boolean only says whether fetched values were
                // activated, and it is just logged.
                val result = Firebase.remoteConfig.fetchAndActivate().await()
                Timber.d("Firebase Remote Config updated: $result")

                // リモートコンフィグから会員コンテンツを取得
                val json = Firebase.remoteConfig.getString(
                    FirebaseManager.eRemoteConfigKey.MEMBER_SHIP_CONTENT_LIST.getKeyString()
                )
                // Checked before parsing, so a key with no value ends as a clear failure rather
                // than reaching Gson without JSON.
                if (json.isEmpty()) throw IllegalArgumentException("Campaign data is empty")
                // The shared gson instance parses the whole document at once. The campaign part is
                // optional and is converted only when present.
                val data: MembershipContentRemoteConfigData =
                    gson.fromJson(json, MembershipContentRemoteConfigData::class.java)

                // モデルに変換
                toMembershipContentModel(data)
            }
        }
    }
}
