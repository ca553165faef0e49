/*
 * Reads push notification content from a remote-config data source and maps each remote item to a
 * domain PushContent. Items with empty text or an unknown category id are dropped. Start and end
 * times are parsed with a fixed pattern, and any parse failure makes the whole read fail.
 */
package jwa.or.jp.valnoria.data.repository.push

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jwa.or.jp.valnoria.data.datasource.remote.PushContentRemoteConfigDataSource
import unnamed.PushCategory
import jwa.or.jp.valnoria.others.model.data.PushContent
import unnamed.PushContentPoint
import jwa.or.jp.valnoria.others.model.repository.data.PushContentRepository
import unnamed.RemotePushContent

class PushContentRepositoryImpl(
    private val remoteDataSource: PushContentRemoteConfigDataSource,
) : PushContentRepository {
    companion object {
        /**
         * The pattern takes a four-digit year, month and day, a space, then 24-hour hours and
         * minutes.
         */
        private const val DATE_FORMAT = "yyyyMMdd HH:mm"
    }

    @Suppress("ReturnCount")
    private fun toDomain(iv: RemotePushContent): PushContent? {
        // Only an empty string is rejected, so whitespace-only text still passes.
        if (iv.text.isEmpty()) {
            return null
        }
        // The item is dropped when no PushCategory code equals the remote id.
        val category = PushCategory.all.firstOrNull { it.code == iv.id } ?: return null
        return PushContent(
            category = category,
            text = iv.text,
            point = PushContentPoint(
                latitude = iv.latitude,
                longitude = iv.longitude,
            ),
            startTime = iv.startTime.toLocalDateTime(),
            endTime = iv.endTime.toLocalDateTime(),
        )
    }

    private fun String.toLocalDateTime(): LocalDateTime {
        return LocalDateTime.parse(this, DateTimeFormatter.ofPattern(DATE_FORMAT))
    }

    override suspend fun read() = runCatching {
        // A null items list gives an empty list, not a failure.
        remoteDataSource.read().items?.mapNotNull { toDomain(it) } ?: emptyList()
    }
}
