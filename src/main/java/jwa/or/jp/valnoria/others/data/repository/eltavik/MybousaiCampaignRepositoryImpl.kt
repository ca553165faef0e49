/*
 * Loads campaign banners from Firebase Remote Config. read fetches and activates the config, then
 * takes the JSON string stored under the CAMPAIGN_INFO key. It parses that string with Gson into
 * MyEltavikCampaign and converts the optional before- and after-diagnosis banners into a
 * MybousaiCampaignModel. All the work runs on Dispatchers.IO inside runCatching, so network, JSON,
 * validation and date-parsing failures all come back as a failed Result.
 */
package jwa.or.jp.valnoria.others.data.repository.eltavik

import app.eltavik.MybousaiCampaignModel
import app.eltavik.MybousaiCampaignModel.MybousaiCampaignInformationModel
import jwa.or.jp.valnoria.others.model.repository.eltavik.MybousaiCampaignRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jwa.or.jp.valnoria.others.model.data.MyEltavikCampaign
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class MybousaiCampaignRepositoryImpl : MybousaiCampaignRepository {

    private fun MyEltavikCampaign.DiagnosisBanner.toBanner(): MybousaiCampaignInformationModel {
        // A blank image or link makes require throw IllegalArgumentException. That fails the whole
        // read instead of dropping just this banner.
        require(!bannerImage.isBlank()) { "Banner image URL is required" }
        require(!bannerLink.isBlank()) { "Banner link URL is required" }
        return MybousaiCampaignInformationModel(
            bannerImage,
            MybousaiCampaignInformationModel.ImageSize(bannerImageWidth, bannerImageHeight),
            bannerLink,
            parseDateTime(startDate),
            parseDateTime(endDate),
        )
    }

    /**
     * A missing banner stays null in the model. Only banners that are present are validated and
     * parsed.
     */
    private fun MyEltavikCampaign.toCampaignBanners() =
        MybousaiCampaignModel(beforeDiagnosis?.toBanner(), afterDiagnosis?.toBanner())

    /**
     * Parse date string in format "yyyyMMdd HH:mm" to LocalDateTime
     */
    private fun parseDateTime(dateTimeString: String): LocalDateTime {
        // The pattern needs an eight-digit date, one space, then two-digit 24-hour hours and
        // minutes. Any other layout, such as one with a seconds part, makes parse throw
        // DateTimeParseException.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        return LocalDateTime.parse(dateTimeString, formatter)
    }

    override suspend fun read(): Result<MybousaiCampaignModel> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Remote Config のデータを取得して反映
                Firebase.remoteConfig.fetchAndActivate().await()

                val placementsString = Firebase.remoteConfig
                    .getString(FirebaseManager.eRemoteConfigKey.CAMPAIGN_INFO.keyString)

                // Gson returns null for an empty config string, and checkNotNull turns that into
                // an IllegalStateException inside runCatching.
                Gson().fromJson(placementsString, MyEltavikCampaign::class.java).run {
                    checkNotNull(this) { "MyEltavikCampaign data is null" }.toCampaignBanners()
                }
            }
        }
}
