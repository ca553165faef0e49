/*
 * Decides whether the running app must be force-updated. It fetches the minimum Android version
 * from the version API, parses it, reads the current version from ApplicationInfoRepository, and
 * compares the two field by field. Any failure along the way, such as an unparsable string or a
 * failed read, gives a failed Result instead of a level.
 */
package jwa.or.jp.valnoria.others.data.repository.application

import jwa.or.jp.valnoria.others.model.repository.application.ForcedUpdateLevel
import jwa.or.jp.valnoria.others.model.repository.application.Version
import jwa.or.jp.valnoria.others.model.repository.application.ApplicationInfoRepository
import jwa.or.jp.valnoria.others.model.repository.application.ForcedUpdateVersionRepository
import jwa.or.jp.valnoria.others.model.api.each.ApplicationVersionDataApi
import timber.log.Timber

class ForcedUpdateVersionRepositoryImpl(
    private val applicationVersionDataApi: ApplicationVersionDataApi,
    private val applicationInfoRepository: ApplicationInfoRepository,
) : ForcedUpdateVersionRepository {
    /**
     * [current] が [required] より古いバージョンかどうかを major, minor, patch の順に比較する
     */
    private fun isOlderThan(current: Version, required: Version): Boolean {
        // Example: current 2.35.0 against required 2.36.0 ties on major and returns true at minor;
        // equal versions fall through to patch and return false, so the same version is not older.
        if (current.major < required.major) return true
        if (current.major > required.major) return false
        if (current.minor < required.minor) return true
        if (current.minor > required.minor) return false
        return current.patch < required.patch
    }

    override suspend fun read(): Result<ForcedUpdateLevel> {
        return runCatching {
            val androidVersion =
                applicationVersionDataApi.request(Unit)
                    .android
                    .forcedUpdateVersion
            val forcedVersion = checkNotNull(Version.parse(androidVersion)) { "Invalid forced update version string: $androidVersion" }

            // getOrThrow rethrows the inner failure so that the outer runCatching reports it as
            // this method's failure.
            val application = applicationInfoRepository.read().getOrThrow()
            val currentVersion = application.version

            Timber.d("Current App Version: $currentVersion, Forced Update Version: $forcedVersion")

            if (isOlderThan(currentVersion, forcedVersion)) {
                ForcedUpdateLevel.REQUIRED
            } else {
                ForcedUpdateLevel.NOT_REQUIRED
            }
        }
    }
}
