package dailycheck.ui

/**
 * キャンペーンバナーUIモデル
 * @param imageUrl バナー画像URL
 * @param imageWidth バナー画像の幅
 * @param imageHeight バナー画像の高さ
 * @param bannerLink バナーのリンク先URL
 */
data class DailyWeatherCheckCampaignBannerUiModel(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val bannerLink: String,
)
