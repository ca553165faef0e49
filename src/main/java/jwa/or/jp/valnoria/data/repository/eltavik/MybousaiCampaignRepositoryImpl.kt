/*
 * Reads campaign banner and footer settings from a remote preference string, decodes them as JSON
 * and maps each entry present to a Campaign. An entry missing its image or link URL is logged and
 * dropped as null. As a result, CampaignInfo cannot tell an absent entry from an invalid one.
 */
package jwa.or.jp.valnoria.data.repository.eltavik

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Campaign
import unnamed.CampaignDto
import unnamed.CampaignInfo
import unnamed.CampaignResponse
import jp.tjkapp.adfurikunsdk.moviereward.ImageSize
import unnamed.LogUtils
import jwa.or.jp.valnoria.others.model.repository.eltavik.MybousaiCampaignRepository
import unnamed.RemotePreferences
import unnamed.SettingsRepository
import unnamed.StringUtil
import unnamed.nullable

class MybousaiCampaignRepositoryImpl(
    private val json: SettingsRepository,
    private val remotePreferences: RemotePreferences
) : MybousaiCampaignRepository {
    private fun toDomain(dto: CampaignDto): Campaign? =
        when {
            // The image check comes first, so an entry lacking both URLs logs only the image
            // message.
            StringUtil.isNullOrEmpty(dto.imageUrl) -> {
                LogUtils.logError("Banner image URL is required")
                null
            }

            StringUtil.isNullOrEmpty(dto.linkUrl) -> {
                LogUtils.logError("Banner link URL is required")
                null
            }

            else -> {
                Campaign(
                    imageUrl = dto.imageUrl,
                    imageSize = ImageSize(dto.width, dto.height),
                    linkUrl = dto.linkUrl,
                    startDate = toLocalDateTime(dto.startDate),
                    endDate = toLocalDateTime(dto.endDate),
                )
            }
        }

    /**
     * Expects an eight-digit year-month-day, a space, then a 24-hour hour and minute; any other
     * shape throws, which fails the whole read and not just this entry.
     */
    private fun toLocalDateTime(date: String): LocalDateTime =
        LocalDateTime.parse(
            date,
            DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        )

    private fun toDomain(responseDto: CampaignResponse): CampaignInfo {
        val banner = responseDto.banner?.let { toDomain(it) }
        val footer = responseDto.footer?.let { toDomain(it) }

        return CampaignInfo(
            banner = banner,
            footer = footer
        )
    }

    override suspend fun read(): Result<CampaignInfo> =
        withContext(Dispatchers.IO) {
            runCatching {
                val dataString = remotePreferences.get("mybousai_campaign_info")
                // A JSON null decodes to null through the nullable serializer and then becomes an
                // IllegalStateException, so read fails instead of returning empty campaign info.
                json.decodeFromString(
                    CampaignResponse.serializer().nullable,
                    dataString
                )?.let { toDomain(it) }
                    ?: error("MyEltavikCampaign data is null")
            }
        }
}
