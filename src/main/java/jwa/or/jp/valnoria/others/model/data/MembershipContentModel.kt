/*
 * Holds the membership banners shown before and after login, plus an optional daily weather check
 * campaign. Each banner and the campaign decides whether it is shown by comparing the current
 * local time with its own start and end dates. Both isDistributed methods call LocalDateTime.now()
 * on every call, so their results change as time passes and are never cached.
 */
package jwa.or.jp.valnoria.others.model.data

import java.time.LocalDateTime

data class MembershipContentModel(
    val beforeLogin: List<MembershipContentInformationModel>,
    val afterLogin: List<MembershipContentInformationModel>,
    val dailyWeatherCheckCampaign: DailyWeatherCheckCampaignInformationModel?
)
{
    data class ImageSize(
        val width: Int,
        val height: Int
    )

    data class MembershipContentInformationModel(
        val id: String,
        val membershipContentType: MembershipContentType,
        val bannerImageURL: String,
        val bannerImageSize: ImageSize,
        val bannerLink: String?,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime
    )
    {
        /**
         * 現在の日時がバナーが配信される日時かを確認する.
         * 配信される場合はtrue配信されない場合はfalseを返す
         *
         * @return バナー配信判定
         */
        fun isDistributed(): Boolean = LocalDateTime.now().let { now ->
            if(now < startDate || endDate < now) {
                // Both bounds are inclusive: with startDate 10:00 and endDate 12:00, the banner is
                // distributed at exactly 10:00 and 12:00 but not at 12:00:01.
                return@let false
            }
            return@let true
        }
    }

    /**
     * デイリー天気チェックキャンペーン情報
     *
     * @property imageURL 画像URL
     * @property startDate キャンペーン開始日時
     * @property endDate キャンペーン終了日時
     */
    data class DailyWeatherCheckCampaignInformationModel(
        val imageURL: String,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime
    )
    {
        /**
         * 現在の日時がキャンペーン配信期間内かを確認する.
         * 配信される場合はtrue配信されない場合はfalseを返す
         *
         * @return キャンペーン配信判定
         */
        fun isDistributed(): Boolean = LocalDateTime.now().let { now ->
            if(now < startDate || endDate < now) {
                // If endDate is before startDate, every time is either before the start or after
                // the end, so this always returns false.
                return@let false
            }
            return@let true
        }
    }

}
