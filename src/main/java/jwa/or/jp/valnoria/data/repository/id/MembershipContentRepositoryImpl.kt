/*
 * Reads the membership content list from remote preferences as a JSON string, decodes it into
 * MembershipContentData and converts it into a MembershipContentModel. read does the fetch and
 * decode on the IO dispatcher. The private converters map the pc and pr entries, skip any entry
 * whose type is unknown, and parse start and end strings with DATE_FORMAT. An empty string is
 * reported and yields a success holding null. Any thrown error, such as bad JSON or a malformed
 * date, yields a failure.
 */
package jwa.or.jp.valnoria.data.repository.id

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.DailyWeatherCheckCampaignInformationData
import unnamed.DailyWeatherCheckCampaignInformationModel
import unnamed.ErrorReporter
import unnamed.MembershipContentData
import unnamed.MembershipContentDetail
import unnamed.MembershipContentInformationData
import unnamed.MembershipContentInformationModel
import jwa.or.jp.valnoria.others.model.data.MembershipContentModel
import jwa.or.jp.valnoria.others.model.repository.id.MembershipContentRepository
import jwa.or.jp.valnoria.others.model.data.MembershipContentType
import unnamed.RemotePreferences
import unnamed.SettingsRepository

class MembershipContentRepositoryImpl(
    private val json: SettingsRepository,
    private val remotePreferences: RemotePreferences
) : MembershipContentRepository {
    private fun toDailyWeatherCheckCampaignInformationModel(campaign: DailyWeatherCheckCampaignInformationData): DailyWeatherCheckCampaignInformationModel {
        return DailyWeatherCheckCampaignInformationModel(
            userReceivedPoints = campaign.userReceivedPoints,
            start = toLocalDateTime(campaign.start),
            end = toLocalDateTime(campaign.end)
        )
    }

    /**
     * The pattern expects eight date digits, a space, then hour:minute. Any other shape throws,
     * and read turns that into a failure for the whole content.
     */
    private fun toLocalDateTime(s: String): LocalDateTime {
        return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(DATE_FORMAT))
    }

    private fun toMembershipContentInformationModel(
        information: MembershipContentInformationData
    ): MembershipContentInformationModel? {
        // The raw type is matched against each known MembershipContentType value. An unmatched
        // type only logs a warning and returns null, so mapNotNull drops that one entry instead of
        // rejecting the list.
        val type = MembershipContentType.types.find { it.value == information.type } ?: run {
            Timber.w("Ignore unknown membership content type: ${information.type}")
            return null
        }

        // tags is always built empty here.
        return MembershipContentInformationModel(
            tags = listOf(),
            membershipContentType = type,
            id = information.id,
            detail = MembershipContentDetail(
                name = information.name,
                title = information.title
            ),
            additionalPoint = information.additionalPoint,
            start = toLocalDateTime(information.start),
            end = toLocalDateTime(information.end)
        )
    }

    /**
     * pc and pr keep their order minus unknown-type entries, and a missing daily campaign stays
     * null.
     */
    private fun toMembershipContentModel(content: MembershipContentData): MembershipContentModel {
        return MembershipContentModel(
            pc = content.pc.mapNotNull { information ->
                toMembershipContentInformationModel(information)
            },
            pr = content.pr.mapNotNull { information ->
                toMembershipContentInformationModel(information)
            },
            dailyWeatherCheckCampaign = content.dailyWeatherCheckCampaign?.let { campaign ->
                toDailyWeatherCheckCampaignInformationModel(campaign)
            }
        )
    }

    companion object {
        private const val DATE_FORMAT = "yyyyMMdd HH:mm"
    }

    override suspend fun read(): Result<MembershipContentModel?> {
        return try {
            // Both the remote read and the JSON decode run on Dispatchers.IO, so read can be
            // called from the main thread.
            val content = withContext(Dispatchers.IO) {
                remotePreferences.get(
                    key = "membership_content_list"
                ).also { content ->
                    if (content.isEmpty()) {
                        // Reports the empty value, then exits the withContext block with null, so
                        // read returns success(null) rather than a decode error.
                        ErrorReporter.report("Campaign data is empty")
                        return@withContext null
                    }
                }.let {
                    // Decoding uses the json dependency. Malformed JSON or unparsable dates throw
                    // here and are caught below.
                    toMembershipContentModel(
                        json.decodeFromString(MembershipContentData.serializer(), it)
                    )
                }
            }
            Result.success(content)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
