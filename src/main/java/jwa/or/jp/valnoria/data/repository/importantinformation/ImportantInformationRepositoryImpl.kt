/*
 * Fetches the important-information payload from the data API and maps it into the domain
 * ImportantInformation model, turning its start and end strings into LocalDateTime values. read
 * calls request, passes the body through toImportantInformationModel, and wraps the outcome in a
 * Result, so an exception from the request or from date parsing comes back as a failure instead of
 * being thrown.
 */
package jwa.or.jp.valnoria.data.repository.importantinformation

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import jwa.or.jp.valnoria.data.api.each.ImportantInformationDataApi
import jwa.or.jp.valnoria.data.apidata.ImportantInformationResponseBody
import jwa.or.jp.tenkijp3.domain.model.importantinformation.ImportantInformation
import jwa.or.jp.tenkijp3.domain.repository.importantinformation.ImportantInformationRepository

class ImportantInformationRepositoryImpl(
    private val importantInformationDataApi: ImportantInformationDataApi,
) : ImportantInformationRepository {

    override suspend fun read(
    ): Result<ImportantInformation> = try {
        importantInformationDataApi.request(Unit).run(::toImportantInformationModel).run { Result.success(this) }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Both dates must match the "yyyyMMdd HH:mm" pattern exactly; any other shape makes parse
     * throw, which read returns as a failure.
     */
    private fun toImportantInformationModel(
        data: ImportantInformationResponseBody,
    ) = ImportantInformation(
        text = data.text,
        linkUrl = data.linkUrl,
        startDate = data.startDate.toLocalDateTime(),
        endDate = data.endDate.toLocalDateTime(),
    )

    /**
     * yyyyMMdd HH:mm形式のStringをLocalDateTimeに変換する
     */
    private fun String.toLocalDateTime(): LocalDateTime = LocalDateTime.parse(
        /* text = */ this,
        /* formatter = */ DateTimeFormatter.ofPattern("yyyyMMdd HH:mm"),
    )
}
