/*
 * Fetches live radar image data at three levels (the whole country, an area and a prefecture) and
 * packs each response into a six-slot image set. `read` makes three suspend requests through the
 * same API, one after another, then converts each response's image list with `toImageModel`. Any
 * exception thrown by a request becomes a failed `Result` through `runCatching`. A list of the
 * wrong length does not fail the call; it only leaves that level's slot null.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast.amedas

import jwa.or.jp.valnoria.data.api.each.TenkijpLivedRadarDataApi
import jwa.or.jp.valnoria.data.api.each.TenkijpLivedRadarRequest
import jwa.or.jp.valnoria.data.apidata.LiveRadarData
import jwa.or.jp.valnoria.domain_model.location.PrefectureType
import unnamed.AmedasRadarRepository
import unnamed.AreaCode
import jwa.or.jp.valnoria.util.log.Logger
import unnamed.RadarImageSet
import unnamed.RadarImages

class AmedasRadarRepositoryImpl(
    private val tenkijpLivedRadarDataApi: TenkijpLivedRadarDataApi
) : AmedasRadarRepository {

    companion object {
        /**
         * The six constructor arguments of `RadarImageSet` are filled by position, so the list
         * must hold exactly this many entries.
         */
        private const val REQUIRED_IMAGE_COUNT = 6
    }

    /**
     * Returns null instead of throwing, so one malformed level does not discard the other two
     * levels in `read`.
     */
    private fun toImageModel(imageDataListWrapper: LiveRadarData.ImageDataListWrapper): RadarImageSet? {
        if (imageDataListWrapper.imageDataList.size != REQUIRED_IMAGE_COUNT) {
            Logger.e("ImageDataList size must be $REQUIRED_IMAGE_COUNT, but was ${imageDataListWrapper.imageDataList.size}")
            return null
        }
        // The list is passed in reverse order: element 5 becomes the first argument and element 0
        // the last.
        return RadarImageSet(
            imageDataListWrapper.imageDataList[5].url,
            imageDataListWrapper.imageDataList[4].url,
            imageDataListWrapper.imageDataList[3].url,
            imageDataListWrapper.imageDataList[2].url,
            imageDataListWrapper.imageDataList[1].url,
            imageDataListWrapper.imageDataList[0].url
        )
    }

    /**
     * If any request throws, the requests after it are not made and the whole call returns a
     * failure.
     */
    override suspend fun read(areaCode: AreaCode, type: PrefectureType): Result<RadarImages> = runCatching {
        val japanDataResponse =
            tenkijpLivedRadarDataApi.request(TenkijpLivedRadarRequest.JapanDetail)
        val areaDataResponse =
            tenkijpLivedRadarDataApi.request(TenkijpLivedRadarRequest.AreaDetail(areaCode.code))
        val prefectureDataResponse =
            tenkijpLivedRadarDataApi.request(TenkijpLivedRadarRequest.PrefectureDetail(type.id))
        RadarImages(
            toImageModel(japanDataResponse.imageDataListWrapper),
            toImageModel(areaDataResponse.imageDataListWrapper),
            toImageModel(prefectureDataResponse.imageDataListWrapper)
        )
    }
}
