/*
 * Loads membership server information from its API and maps the response into domain models: a
 * message plus optional maintenance windows for register, login, membership, mybousai and daily
 * weather check. A failed request or top-level mapping comes back as a failed Result. A
 * maintenance entry whose start or end date can't be parsed becomes null instead of failing the
 * whole read.
 */
package jwa.or.jp.valnoria.data.repository.membership

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jwa.or.jp.valnoria.data.api.each.MembershipServerInformationDataApi
import jwa.or.jp.valnoria.data.apidata.MembershipServerInformationRequest
import jwa.or.jp.valnoria.data.apidata.MembershipServerInformationResponseBody
import jwa.or.jp.tenkijp3.domain_model.membership.MembershipContents
import jwa.or.jp.tenkijp3.domain_model.membership.MembershipMaintenanceInformation
import jwa.or.jp.tenkijp3.domain_model.membership.MembershipServerInformation
import jwa.or.jp.tenkijp3.domain_repository.membership.MembershipServerInformationRepository

class MembershipServerInformationRepositoryImpl(
    private val membershipServerInformationDataApi: MembershipServerInformationDataApi
) : MembershipServerInformationRepository {
    override suspend fun read(): Result<MembershipServerInformation> {
        return runCatching {
            val membershipServerInformationResponseBody = membershipServerInformationDataApi.request(
                MembershipServerInformationRequest
            )
            membershipServerInformationResponseBody.toDomain()
        }
    }
    private fun MembershipServerInformationResponseBody.toDomain(): MembershipServerInformation {
        val message = this.message
        val contents = this.contents.toDomain()
        return MembershipServerInformation(
            message = message,
            contents = contents
        )
    }
    private fun MembershipServerInformationResponseBody.MembershipContents.toDomain(): MembershipContents {
        return MembershipContents(
            register = register?.toDomain(),
            login = login?.toDomain(),
            membership = membership?.toDomain(),
            mybousai = mybousai?.toDomain(),
            dailyWeatherCheck = dailyWeatherCheck?.toDomain()
        )
    }

    /**
     * If either date fails to parse, the elvis `return null` leaves the whole function before the
     * constructor runs, so no window with a missing date is built.
     */
    private fun MembershipServerInformationResponseBody.MaintenanceInformation.toDomain(): MembershipMaintenanceInformation? {
        return MembershipMaintenanceInformation(
            message = message,
            startDate = startDate.toLocalDateTime() ?: return null,
            endDate = endDate.toLocalDateTime() ?: return null,
        )
    }

    /**
     * Expects eight date digits, a space, then hours and minutes on a 24-hour clock. Any other
     * shape, such as a date with no time part, gives null because every Throwable from parse is
     * caught.
     */
    private fun String.toLocalDateTime(): LocalDateTime? {
        return try {
            LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyyMMdd HH:mm"))
        } catch (e: Throwable) {
            null
        }
    }
}
