/*
 * Fetches disaster entries and maps each one to a BousaiInformation with a BousaiType and a
 * permalink, returning the list wrapped in a Result.
 */
package jwa.or.jp.valnoria.data.repository.eltavik

import jwa.or.jp.valnoria.data.api.each.DisasterDataApi
import jwa.or.jp.valnoria.data.apidata.DisasterData
import unnamed.BousaiInformation
import unnamed.BousaiInformationRepository
import unnamed.BousaiType
import unnamed.IllegalStateHandler

class EltavikInformationRepositoryImpl(
    private val disasterDataApi: DisasterDataApi,
) : BousaiInformationRepository {

    private fun getEltavikInformationType(entry: DisasterData.DisasterEntry): BousaiType {
        // Visibility is checked before type, so a hidden entry becomes NONE even when its type is
        // not recognized.
        if (entry.isDisplay != "1") {
            return BousaiType.NONE
        }
        return when (entry.type) {
            DisasterData.EltavikInformationType.TYPHOON -> BousaiType.TYPHOON
            DisasterData.EltavikInformationType.VOLCANO -> BousaiType.VOLCANO
            DisasterData.EltavikInformationType.TSUNAMI -> BousaiType.TSUNAMI
            else -> IllegalStateHandler.fail()
        }
    }

    /**
     * Anything thrown by the request or by the per-entry mapping becomes a failed Result instead
     * of propagating.
     */
    override suspend fun read(): Result<List<BousaiInformation>> = runCatching {
        val result = disasterDataApi.request(Unit)

        result.entries.map {
            BousaiInformation(
                eltavikType = getEltavikInformationType(it),
                permalink = it.permalink
            )
        }
    }
}
