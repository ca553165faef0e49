/*
 * Holds campaign banner data for before and after a diagnosis, and either side may be null.
 */
package app.eltavik

import java.time.LocalDateTime

data class MybousaiCampaignModel(
    val beforeDiagnosis: MybousaiCampaignInformationModel?,
    val afterDiagnosis: MybousaiCampaignInformationModel?,
) {
    /**
     * A banner's image, declared size and link, shown within a start and end LocalDateTime that
     * carries no time zone.
     */
    data class MybousaiCampaignInformationModel(
        val bannerImageUrl: String,
        val bannerImageSize: ImageSize,
        val bannerLink: String,
        val startDateTime: LocalDateTime,
        val endDateTime: LocalDateTime,
    ) {
        data class ImageSize(
            val width: Int,
            val height: Int,
        )
    }
}
