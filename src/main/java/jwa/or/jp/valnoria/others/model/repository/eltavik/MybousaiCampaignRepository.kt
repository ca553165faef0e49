package jwa.or.jp.valnoria.others.model.repository.eltavik

import app.eltavik.MybousaiCampaignModel

/**
 * The disaster-prevention campaign shown with the hazard diagnosis.
 */
interface MybousaiCampaignRepository {
    suspend fun read(): Result<MybousaiCampaignModel>
}
