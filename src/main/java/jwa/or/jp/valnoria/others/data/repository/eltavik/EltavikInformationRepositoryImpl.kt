/*
 * Requests disaster data from the API and reduces it to one model: the first entry's disaster type
 * and its permalink. Any API exception, or an empty entry list, is captured by runCatching. In
 * either case read returns a failed Result, not a default model.
 */
package jwa.or.jp.valnoria.others.data.repository.eltavik

import app.eltavik.EltavikInformationModel
import app.eltavik.DisasterType
import jwa.or.jp.valnoria.others.model.repository.eltavik.EltavikInformationRepository
import jwa.or.jp.valnoria.others.model.api.each.DisasterDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData

class EltavikInformationRepositoryImpl(
    private val disasterDataApi: DisasterDataApi,
) : EltavikInformationRepository {

    override suspend fun read(): Result<EltavikInformationModel> = runCatching {
        val response = disasterDataApi.request(Unit)
        // Only the first entry is used, and any later entries are ignored.
        val model = response.entries.firstOrNull() ?: throw IllegalArgumentException("Disaster data entries is empty")
        EltavikInformationModel(
            model.toDisasterType(),
            model.permalink,
        )
    }

    /**
     * The when over type has no else branch, so every EltavikInformationType constant must be
     * listed here for this to compile.
     */
    private fun DisasterData.DisasterEntry.toDisasterType(): DisasterType {
        // Only entries flagged "1" for display carry an active disaster type
        return if (isDisplay != "1") DisasterType.NONE
        else when (type) {
            DisasterData.EltavikInformationType.TYPHOON -> DisasterType.TYPHOON
            DisasterData.EltavikInformationType.VOLCANO -> DisasterType.VOLCANO
            DisasterData.EltavikInformationType.TSUNAMI -> DisasterType.TSUNAMI
        }
    }
}
