/*
 * Suspends while the latest notice version repository fetches its data.
 */
package jwa.or.jp.valnoria.contents.forecast

import jwa.or.jp.valnoria.model.repository.data.LatestNoticeVersionRepository

internal suspend fun fetchLatestNoticeVersion() {
    LatestNoticeVersionRepository.fetchData()
}
