/*
 * Requests the in-house advertisement through its API and converts it into a TenkiAdvertisement.
 * Blank links are reported through ErrorLogger and the ad is dropped as null.
 */
package jwa.or.jp.valnoria.data.repository.tenkiads

import jwa.or.jp.valnoria.data.api.each.InHouseAdsDataApi
import jwa.or.jp.valnoria.data.apidata.InHouseAdsData
import jwa.or.jp.valnoria.contents.forecast.ErrorLogger
import unnamed.TenkiAdvertisement
import unnamed.TenkiAdvertisementRepository

class TenkiAdvertisementRepositoryImpl(
    private val inHouseAdsDataApi: InHouseAdsDataApi
) : TenkiAdvertisementRepository {

    /**
     * A blank URL gives success(null), while request errors give failure, so callers must handle
     * both outcomes.
     */
    override suspend fun read(): Result<TenkiAdvertisement?> = try {
        val response = inHouseAdsDataApi.request(Unit)
        Result.success(response.toDomain())
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * imageUrl is checked before url, so when both are blank only the image message is logged;
     * title and body pass through unchecked.
     */
    private fun InHouseAdsData.toDomain(): TenkiAdvertisement? {
        if (imageUrl.isBlank()) {
            ErrorLogger.log("imageUrl is blank")
            return null
        }
        if (url.isBlank()) {
            ErrorLogger.log("advertisementUrl is blank")
            return null
        }
        return TenkiAdvertisement(title = title, body = body, imageUrl = imageUrl, url = url)
    }
}
